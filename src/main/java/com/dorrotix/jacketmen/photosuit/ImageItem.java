/*
 * Immutable pair of a display name and an image resource id, both set once in the constructor.
 */
package com.dorrotix.jacketmen.photosuit;

public final class ImageItem {
    private int imageId;
    private String name;

    public ImageItem(String str, int i) {
        this.name = str;
        this.imageId = i;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final String getName() {
        return this.name;
    }
}
