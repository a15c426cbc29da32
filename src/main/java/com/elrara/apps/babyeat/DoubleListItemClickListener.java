/*
 * Opens DoublieListActivity for the category the user tapped in MainActivity's grid list, passing
 * only its id.
 */
package com.elrara.apps.babyeat;

import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.list.ItemClickListener;
import com.elrara.apps.babyeat.doublelist.DoublieListActivity;

class DoubleListItemClickListener implements ItemClickListener {

	final MainActivity activity;

	DoubleListItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes gridCategories, so it must lie within that list's size.
		Category category = activity.gridCategories.get(position);
		DoublieListActivity.start(activity, category.getId());
	}

}
