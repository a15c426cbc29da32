/*
 * Turns a last-item-visible event into a single onLoadMore request on the owning list, and skips
 * it while a load-more or refresh is already flagged.
 */
package com.elrara.apps.babyeat.scroll;

class ListLoadMoreListener implements LastItemVisibleListener {
    final ScrollListView list;
    ListLoadMoreListener(ScrollListView list){
        this.list = list;
    }
    @Override
    public void onLastItemVisible() {
        if (!list.loadingMore && !list.refreshing) {
            // This is set before the callback, so repeat events are ignored until onLoadComplete
            // clears it.
            list.loadingMore = true;

            if (list.refreshListener != null) {
                list.refreshListener.onLoadMore();
            }

        }
    }
}
