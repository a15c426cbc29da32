// Stand-in for the maker's splash screen: builds logo, app name, description and bottom image in
// code, lets the subclass style them through its hooks, then after 2 s opens getNextActivity() and finishes.
package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SplashScreenActivity extends Activity {

	private static final long DELAY_MS = 2000;

	/** The activity opened when the splash ends. */
	protected abstract Class<?> getNextActivity();

	/** Root layout. */
	protected abstract void setupRoot(RelativeLayout root);

	/** Logo, centred. */
	protected abstract void setupLogo(ImageView logo);

	/** App name, under the logo. */
	protected abstract void setupName(TextView name);

	/** Description, under the name. */
	protected abstract void setupDescription(TextView description);

	/** Image at the bottom. */
	protected abstract void setupBottomImage(ImageView bottom);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

		RelativeLayout root = new RelativeLayout(this);

		ImageView logo = new ImageView(this);
		logo.setId(View.generateViewId());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wrap, wrap);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(logo, params);

		TextView name = new TextView(this);
		name.setId(View.generateViewId());
		params = new RelativeLayout.LayoutParams(wrap, wrap);
		params.addRule(RelativeLayout.BELOW, logo.getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		root.addView(name, params);

		TextView description = new TextView(this);
		params = new RelativeLayout.LayoutParams(wrap, wrap);
		params.addRule(RelativeLayout.BELOW, name.getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		root.addView(description, params);

		ImageView bottom = new ImageView(this);
		params = new RelativeLayout.LayoutParams(wrap, wrap);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		root.addView(bottom, params);

		setupRoot(root);
		setupLogo(logo);
		setupName(name);
		setupDescription(description);
		setupBottomImage(bottom);
		setContentView(root);

		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (!isFinishing()) {
				startActivity(new Intent(this, getNextActivity()));
				finish();
			}
		}, DELAY_MS);
	}
}
