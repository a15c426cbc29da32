// Stand-in for the maker's push SDK: no push service, only keeps the activity a notification would
// open and its icon.
package com.elrara.libs.push;

import android.content.Context;

public class PushManager {

	private static Class<?> activityClass;
	private static int icon;

	public static void init(Context context, Class<?> activityClass, int icon) {
		PushManager.activityClass = activityClass;
		PushManager.icon = icon;
	}

	public static Class<?> getActivityClass() {
		return activityClass;
	}
}
