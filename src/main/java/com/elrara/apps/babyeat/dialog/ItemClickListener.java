/*
 * Receives the position of the item picked from a popup list.
 */
package com.elrara.apps.babyeat.dialog;

public interface ItemClickListener {
	void onItemSelected(int position);
}
