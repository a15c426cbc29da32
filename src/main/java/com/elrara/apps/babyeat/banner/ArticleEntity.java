package com.elrara.apps.babyeat.banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One home banner: its id, the image shown and the link opened on tap.
 */
public class ArticleEntity {

	private String id;
	private String imageUrl;
	private String link;

	public ArticleEntity(String id, String imageUrl, String link) {
		this.id = id;
		this.imageUrl = imageUrl;
		this.link = link;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLink() {
		return link;
	}

	/**
	 * The keys id, figure and link are all required; one malformed element aborts the whole array.
	 */
	public static List<ArticleEntity> parseList(JSONArray array) throws JSONException {
		// An empty array gives an empty list, and the elements keep the array's order.
		List<ArticleEntity> list = new ArrayList<ArticleEntity>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			// The image URL is read from the key figure. A missing key or a non-object element
			// throws, and no list is returned.
			list.add(new ArticleEntity(json.getString("id"), json.getString("figure"), json.getString("link")));
		}
		return list;
	}
}
