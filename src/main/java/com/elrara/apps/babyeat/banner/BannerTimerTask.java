/*
 * Runs on the Timer's thread and only posts the scroll message code to the gallery's handler,
 * leaving all view work to the handler's thread.
 */
package com.elrara.apps.babyeat.banner;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {

	final BannerGallery gallery;

	BannerTimerTask(BannerGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.handler.sendEmptyMessage(0x1001);
	}
}
