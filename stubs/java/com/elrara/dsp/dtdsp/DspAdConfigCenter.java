// Stand-in for the ad SDK's setup: no ad service is rebuilt; it only remembers that setupDt was called.
package com.elrara.dsp.dtdsp;

import android.content.Context;

public class DspAdConfigCenter {

	static boolean dtReady;

	public static void setupDt(String appId, String secret) {
		dtReady = true;
	}

	public static void setupGdt(String appId, String posId1, String posId2) {
	}

	public static void init(Context context, boolean debug, String adId) {
	}
}
