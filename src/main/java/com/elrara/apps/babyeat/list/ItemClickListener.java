/*
 * Receives the position of a tapped item in a list.
 */
package com.elrara.apps.babyeat.list;

public interface ItemClickListener {

	void onItemClick(int position);

}
