package com.elrara.apps.babyeat.scroll;

/**
 * Interface definition for callbacks to be invoked when a view is
 * refreshed or asked to load more items.
 */
public interface ScrollRefreshListener {
	/**
	 * Called for a refresh of the whole content.
	 */
	void onRefresh();
	/**
	 * Called by the load-more listeners when the last item is visible and no load or refresh is
	 * marked as running.
	 */
	void onLoadMore();
}
