/*
 * Error-state action of the page tips view; it calls DetailActivity.loadRecipe again to retry the
 * request.
 */
package com.elrara.apps.babyeat.detail;

import com.elrara.apps.babyeat.view.TipAction;

class ReloadListener implements TipAction {

	final DetailActivity activity;
	
	ReloadListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAction() {
		activity.loadRecipe();
	}

}
