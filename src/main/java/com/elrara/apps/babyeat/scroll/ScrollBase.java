package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.elrara.apps.babyeat.scroll.loading.LoadMoreTipView;

/**
 * Pull-to-refresh layout: a vertical LinearLayout holding a 60dp pull header and, below it, the
 * view made by createRefreshableView. The header sits at a negative top margin, so it is hidden
 * while the layout is not scrolled; pulling scrolls the layout up to show it.
 *
 * A downward drag of more than the touch slop, started while the refreshable view is at its top,
 * moves the header by half the drag distance. Released past the header height, the header stays
 * shown in the refreshing state and the listener's onRefresh() is called; otherwise it eases back.
 */
public abstract class ScrollBase extends LinearLayout {
	/**
	 * At density 2 this makes a header 120 px tall.
	 */
	static final int HEADER_HEIGHT_DP = 60;

	/**
	 * IDLE means the header is hidden. PULLED means a drag shorter than the header. RELEASE means
	 * past it, so letting go refreshes. REFRESHING means the header is held open until
	 * resetRefreshState.
	 */
	private static final int IDLE = 0;
	private static final int PULLED = 1;
	private static final int RELEASE = 2;
	private static final int REFRESHING = 3;

	/**
	 * Animation steps are posted to the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadMoreTipView header;
	private int headerHeight;
	private View refreshableView;
	private int touchSlop;

	private int state = IDLE;
	private boolean dragging;
	private float initialY;
	private boolean disableScrollingWhileRefreshing;
	private ScrollRefreshListener refreshListener;
	private HeaderScrollAnimator animator;

	public ScrollBase(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * The mode is not used.
	 */
	public ScrollBase(Context context, int mode) {
		super(context);
		init(context, null);
	}

	public ScrollBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Rounded to whole pixels: at density 1.5 this gives 90.
		headerHeight = Math.round(HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);

		header = new LoadMoreTipView(context, headerHeight);
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// The negative margin puts the header above the visible area, so a scrollY of
		// -headerHeight shows all of it.
		headerParams.topMargin = -headerHeight;
		addView(header, headerParams);

		refreshableView = createRefreshableView(context, attrs);
		// Height 0 with weight 1 gives the refreshable view all the space left.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/**
	 * Called from the constructor, before the subclass's own fields are set.
	 */
	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view is scrolled to its top, so a downward drag pulls the header.
	 */
	abstract boolean isReadyForPull();

	public abstract void resetFooterState();

	protected abstract int getNumColumns();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(ScrollRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * While refreshing with this set, all touches are swallowed, so the content does not scroll.
	 */
	public void setDisableScrollingWhileRefreshing(boolean disable) {
		disableScrollingWhileRefreshing = disable;
	}

	/**
	 * Loading has finished: any refresh shown by the header ends.
	 */
	public void onLoadComplete() {
		resetRefreshState();
	}

	/**
	 * Eases a shown header back and sets it idle. Does nothing while idle or while the user drags.
	 */
	public void resetRefreshState() {
		if (state == IDLE || dragging) {
			return;
		}
		state = IDLE;
		header.showIdle();
		smoothScrollTo(0);
	}

	/**
	 * Called by HeaderScrollAnimator; a negative y shows that much of the header.
	 */
	void setHeaderScroll(int y) {
		// For example, -60 at density 1 shows the whole header, and 0 hides it.
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		// Only one animation runs at a time; a running one is stopped first.
		if (animator != null) {
			animator.stop();
			animator = null;
		}
		// If already at y, nothing is posted and animator stays null.
		if (getScrollY() != y) {
			animator = new HeaderScrollAnimator(this, handler, getScrollY(), y);
			handler.post(animator);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Taking every event here keeps the children from seeing any touch while refreshing.
		if (state == REFRESHING && disableScrollingWhileRefreshing) {
			return true;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The down is not intercepted, so children still receive taps.
				initialY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					startDrag(ev.getY());
				}
				break;
		}
		// Once this is true, the rest of the gesture goes to onTouchEvent and the child receives a
		// cancel.
		return dragging;
	}

	/**
	 * Gets the moves after onInterceptTouchEvent took over, or every event when no child took the
	 * down (for example an empty list hidden behind its empty view).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (state == REFRESHING && disableScrollingWhileRefreshing) {
			return true;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialY = ev.getY();
				dragging = false;
				// The gesture is claimed only when a pull could start.
				return isReadyForPull();
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					startDrag(ev.getY());
				}
				if (dragging) {
					pull(ev.getY());
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					release();
				}
				return true;
		}
		return false;
	}

	/**
	 * Starts a pull when the finger went down by more than the slop with the content at its top.
	 * The pull distance is measured from here.
	 */
	private void startDrag(float y) {
		// Never while refreshing, and only for a downward move: an upward move never starts a
		// pull.
		if (state != REFRESHING && y - initialY > touchSlop && isReadyForPull()) {
			dragging = true;
			// The pull is measured from here, so it starts at 0 instead of jumping by the slop.
			initialY = y;
			// A drag stops any easing; from here the pull sets the scroll directly.
			if (animator != null) {
				animator.stop();
				animator = null;
			}
		}
	}

	private void pull(float y) {
		// Half the drag, and never positive: 300 px down gives -150, and moving back above the
		// start gives 0.
		int scroll = Math.round(Math.min(initialY - y, 0) / 2f);
		setHeaderScroll(scroll);
		// With a 120 px header, the drag must exceed 240 px to reach RELEASE.
		if (-scroll > headerHeight) {
			if (state != RELEASE) {
				state = RELEASE;
				header.showRelease();
			}
		} else if (state != PULLED) {
			state = PULLED;
			header.showPulled();
		}
	}

	private void release() {
		// Without a listener, a release past the header just eases back.
		if (state == RELEASE && refreshListener != null) {
			state = REFRESHING;
			header.showRefreshing();
			// Held open at the header height until resetRefreshState eases it back.
			smoothScrollTo(-headerHeight);
			// Last, so a resetRefreshState() made inside onRefresh() wins over the scroll above.
			refreshListener.onRefresh();
		} else {
			state = IDLE;
			header.showIdle();
			smoothScrollTo(0);
		}
	}
}
