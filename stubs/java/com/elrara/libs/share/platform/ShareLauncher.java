// Stand-in for the maker's share launcher: stores the content on the task (the image is not shared).
package com.elrara.libs.share.platform;

import com.elrara.libs.share.ShareTask;

public class ShareLauncher {

	public static void share(ShareTask task, String title, String desc, String imageUrl, String url) {
		task.setContent(title, desc, url);
	}
}
