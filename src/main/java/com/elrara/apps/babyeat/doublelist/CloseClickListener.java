/*
 * Finishes the list screen on click; the activity attaches it to the header bar's right-hand view.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final DoublieListActivity activity;

    CloseClickListener(DoublieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
