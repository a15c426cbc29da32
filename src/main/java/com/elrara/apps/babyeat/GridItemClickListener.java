/*
 * Opens GridActivity for the category tapped in MainActivity's horizontal list, passing its name
 * as the title and its id.
 */
package com.elrara.apps.babyeat;

import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.list.ItemClickListener;
import com.elrara.apps.babyeat.grid.GridActivity;

class GridItemClickListener implements ItemClickListener {

	final MainActivity activity;

	GridItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		// The position must lie within horizontalCategories.
		Category category = activity.horizontalCategories.get(position);
		GridActivity.start(activity, category.getName(), category.getId());
	}

}
