/*
 * Forwards the tab index checked in the radio group to DoublieListActivity.selectGroup, which
 * switches the list to that group's rows.
 */
package com.elrara.apps.babyeat.doublelist;

import com.elrara.apps.babyeat.view.OnItemCheckedListener;

class CheckedListener implements OnItemCheckedListener {
    final DoublieListActivity activity;

    CheckedListener(DoublieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int selectedIndex) {
        activity.selectGroup(selectedIndex);
    }
}
