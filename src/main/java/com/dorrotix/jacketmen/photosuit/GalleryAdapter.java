/*
 * Adapter for EditingActivity's Gallery that shows an array of drawable resource ids, either suits
 * or background patterns, as decoded images. The constructor writes the id array and a
 * LayoutInflater into the activity, so each new adapter replaces the array the activity holds.
 * Item sizes come from the activity's screenWidth and galleryMode. The item at
 * EditingActivity.selectedPosition is drawn larger than the rest.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryAdapter extends BaseAdapter {
    final EditingActivity activity;

    public GalleryAdapter(EditingActivity editingActivity, int[] iArr) {
        this.activity = editingActivity;
        // The inflater is stored on the activity, not on the adapter.
        this.activity.inflater = (LayoutInflater) this.activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity.galleryImages = iArr;
    }

    @Override
    public final int getCount() {
        return this.activity.galleryImages.length;
    }

    @Override
    public final Object getItem(int position) {
        // Items are reached only by position. No item object or stable id is offered.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new ImageView and decodes the resource again. convertView is not
        // used.
        ImageView imageView = new ImageView(this.activity.getApplicationContext());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes at half the width and height, so a quarter of the pixels.
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(),
                this.activity.galleryImages[position], options));
        // galleryMode is compared ignoring case. Any value other than suits or bgs leaves the view
        // without layout params.
        if (this.activity.galleryMode.equalsIgnoreCase("suits")) {
            // Suits at screenWidth 720: items are (720 - 400) / 2 = 160 wide and 240 tall. The
            // selected one grows to 400 x 600.
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    (int) (((float) this.activity.screenWidth) - (((float) this.activity.screenWidth) / 1.8f)) / 2,
                    this.activity.screenWidth / 3));
            if (EditingActivity.selectedPosition == position) {
                imageView.setLayoutParams(new Gallery.LayoutParams((int) (((double) this.activity.screenWidth) / 1.8d),
                        (int) (((double) this.activity.screenWidth) / 1.2d)));
            }
        } else if (this.activity.galleryMode.equalsIgnoreCase("bgs")) {
            // Backgrounds at screenWidth 720: (int)(720 - 313.04) = 406, halved to 203 wide, and
            // 288 tall. The selected item is 300 x 480.
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    (int) (((float) this.activity.screenWidth) - (((float) this.activity.screenWidth) / 2.3f)) / 2,
                    (int) (((float) this.activity.screenWidth) / 2.5f)));
            if (EditingActivity.selectedPosition == position) {
                imageView.setLayoutParams(new Gallery.LayoutParams((int) (((double) this.activity.screenWidth) / 2.4d),
                        (int) (((double) this.activity.screenWidth) / 1.5d)));
            }
        }
        return imageView;
    }
}
