/*
 * Holds one titled section of a recipe and builds it from JSON. parse reads the "group" title and,
 * when present, the "list" array through DetailItem.parseList; parseList applies parse to each
 * object of an array, in order.
 */
package com.elrara.apps.babyeat.detail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGroup {

	private String title;
	private List<DetailItem> items;

	public ContentGroup(String title, List<DetailItem> items) {
		this.title = title;
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public List<DetailItem> getItems() {
		return items;
	}

	public static final ContentGroup parse(JSONObject json) throws JSONException {
		String title = json.getString("group");

		// Defaults to an empty list, so a group without "list" still shows its title row with no
		// items.
		List<DetailItem> items = new ArrayList<DetailItem>();
		if (json.has("list")) {
			items = DetailItem.parseList(json.getJSONArray("list"));
		}

		return new ContentGroup(title, items);
	}

	public static final List<ContentGroup> parseList(JSONArray json) throws JSONException {
		List<ContentGroup> list = new ArrayList<ContentGroup>();

		for (int i = 0; i < json.length(); i++) {
			list.add(parse(json.getJSONObject(i)));
		}

		return list;
	}

}
