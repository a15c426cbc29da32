/*
 * Turns a last-item-visible event into a single onLoadMore request on the owning grid, and skips
 * it while a load-more or refresh is already flagged.
 */
package com.elrara.apps.babyeat.scroll;

class GridLoadMoreListener implements LastItemVisibleListener {
    final ScrollGridView grid;
    GridLoadMoreListener(ScrollGridView grid){
        this.grid = grid;
    }
    @Override
    public void onLastItemVisible() {
        if (!grid.loadingMore && !grid.refreshing) {
            // This is set before the callback, so repeat events are ignored until onLoadComplete
            // clears it.
            grid.loadingMore = true;

            if (grid.refreshListener != null) {
                grid.refreshListener.onLoadMore();
            }

        }
    }
}
