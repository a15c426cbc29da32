package com.elrara.apps.babyeat.list;

/**
 * One entry of the home screen's category row or age-group grid: an id sent to the server, a
 * label and a drawable.
 */
public class Category {

	private String id;
	private String name;
	private int iconRes;

	/**
	 * No argument is checked: null ids or names are stored as given.
	 */
	public Category(String id, String name, int iconRes) {
		this.id = id;
		this.name = name;
		this.iconRes = iconRes;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getIconRes() {
		return iconRes;
	}
}
