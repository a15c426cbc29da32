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
 * The single-letter overrides are hooks of SplashScreenActivity; only what each body does is
 * stated.
 */
public class WelcomeActivity extends SplashScreenActivity {

	@Override
	protected Class<?> f() {
		// Returns MainActivity as the class object.
		return MainActivity.class;
	}

	@Override
	protected void a(RelativeLayout targetView) {
		targetView.setBackgroundColor(Color.WHITE);
	}

	@Override
	protected void a(ImageView targetView) {
		targetView.setImageResource(R.drawable.icon_sky04_2_2);
	}

	@Override
	protected void a(TextView targetView) {
		targetView.setText(R.string.app_name);
		targetView.setTextColor(getResources().getColor(R.color.primary_color));
		// Size is given in raw pixels because getDimension already returns pixels.
		targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(R.dimen.text_head_size));
	}

	@Override
	protected void b(TextView targetView) {
		targetView.setText(R.string.show_description);
		targetView.setTextColor(getResources().getColor(R.color.primary_color));
		targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.text_head_size));
		
	}

	@Override
	protected void b(ImageView targetView) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; it uses the application context, not the activity.
		DspAdConfigCenter.init(getApplicationContext(), false, AdConfig.AD_ID);
	}
}
