package com.elrara.apps.babyeat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.babyeat.banner.ArticleEntity;
import com.elrara.libs.http.JsonCallback;

/**
 * Loads the banner list from the "data" array and installs it in the banner view. Failures are
 * ignored and leave the current gallery in place.
 */
class GalleryLoadCallback implements JsonCallback {

	final MainActivity activity;

	GalleryLoadCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		// This cast relies on parse() having returned the list from parseList().
		bindGallery((List<ArticleEntity>) result);
	}

	@Override
	public Object parse(JSONObject response) throws JSONException {
		return parseList(response);
	}

	public void bindGallery(List<ArticleEntity> result) {
		// A new adapter is created on every load, followed by start() so the banner lays it out and scrolls it.
		activity.bannerView
				.setGalleryAdapter(new GalleryAdapter(activity, activity,
						result));
		activity.bannerView.start();
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	public List<ArticleEntity> parseList(JSONObject response) throws JSONException {
		return ArticleEntity.parseList(response.getJSONArray("data"));
	}

}
