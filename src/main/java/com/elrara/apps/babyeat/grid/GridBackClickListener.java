/*
 * Closes the grid screen when the header bar's back control is clicked.
 */
package com.elrara.apps.babyeat.grid;

import android.view.View;

class GridBackClickListener implements View.OnClickListener {
    final GridActivity activity;

    GridBackClickListener(GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
