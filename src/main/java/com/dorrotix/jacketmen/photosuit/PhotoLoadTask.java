/*
 * Pool-thread job queued by ImageLoader.DisplayImage: it fetches one request's bitmap, caches it
 * under its URL and posts a DisplayBitmapTask to the loader's handler.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Bitmap;

final class PhotoLoadTask implements Runnable {
    final ImageLoader imageLoader;
    ImageLoadRequest request;

    PhotoLoadTask(ImageLoader imageLoader, ImageLoadRequest imageLoadRequest) {
        this.imageLoader = imageLoader;
        this.request = imageLoadRequest;
    }

    @Override
    public final void run() {
        try {
            // Checked before the download to skip views that have moved on. It is checked again
            // afterwards, since the view may be rebound during the fetch.
            if (!this.imageLoader.imageViewReused(this.request)) {
                Bitmap bitmap = this.imageLoader.getBitmap(this.request.url);
                // The bitmap is cached even if the view no longer wants it, so a later request for
                // the same URL hits memory.
                this.imageLoader.memoryCache.put(this.request.url, bitmap);
                if (!this.imageLoader.imageViewReused(this.request)) {
                    this.imageLoader.handler.post(new DisplayBitmapTask(this.imageLoader, bitmap, this.request));
                }
            }
        } catch (Throwable th) {
            // Any failure is only printed, and the view keeps the stub.
            th.printStackTrace();
        }
    }
}
