/*
 * Click listener for the tip page's action button. It runs the given TipAction and does nothing
 * when the action is null.
 */
package com.elrara.apps.babyeat.view;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final PageTipsView owner;
	final TipAction action;

	ActionClickListener(PageTipsView owner, TipAction action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		if (null != action) {
			action.onAction();
		}
	}
}
