/*
 * A Gallery that fixes its own pixel size and turns each fling into a one-item step. It takes
 * touch moves beyond a small threshold away from its children and advances one item on a repeating
 * timer. The Timer thread only posts a message to BannerHandler, which scrolls on the handler's
 * thread. startTimer replaces any running timer, and detaching from the window stops it.
 */
package com.elrara.apps.babyeat.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 广播滚动视图，默认内建定时滚动数据定时器
 */
public class BannerGallery extends Gallery {
	/**
	 * Auto-scroll period in milliseconds; the only constructor always replaces these three
	 * defaults with its arguments.
	 */
	private long interval = 5000;
	private int width = 640;
	private int height = 335;

	private Timer timer = null;
	private TimerTask timerTask = null;

	/**
	 * A Handler made with the no-argument constructor binds to the Looper of the thread that
	 * builds the gallery, so timer messages are handled there and not on the Timer thread.
	 */
	Handler handler = new BannerHandler(this);

	public BannerGallery(Context context, long interval, int width, int height) {
		super(context);
		this.interval = interval;
		this.width = width;
		this.height = height;

		setBackgroundColor(Color.WHITE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Re-applies the fixed pixel size after each measure, overriding whatever size the layout
		// params held.
		applySize();
	}

	public void applySize() {
		ViewGroup.LayoutParams params = this.getLayoutParams();
		params.width = width;
		params.height = height;
		this.setLayoutParams(params);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int keyCode;
		// A swipe to the right goes to the previous item (DPAD_LEFT) and any other fling goes to
		// the next, one item per fling whatever the velocity.
		if (isSwipeRight(e1, e2)) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		return onKeyDown(keyCode, null);
	}

	// 滑动超过阈值时拦截触摸事件
	private MotionEvent lastDown;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = super.onInterceptTouchEvent(ev);

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The copied down event gives later MOVE events a start point to measure from. The
			// down event is also fed to the gallery's own touch handling so it has the start of
			// the gesture if it intercepts.
			lastDown = MotionEvent.obtain(ev);
			super.onTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = ev.getX() - lastDown.getX();
			float dy = ev.getY() - lastDown.getY();
			// Movement over 20 pixels on either axis takes the gesture away from the child views.
			if (Math.abs(dx) > 20 || Math.abs(dy) > 20) {
				intercept = true;
			}
		}

		return intercept;
	}

	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
		if (e2.getX() > e1.getX()) {
			return true;
		}
		return false;
	}

	/**
	 * 离开窗口（页面销毁）时停止定时器
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}

	public void onCountChanged(int count) {
		// 启动滚动定时器
		if (count > 1) {
			startTimer();
		}
	}

	/**
	 * 启动定时器
	 */
	public void startTimer() {
		// Stopping first keeps at most one timer running when this is called again. The new task
		// fires first after interval ms and then every interval ms.
		stopTimer();
		// 创建定时器
		timer = new Timer();
		timerTask = new BannerTimerTask(this);
		// 开启定时器
		timer.schedule(timerTask, interval, interval);
	}

	/**
	 * 停止定时器
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}
}
