/*
 * Pairs a row label with an icon resource id, where 0 means no icon.
 */
package com.elrara.apps.babyeat.dialog;

public class PopupItem {
	private int iconRes;
	private String label;
	public PopupItem(int iconRes,String label){
		this.iconRes = iconRes;
		this.label = label;
	}
	public int getIconRes(){
		return iconRes;
	}
	public String getLabel(){
		return label;
	}
}
