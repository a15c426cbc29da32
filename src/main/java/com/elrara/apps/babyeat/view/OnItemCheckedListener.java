/*
 * Callback that receives the child index of a newly checked radio item.
 */
package com.elrara.apps.babyeat.view;

public interface OnItemCheckedListener {
	public void onItemChecked(int index);
}
