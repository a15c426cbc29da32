package com.elrara.apps.babyeat.main.horizontal;

import android.view.View;

/**
 * Reports a tap on one child of a category layout with that child's position.
 */
class ItemViewClickListener implements View.OnClickListener {

	final HorizontalCategoryLayout layout;
	final int position;

	ItemViewClickListener(HorizontalCategoryLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is the adapter position fixed when the view was added, not a column within
		// a row.
		if (layout.listener != null) {
			layout.listener.onItemClick(position);
		}
	}
}
