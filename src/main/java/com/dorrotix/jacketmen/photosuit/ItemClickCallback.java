/*
 * Callback that receives a tapped view and its adapter position.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;

public interface ItemClickCallback {
    void onClick(View view, int position);
}
