/*
 * Base of a recipe's content entries, with type 0 for text and 1 for image. parse dispatches on
 * "type" and returns null for other values. parseList drops those nulls and numbers text items 1,
 * 2, 3 in order, skipping images.
 */
package com.elrara.apps.babyeat.detail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DetailItem {

	private int type;

	public DetailItem(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public static DetailItem parse(JSONObject json) throws JSONException {
		int type = json.getInt("type");
		if (type == 1) {
			return ImageItem.parseImage(json);
		} else if (type == 0) {
			return TextItem.parseText(json);
		}
		return null;
	}

	public static List<DetailItem> parseList(JSONArray json) throws JSONException {
		List<DetailItem> list = new ArrayList<DetailItem>();
 
		int sequence = 1;
		for (int i = 0; i < json.length(); i++) {
			DetailItem item = parse(json.getJSONObject(i));
			if (item instanceof TextItem) {
				((TextItem)item).setIndex(sequence++);
			}
			if (item != null) {
				list.add(item);
			}
		}

		return list;
	}

}
