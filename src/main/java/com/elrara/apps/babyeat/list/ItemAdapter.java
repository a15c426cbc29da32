/*
 * Supplies an item count and a view for each position in a list.
 */
package com.elrara.apps.babyeat.list;

import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapter {

	int getCount();

	View getView(ViewGroup parent, int position);

}
