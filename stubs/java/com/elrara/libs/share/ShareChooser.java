// Replacement for the maker's share SDKs (QQ/WeChat): the content shared through Android's share chooser.
package com.elrara.libs.share;

import android.app.Activity;
import android.content.Intent;

public class ShareChooser {

	private final Activity activity;
	private String title;
	private String desc;
	private String url;

	ShareChooser(Activity activity) {
		this.activity = activity;
	}

	public void setContent(String title, String desc, String url) {
		this.title = title;
		this.desc = desc;
		this.url = url;
	}

	void start() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, desc + "\n" + url);
		activity.startActivity(Intent.createChooser(send, title));
	}
}
