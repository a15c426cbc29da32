/*
 * Click listener for the retry layout that holds its PageTipsView; a click runs no code.
 */
package com.elrara.apps.babyeat.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final PageTipsView owner;

	RetryClickListener(PageTipsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
