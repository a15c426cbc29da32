package com.elrara.apps.babyeat.banner;

import android.content.Context;

import com.elrara.libs.http.AGlobalClient;
import com.elrara.libs.http.JsonCallback;

public class BannerLoader {

	public static void loadBanners(Context context, JsonCallback jsonCallback) {
		AGlobalClient.getInstance(context, "/v1/get_banner.json", jsonCallback).send();
	}
}
