// Stand-in for the maker's share board (QQ/WeChat SDKs not included): show() opens Android's share chooser.
package com.elrara.libs.share;

import android.app.Activity;

public class ShareBoardDialog extends ShareChooser {

	public ShareBoardDialog(Activity activity, String unused) {
		super(activity);
	}

	public void show() {
		start();
	}
}
