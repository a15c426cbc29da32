// Stand-in for the maker's push SDK: an activity that hands the jump link of a push (string extra
// EXTRA_JUMP) to handleJump, on create and on re-delivery.
package com.elrara.libs.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrara.libs.common.BaseActivity;

public abstract class PushJumpHandleActivity extends BaseActivity {

	public static final String EXTRA_JUMP = "jump";

	protected abstract void handleJump(String link);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		String link = intent == null ? null : intent.getStringExtra(EXTRA_JUMP);
		if (!TextUtils.isEmpty(link)) {
			handleJump(link);
		}
	}
}
