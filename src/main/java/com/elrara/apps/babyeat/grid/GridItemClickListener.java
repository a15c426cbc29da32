/*
 * Opens the detail screen for a tapped grid item, turning the adapter position, which counts
 * header views, into an index in the activity's list.
 */
package com.elrara.apps.babyeat.grid;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.babyeat.detail.DetailActivity;
import com.elrara.apps.babyeat.scroll.GridViewWithHeaderAndFooter;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridActivity activity;

    GridItemClickListener(GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerCount = ((GridViewWithHeaderAndFooter)activity.gridView.getRefreshableView()).getHeaderViewCount();
        // Taps on headers or on positions beyond the last entity are ignored. With one header,
        // position 3 maps to index 2.
        if (position >= headerCount && position < activity.entities.size() + headerCount) {
            activity.selectedEntity = activity.entities.get(position - headerCount);
            if (!activity.selectedEntity.isDeleted()) {
                DetailActivity.start(activity, activity.selectedEntity);
            }
        }
    }
}
