// Replacement for the maker's usage store: the app versions that have run, kept in SharedPreferences.
package com.elrara.libs.usage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class UsageStore {

	static final String PREFS = "usage";
	static final String KEY_VERSIONS = "versions";

	public static Set<String> getRecordedVersions(Context context) {
		return prefs(context).getStringSet(KEY_VERSIONS, new HashSet<String>());
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
