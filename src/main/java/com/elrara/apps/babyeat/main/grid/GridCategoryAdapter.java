package com.elrara.apps.babyeat.main.grid;

import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.main.horizontal.HorizontalCategoryAdapter;

import java.util.List;

/**
 * Grid cells show the same icon and name as the horizontal row.
 */
public class GridCategoryAdapter extends HorizontalCategoryAdapter {

	/**
	 * Any change to HorizontalCategoryAdapter.getView changes every grid cell as well.
	 */
	public GridCategoryAdapter(List<Category> categories) {
		super(categories);
	}
}
