/*
 * Text entry of a recipe's content (type 0), holding the "detail" string that ContentAdapter
 * shows. DetailItem.parseList sets index to its 1-based position among text items.
 */
package com.elrara.apps.babyeat.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class TextItem extends DetailItem {

	private int index;
	private String detail;

	public TextItem(String detail) {
		super(0);

		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public static TextItem parseText(JSONObject json) throws JSONException {
		String detail = json.getString("detail");
		return new TextItem(detail);
	}

}
