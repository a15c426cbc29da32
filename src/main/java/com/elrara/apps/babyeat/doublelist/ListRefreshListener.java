/*
 * Routes the list's pull-to-refresh to refreshList, which reloads from offset 0, and its load-more
 * request to loadMore, which fetches from the stored offset.
 */
package com.elrara.apps.babyeat.doublelist;

import com.elrara.apps.babyeat.scroll.ScrollRefreshListener;

class ListRefreshListener implements ScrollRefreshListener {
        final DoublieListActivity activity;

        ListRefreshListener(DoublieListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.refreshList();
        }
        
        @Override
        public void onLoadMore() {
            activity.loadMore();
        }
    }
