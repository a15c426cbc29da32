package com.elrara.apps.babyeat.main.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrara.apps.babyeat.list.ItemAdapter;
import com.elrara.apps.babyeat.list.ItemClickListener;

/**
 * A single row holding one child per adapter position; a tap reports the child's position.
 */
public class HorizontalCategoryLayout extends LinearLayout {

	/**
	 * Package-private so ItemViewClickListener can read it on each tap. While it is null, taps do
	 * nothing.
	 */
	ItemClickListener listener;

	public HorizontalCategoryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Replaces the children with the adapter's views.
	 */
	public void setAdapter(ItemAdapter adapter) {
		// Views from an earlier adapter are dropped before the new ones are added.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addItem(this, adapter, i);
		}
	}

	/**
	 * The row is both the parent passed to the adapter and the group that gets the child. The
	 * click always reports to this layout, so grid cells reach the same listener.
	 */
	protected final void addItem(ViewGroup row, ItemAdapter adapter, int position) {
		View child = adapter.getView(row, position);
		child.setOnClickListener(new ItemViewClickListener(this, position));
		row.addView(child);
	}

	/**
	 * May be set before or after the adapter; it is read at tap time.
	 */
	public void setOnItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}
}
