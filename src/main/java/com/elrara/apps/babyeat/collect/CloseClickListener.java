/*
 * Closes the favourites screen when the header's back button is clicked, by finishing the
 * activity.
 */
package com.elrara.apps.babyeat.collect;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final CollectActivity activity;

	CloseClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
