// Stand-in for the maker's base activity: only tells whether onDestroy has run.
package com.elrara.libs.common;

import android.app.Activity;

public class BaseActivity extends Activity {

	private boolean destroyed;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	public boolean isActivityDestroyed() {
		return destroyed;
	}
}
