// Stand-in for the maker's message center: no message service is rebuilt, so these do nothing.
package com.elrara.libs.message;

import android.app.Activity;
import android.content.Context;

public class MessageCenter {

	public static void register(Activity activity) {
	}

	public static void refresh(Context context) {
	}
}
