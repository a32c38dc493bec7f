/*
 * Plain holder of one ImageView and one TextView, with no behaviour of its own.
 */
package com.dorrotix.jacketmen.photosuit;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView imageView;
    TextView textView;

    ViewHolder() {
    }
}
