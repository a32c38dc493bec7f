/*
 * One pending load: the URL to fetch and the ImageView that asked for it, checked by the load
 * tasks against the view's latest URL.
 */
package com.dorrotix.jacketmen.photosuit;

import android.widget.ImageView;

final class ImageLoadRequest {
    final ImageLoader imageLoader;
    public String url;
    public ImageView imageView;

    public ImageLoadRequest(ImageLoader imageLoader, String url, ImageView imageView) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.imageView = imageView;
    }
}
