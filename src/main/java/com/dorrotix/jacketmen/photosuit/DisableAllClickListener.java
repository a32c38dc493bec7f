/*
 * Click handler on text clip art that calls the static EditingActivity.disableall() on every
 * click.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class DisableAllClickListener implements View.OnClickListener {
    /**
     * Reference to the listener that created this handler.
     */
    final AddTextClickListener handler;

    DisableAllClickListener(AddTextClickListener addTextClickListener) {
        this.handler = addTextClickListener;
    }

    @Override
    public final void onClick(View view) {
        EditingActivity.disableall();
    }
}
