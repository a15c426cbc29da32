// Replacement for the utility library's logger: android.util.Log.d while debug is on.
package com.utilkit.android.base.util;

import android.util.Log;

public class Logger {

	private static boolean debug;

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void log(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}
}
