/*
 * Routes clicks from the detail screen's back button and both share buttons to DetailActivity,
 * which either closes or starts a share.
 */
package com.elrara.apps.babyeat.detail;

import android.view.View;

import com.elrara.apps.babyeat.R;

class ButtonClickListener implements View.OnClickListener {

	final DetailActivity activity;

	ButtonClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			break;
		case R.id.button_share:
		case R.id.button_share2:
			activity.share();
			break;
		default:
			break;
		}
	}

}
