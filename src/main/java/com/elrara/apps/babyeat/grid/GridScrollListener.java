/*
 * Forwards the grid's pull-to-refresh to a first-page reload, and load-more to fetching the next
 * page from the stored offset.
 */
package com.elrara.apps.babyeat.grid;

import com.elrara.apps.babyeat.scroll.ScrollRefreshListener;

class GridScrollListener implements ScrollRefreshListener {
    final GridActivity activity;

    GridScrollListener(GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
