package com.elrara.apps.babyeat;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only menu_button is handled; clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.menu_button:
			activity.showMoreMenu();
			break;
		}
	}
}
