/*
 * Runs on the gallery's handler thread. For the message code that BannerTimerTask sends, it
 * scrolls the gallery by one pixel and then moves the selection one item to the right.
 */
package com.elrara.apps.babyeat.banner;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class BannerHandler extends Handler {

	final BannerGallery gallery;

	BannerHandler(BannerGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1001:
			gallery.onScroll(null, null, 1, 0);
			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			break;
		}
	}
}
