/*
 * Builds one view per category for the category layouts, which ask for getCount and then getView
 * for each position inside their setAdapter. The list is kept as given, and the layouts build
 * their children only in setAdapter, so a list changed afterwards shows only after setAdapter is
 * called again.
 */
package com.elrara.apps.babyeat.main.horizontal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.list.ItemAdapter;

import java.util.List;

/**
 * One view per category, showing its icon above its name.
 */
public class HorizontalCategoryAdapter implements ItemAdapter {

	private List<Category> categories;

	public HorizontalCategoryAdapter(List<Category> categories) {
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public View getView(ViewGroup parent, int position) {
		Category category = categories.get(position);
		// Inflated with attachToRoot false, because the caller adds the view itself: addItem first
		// sets its click listener, then adds it to the row.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
		((ImageView) view.findViewById(R.id.image_view)).setImageResource(category.getIconRes());
		((TextView) view.findViewById(R.id.title_text_view)).setText(category.getName());
		return view;
	}
}
