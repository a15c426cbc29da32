package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that shows footer views as full-width rows after its items. setAdapter wraps the given
 * adapter: its items keep their positions, the last item row is filled up with invisible cells, and
 * then each footer takes one row, the footer (in a GridPaddingLayout, which spans the grid's width)
 * in the first column and invisible cells of the same height in the others. Only the items are
 * enabled, so taps on the rest are not reported. No headers are supported.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	/**
	 * Holds the GridPaddingLayout wrappers, not the views passed in. List order is row order.
	 */
	private final List<View> footers = new ArrayList<View>();
	private FooterAdapter footerAdapter;

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addFooterView(View view) {
		GridPaddingLayout row = new GridPaddingLayout(this, getContext());
		row.addView(view);
		footers.add(row);
		// Before setAdapter there is no wrapper to notify. The footer shows once an adapter is
		// set.
		if (footerAdapter != null) {
			footerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always 0, since headers are not supported.
	 */
	public int getHeaderViewCount() {
		return 0;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Replaces any earlier wrapper. Footers added before or after this call are both shown,
		// because the list is shared.
		footerAdapter = new FooterAdapter(adapter);
		super.setAdapter(footerAdapter);
	}

	private class FooterAdapter extends BaseAdapter {
		final ListAdapter items;

		FooterAdapter(ListAdapter items) {
			this.items = items;
		}

		/**
		 * The column count is known only after the grid's first measure; until then it counts as 1.
		 */
		private int columns() {
			return Math.max(getNumColumns(), 1);
		}

		/**
		 * Invisible cells after the items up to the end of their row; none without footers.
		 */
		private int padding() {
			// 7 items in 3 columns leave 1 in the last row, so 2 invisible cells follow and
			// footers start at position 9.
			int rest = items.getCount() % columns();
			return footers.isEmpty() || rest == 0 ? 0 : columns() - rest;
		}

		/**
		 * Index of the footer shown at the position, or -1 for an invisible cell.
		 */
		private int footerIndex(int position) {
			// In the padding the offset lies between -columns and 0, so it is never a multiple.
			int offset = position - items.getCount() - padding();
			// 7 items, 3 columns, padding 2: position 9 gives offset 0 and footer 0, 10 and 11
			// give -1, and 12 gives footer 1.
			return offset % columns() == 0 ? offset / columns() : -1;
		}

		@Override
		public int getCount() {
			// Each footer takes a whole row: 7 items, 3 columns and 2 footers give 7 + 2 + 6 = 15.
			// The count changes once the first measure sets the column count.
			return items.getCount() + padding() + footers.size() * columns();
		}

		@Override
		public Object getItem(int position) {
			// Null for padding and footer positions.
			return position < items.getCount() ? items.getItem(position) : null;
		}

		/**
		 * INVALID_ROW_ID for the rest, so that, out of touch mode, a data change never moves the
		 * selection to a cell whose id happens to match an item id.
		 */
		@Override
		public long getItemId(int position) {
			return position < items.getCount() ? items.getItemId(position) : INVALID_ROW_ID;
		}

		@Override
		public boolean hasStableIds() {
			return items.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False, so the grid asks isEnabled for each position.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position < items.getCount() && items.isEnabled(position);
		}

		/**
		 * As for ListView's footers: an empty view, if set, shows when there are no items.
		 */
		@Override
		public boolean isEmpty() {
			return items.isEmpty();
		}

		/**
		 * The items' types plus one for the invisible cells; footers are never recycled.
		 */
		@Override
		public int getViewTypeCount() {
			return items.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			if (position < items.getCount()) {
				return items.getItemViewType(position);
			}
			// ITEM_VIEW_TYPE_IGNORE keeps footer views out of recycling. The invisible cells use
			// the type just after the items' types.
			return footerIndex(position) >= 0 ? ITEM_VIEW_TYPE_IGNORE : items.getViewTypeCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < items.getCount()) {
				return items.getView(position, convertView, parent);
			}
			int footer = footerIndex(position);
			if (footer >= 0) {
				// The same wrapper instance is returned on every call for this footer.
				return footers.get(footer);
			}
			// Only invisible cells have this view type, so a convertView here is always a
			// RowFiller.
			View cell = convertView != null ? convertView : new RowFiller(getContext());
			// Measured again, since the cell to its left may differ from last time.
			cell.forceLayout();
			return cell;
		}

		// The grid's observers also listen to the wrapped adapter, so its changes reach the grid.
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
			items.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
			items.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Invisible cell as tall as the cell to its left in the grid. GridView starts the next row under
	 * the last cell of a row, so this keeps rows from overlapping.
	 */
	private static class RowFiller extends View {
		RowFiller(Context context) {
			super(context);
			setVisibility(INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			ViewGroup grid = (ViewGroup) getParent();
			// Not yet in a parent: index -1 and height 0.
			int index = grid == null ? -1 : grid.indexOfChild(this);
			// The first child has no left neighbour and gets height 0. This relies on the cell to
			// its left having been measured already.
			int height = index > 0 ? grid.getChildAt(index - 1).getMeasuredHeight() : 0;
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
		}
	}
}
