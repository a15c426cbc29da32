// Stand-in for the maker's upgrade checker: no upgrade service is rebuilt, so no newer version is ever known.
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.utilkit.android.base.ui.ToastUtils;

public class UpgradeChecker {

	public static void check(Activity activity) {
		ToastUtils.show(activity, "当前已是最新版本");
	}
}
