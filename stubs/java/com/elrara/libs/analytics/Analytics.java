// Stand-in for the maker's analytics SDK: no analytics service is rebuilt, so init does nothing.
package com.elrara.libs.analytics;

import android.content.Context;

public class Analytics {

	public static void init(Context context, boolean debug) {
	}
}
