package com.elrara.apps.babyeat.push;

import android.content.Context;

/**
 * Keeps the last time the app was opened, for the push service's scheduling.
 */
public class PushTimeRecorder {

	public static void recordTime(Context context, long time) {
		// apply() writes in the background. Each call overwrites the time stored before.
		context.getSharedPreferences("push_time", Context.MODE_PRIVATE).edit()
				.putLong("last_open_time", time).apply();
	}
}
