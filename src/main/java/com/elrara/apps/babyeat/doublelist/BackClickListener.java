/*
 * Closes the list screen by finishing the activity it was built with when its view is clicked.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DoublieListActivity activity;

    BackClickListener(DoublieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
