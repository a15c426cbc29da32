/*
 * Remembers the clicked favourite in activity.selected and opens its detail page unless it is
 * marked deleted.
 */
package com.elrara.apps.babyeat.collect;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.babyeat.detail.DetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final CollectActivity activity;

	ItemClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selected is recorded even for a deleted entry.
		activity.selected = activity.briefs.get(position);
		if (!activity.selected.isDeleted()) {
			DetailActivity.start(activity, activity.selected);
		}
	}
}
