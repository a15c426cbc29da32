package com.elrara.apps.babyeat;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * What the screen tests do to views as a user would, and read off them.
 */
public final class Views {

	/** A drag down from the top, past the 60px header, then release. */
	public static void pull(View view) {
		// DOWN at y=100, moves to 120 and 300, then UP at 300: a 200px drag, well past the 60px
		// header.
		int[] actions = {ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP};
		int[] ys = {100, 120, 300, 300};
		for (int i = 0; i < 4; i++) {
			// Every event is at x=50, with down time and event time 0.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 50, ys[i], 0));
		}
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
