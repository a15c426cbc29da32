// Stand-in for the maker's guide checker: no guide service is rebuilt, so it never hands a link.
package com.elrara.libs.guide;

import android.app.Activity;

import com.elrara.libs.link.OnLinkListener;

public class GuideChecker {

	public GuideChecker(Activity activity) {
	}

	public void check(OnLinkListener listener) {
	}
}
