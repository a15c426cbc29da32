/*
 * Passes each link that the link library reports to LinkFactory.execute with MainActivity,
 * ignoring the returned result.
 */
package com.elrara.apps.babyeat;

import com.elrara.libs.link.OnLinkListener;

class MainLinkListener implements OnLinkListener {

	final MainActivity activity;

	MainLinkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLink(String url) {
		LinkFactory.execute(activity, url);
	}

}
