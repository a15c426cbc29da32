/*
 * Opens the detail screen for the tapped row of the current group. Positions outside the list are
 * ignored. The tapped entity is stored in selectedEntity before the deleted check, and deleted
 * entries are not opened.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.babyeat.detail.DetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final DoublieListActivity activity;

    ItemClickListener(DoublieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        if (position < 0 || position >= activity.currentGroup.getEntities().size()) {
            return;
        }
        activity.selectedEntity = activity.currentGroup.getEntities().get(position);
        if (activity.selectedEntity.isDeleted()) {
            return;
        }
        DetailActivity.start(activity, activity.selectedEntity);
    }
}
