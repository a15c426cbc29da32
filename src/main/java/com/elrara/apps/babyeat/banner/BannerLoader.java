/*
 * Requests the banner list from the app's API path and hands the JSON response to the given
 * callback.
 */
package com.elrara.apps.babyeat.banner;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.JsonCallback;

public class BannerLoader {

	public static void loadBanners(Context context, JsonCallback jsonCallback) {
		ApiRequest.create(context, "/v1/get_banner.json", jsonCallback).send();
	}
}
