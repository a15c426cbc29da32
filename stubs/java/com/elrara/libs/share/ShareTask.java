// Stand-in for the maker's share task (QQ/WeChat SDKs not included): execute() opens Android's share chooser.
package com.elrara.libs.share;

import android.app.Activity;

public class ShareTask extends ShareChooser {

	public ShareTask(Activity activity, String unused) {
		super(activity);
	}

	public void execute() {
		start();
	}
}
