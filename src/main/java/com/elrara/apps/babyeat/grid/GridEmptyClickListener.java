/*
 * Empty click handler; registering it makes the state container clickable, so taps on it are
 * consumed and do nothing.
 */
package com.elrara.apps.babyeat.grid;

import android.view.View;

class GridEmptyClickListener implements View.OnClickListener {
    final GridActivity activity;

    GridEmptyClickListener(GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 不相应点击事件
    }
}
