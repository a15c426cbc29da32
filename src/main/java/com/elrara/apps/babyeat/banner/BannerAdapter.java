/*
 * Adapts a list of banner items for the gallery. It reports a count of 1 when the list holds
 * exactly one item and Integer.MAX_VALUE otherwise, so the gallery can keep scrolling without
 * reaching an end.
 */
package com.elrara.apps.babyeat.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner适配器
 */
public class BannerAdapter extends BaseAdapter {

	protected Context context;

	protected List<? extends Object> items = null;

	public BannerAdapter(Context context, List<? extends Object> items) {
		this.context = context;
		this.items = items;
		// A null list is replaced by an empty one, so size and getCount never see null.
		if (this.items == null) {
			this.items = new ArrayList<Object>();
		}
	}

	public int size() {
		return items.size();
	}

	@Override
	public int getCount() {
		// Example: with 3 items the gallery sees Integer.MAX_VALUE positions, and
		// BannerSelectionListener folds them back with position % 3.
		return items.size() == 1 ? 1 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The view for each row comes from createView, which returns null in this class.
		return createView(position, convertView, parent);
	}

	protected View createView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
