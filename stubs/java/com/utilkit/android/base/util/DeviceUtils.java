// Replacement for the utility library's device info helper.
package com.utilkit.android.base.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {

	public static String getDeviceInfo(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return Build.MODEL + ", SDK " + Build.VERSION.SDK_INT + ", " + dm.widthPixels + "x" + dm.heightPixels;
	}
}
