/*
 * Holds one recipe with no setters: title, click count, digest text, the header figure address and
 * its pixel size, and the content groups. parse reads every scalar key with org.json's throwing
 * getters, so a response missing any of them fails with JSONException. "content" is optional and
 * defaults to no groups. RecipeCallback uses it for the header, and share and
 * FavoriteCheckListener read it too.
 */
package com.elrara.apps.babyeat.detail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipeDetail {

	private String title;
	private long clickCount;
	private String digest;
	private String figure;
	private int figureWidth;
	private int figureHeight;

	private List<ContentGroup> groups;

	public RecipeDetail(String title, long clickCount, String digest, String figure, int figureWidth, int figureHeight, List<ContentGroup> groups) {
		this.title = title;
		this.clickCount = clickCount;
		this.digest = digest;
		this.figure = figure;
		this.figureWidth = figureWidth;
		this.figureHeight = figureHeight;
		this.groups = groups;
	}

	public String getTitle() {
		return title;
	}

	public long getClickCount() {
		return clickCount;
	}

	public String getDigest() {
		return digest;
	}
	
	public List<ContentGroup> getGroups() {
		return groups;
	}
	
	public String getFigure() {
		return figure;
	}
	
	public int getFigureWidth() {
		return figureWidth;
	}
	
	public int getFigureHeight() {
		return figureHeight;
	}

	public static RecipeDetail parse(JSONObject json) throws JSONException {
		String title = json.getString("title");
		long clickCount = json.getLong("click_count");
		String digest = json.getString("digest");
		String figure = json.getString("figure");
		int figureWidth = json.getInt("figure_width");
		int figureHeight = json.getInt("figure_height");

		// With no groups, ContentAdapter has zero rows, leaving only the header and footer.
		List<ContentGroup> list = new ArrayList<ContentGroup>();
		if (json.has("content")) {
			list = ContentGroup.parseList(json.getJSONArray("content"));
		}

		return new RecipeDetail(title, clickCount, digest, figure, figureWidth, figureHeight, list);
	}

}
