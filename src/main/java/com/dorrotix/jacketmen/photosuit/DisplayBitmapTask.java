/*
 * Runnable that PhotoLoadTask posts to ImageLoader's handler to put a finished bitmap into the
 * request's ImageView.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Bitmap;

final class DisplayBitmapTask implements Runnable {
    final ImageLoader imageLoader;
    Bitmap bitmap;
    ImageLoadRequest request;

    public DisplayBitmapTask(ImageLoader imageLoader, Bitmap bitmap, ImageLoadRequest imageLoadRequest) {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.request = imageLoadRequest;
    }

    @Override
    public final void run() {
        // Skipped when the view has since been asked for another URL, so a late result never
        // overwrites a newer image.
        if (!this.imageLoader.imageViewReused(this.request)) {
            if (this.bitmap != null) {
                this.request.imageView.setImageBitmap(this.bitmap);
            } else {
                // A null bitmap means the fetch or decode failed, so the stub drawable is shown.
                this.request.imageView.setImageResource(R.drawable.ic_stub);
            }
        }
    }
}
