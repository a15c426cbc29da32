/*
 * Image entry of a recipe's content (type 1). Width and height give the row's aspect ratio. detail
 * is the address handed to ImageLoader. link is opened on tap by LinkClickListener when non-empty.
 * parseImage throws JSONException if any of the four keys is missing.
 */
package com.elrara.apps.babyeat.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageItem extends DetailItem {

	private int width;
	private int height;
	private String detail;
	private String link;

	public ImageItem(int width, int height, String detail, String link) {
		super(1);

		this.width = width;
		this.height = height;
		this.detail = detail;
		this.link = link;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getDetail() {
		return detail;
	}

	public String getLink() {
		return link;
	}

	public static ImageItem parseImage(JSONObject json) throws JSONException {
		int width = json.getInt("width");
		int height = json.getInt("height");
		String detail = json.getString("detail");
		String link = json.getString("link");

		return new ImageItem(width, height, detail, link);
	}

}
