package com.elrara.apps.babyeat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.babyeat.banner.ArticleEntity;
import com.elrara.libs.http.JsonCallback;

/**
 * Loads the banner list from the "data" array and installs it in the floating menu. Failures are
 * ignored and leave the current gallery in place.
 */
class GalleryLoadCallback implements JsonCallback {

	final MainActivity activity;

	GalleryLoadCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		// This cast relies on parse() having returned the list from parseList().
		List<ArticleEntity> result = (List<ArticleEntity>) obj;
		bindGallery(result);
	}

	@Override
	public Object parse(JSONObject response) throws JSONException {
		return parseList(response);
	}

	public void bindGallery(List<ArticleEntity> result) {
		// A new adapter is created on every load, followed by start() so the menu lays it out and scrolls it.
		activity.floatingMenu
				.setGalleryAdapter(new GalleryAdapter(activity, activity,
						result));
		activity.floatingMenu.start();
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	public List<ArticleEntity> parseList(JSONObject res) throws JSONException {
		return ArticleEntity.parseList(res.getJSONArray("data"));
	}

}
