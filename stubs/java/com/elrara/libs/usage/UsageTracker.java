// Replacement for the maker's usage tracker: records the running version and adds up the time in use.
package com.elrara.libs.usage;

import android.content.Context;
import android.os.SystemClock;

import com.utilkit.android.base.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

public class UsageTracker {

	private static long resumedAt = -1;
	private static long usedMillis;

	public static void init(Context context) {
		Set<String> versions = new HashSet<String>(UsageStore.getRecordedVersions(context));
		versions.add(AppUtils.getVersionName(context));
		UsageStore.prefs(context).edit().putStringSet(UsageStore.KEY_VERSIONS, versions).apply();
	}

	public static void resume() {
		resumedAt = SystemClock.elapsedRealtime();
	}

	public static void pause() {
		if (resumedAt >= 0) {
			usedMillis += SystemClock.elapsedRealtime() - resumedAt;
			resumedAt = -1;
		}
	}
}
