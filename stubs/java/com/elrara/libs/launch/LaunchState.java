// Replacement for the maker's launch counter: counts app launches in SharedPreferences, once per process.
package com.elrara.libs.launch;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchState {

	// The application whose process has been counted; one application object per process.
	private static Context countedApp;

	public static boolean isFirstLaunch(Context context) {
		return count(context) == 1;
	}

	public static boolean hasRecord(Context context, int n) {
		return count(context) >= n;
	}

	private static synchronized int count(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("launch_state", Context.MODE_PRIVATE);
		int count = prefs.getInt("count", 0);
		Context app = context.getApplicationContext();
		if (countedApp != app) {
			countedApp = app;
			count++;
			prefs.edit().putInt("count", count).apply();
		}
		return count;
	}
}
