/*
 * Retry action on the error view; it reloads the first page through refresh.
 */
package com.elrara.apps.babyeat.grid;

import com.elrara.apps.babyeat.view.TipAction;

class GridRetryListener implements TipAction {
    final GridActivity activity;

    GridRetryListener(GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.refresh();
    }
}
