package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.elrara.apps.babyeat.scroll.loading.FooterBinder;

/**
 * ScrollBase around a ListView or GridView. Pulling starts only while the list is at its top. When
 * the last adapter position (footers included) comes into view and the adapter has items, the
 * LastItemVisibleListener is told once; it is told again only after that position has left the
 * view or after resetLastItemVisible().
 */
public abstract class ScrollAdapterViewBase extends ScrollBase {
	/**
	 * The refreshable view; read by ScrollToTopListener.
	 */
	AbsListView adapterView;
	private LastItemVisibleListener lastItemVisibleListener;
	private boolean lastItemVisibleSent;

	public ScrollAdapterViewBase(Context context) {
		super(context);
		watchScroll();
	}

	public ScrollAdapterViewBase(Context context, int mode) {
		super(context, mode);
		watchScroll();
	}

	public ScrollAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		watchScroll();
	}

	private void watchScroll() {
		// Runs in the constructor, after ScrollBase has created the refreshable view. The cast
		// throws if that view is not an AbsListView.
		adapterView = (AbsListView) getRefreshableView();
		// Replaces any scroll listener set earlier. One set later replaces this one and ends the
		// last-item calls.
		adapterView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Also called after every layout of the list, not only on user scrolls. Footers alone
			// do not count: the adapter must have items.
			@Override
			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				ListAdapter adapter = view.getAdapter();
				// Example: 20 positions with 10 to 19 showing gives 10 + 10 = 20, so the last
				// position is in view. Any other case re-arms the call.
				if (adapter == null || adapter.isEmpty() || firstVisible + visibleCount < totalCount) {
					lastItemVisibleSent = false;
				} else if (lastItemVisibleListener != null && !lastItemVisibleSent) {
					// Set before the call, so a layout caused by the listener does not call it a
					// second time.
					lastItemVisibleSent = true;
					lastItemVisibleListener.onLastItemVisible();
				}
			}
		});
	}

	@Override
	boolean isReadyForPull() {
		// An empty list with no children counts as being at its top.
		if (adapterView.getChildCount() == 0) {
			return true;
		}
		// The first position must be shown and its top must not be above the padding, or the list
		// is still scrolled.
		return adapterView.getFirstVisiblePosition() == 0
				&& adapterView.getChildAt(0).getTop() >= adapterView.getPaddingTop();
	}

	public LastItemVisibleListener getOnLastItemVisibleListener() {
		return lastItemVisibleListener;
	}

	public void setOnLastItemVisibleListener(LastItemVisibleListener listener) {
		lastItemVisibleListener = listener;
	}

	/**
	 * Lets the next scroll or layout with the last item in view call the listener again.
	 */
	public void resetLastItemVisible() {
		lastItemVisibleSent = false;
	}

	/**
	 * The Internal list views send their setEmptyView here; the view is handed back to them.
	 */
	public void setEmptyView(View emptyView) {
		((FooterBinder) adapterView).bindEmptyView(emptyView);
	}
}
