/*
 * Splash screen built on SplashScreenActivity's setup hooks. It gives a white root, the app icon
 * as the logo, and the app name and description in the primary colour at the head text size. It
 * leaves the bottom image hook empty and returns MainActivity as the next screen. onCreate first
 * runs the base setup and then starts the DSP ad configuration with the application context and
 * the app's ad id.
 */
package com.elrara.apps.babyeat.splashscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.babyeat.MainActivity;
import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.config.AdConfig;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.libs.splashscreen.SplashScreenActivity;

/**
 * Styles the splash views through the hooks of SplashScreenActivity, which then opens MainActivity.
 */
public class WelcomeActivity extends SplashScreenActivity {

	@Override
	protected Class<?> getNextActivity() {
		return MainActivity.class;
	}

	@Override
	protected void setupRoot(RelativeLayout root) {
		root.setBackgroundColor(Color.WHITE);
	}

	@Override
	protected void setupLogo(ImageView logo) {
		logo.setImageResource(R.drawable.icon_sky04_2_2);
	}

	@Override
	protected void setupName(TextView name) {
		name.setText(R.string.app_name);
		name.setTextColor(getResources().getColor(R.color.primary_color));
		// getDimension returns a value already converted to pixels, so the pixel unit keeps it
		// from being scaled a second time.
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(R.dimen.text_head_size));
	}

	@Override
	protected void setupDescription(TextView description) {
		description.setText(R.string.show_description);
		description.setTextColor(getResources().getColor(R.color.primary_color));
		description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.text_head_size));
		
	}

	/**
	 * Empty body: the bottom image is left as the base class set it.
	 */
	@Override
	protected void setupBottomImage(ImageView bottom) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is passed, so the ad configuration holds no reference to this
		// activity.
		DspAdConfigCenter.init(getApplicationContext(), false, AdConfig.AD_ID);
	}
}
