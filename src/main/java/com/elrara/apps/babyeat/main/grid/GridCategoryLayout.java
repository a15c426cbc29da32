package com.elrara.apps.babyeat.main.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elrara.apps.babyeat.list.ItemAdapter;
import com.elrara.apps.babyeat.main.horizontal.HorizontalCategoryLayout;

/**
 * Lays the adapter's views out in rows of COLUMNS; a tap reports the child's position.
 */
public class GridCategoryLayout extends HorizontalCategoryLayout {

	/**
	 * With 5 columns, 12 categories give rows of 5, 5 and 2.
	 */
	private static final int COLUMNS = 5;

	public GridCategoryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	public void setAdapter(ItemAdapter adapter) {
		removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Positions 0, 5, 10 and so on open a new row. Position 0 always opens one, so row is
			// never null when addItem runs.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(getContext());
				// Keeps cells of a short last row at the width of a full row's cells.
				row.setWeightSum(COLUMNS);
				addView(row);
			}
			addItem(row, adapter, i);
		}
	}
}
