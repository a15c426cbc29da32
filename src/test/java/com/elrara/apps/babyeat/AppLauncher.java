/*
 * Starts the app as a device would: the manifest's launch intent starts the splash screen, two
 * seconds of main-looper time let it start the next screen, and the intent it recorded is used to
 * build the home screen. Once the banners are in, it prints the home title, the server address,
 * the banner count and the labels of the category row and the age-group grid.
 */
package com.elrara.apps.babyeat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.elrara.apps.babyeat.banner.BannerAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric hosts it, TestApplication points it at the recipe server
 * replacement, and the manifest's launcher activity is started as Android starts it. Prints what
 * the home screen shows. Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Robolectric never starts the next activity on its own; it only records the intent, which
		// is read back on the next line.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The banners arrive asynchronously, so the screen is read only once the banner view's
		// first child, a Gallery, has its adapter.
		Waits.until(() -> home.bannerView.getChildCount() > 0
				&& ((Gallery) home.bannerView.getChildAt(0)).getAdapter() != null);
		BannerAdapter banners = (BannerAdapter) ((Gallery) home.bannerView.getChildAt(0)).getAdapter();
		System.out.println("Home screen (" + home.getTitle() + ") against " + TestApplication.server.baseUrl());
		System.out.println("  banners: " + banners.size());
		System.out.println("  categories: " + labels(home.findViewById(R.id.horizontal_layout)));
		System.out.println("  age groups: " + labels(home.findViewById(R.id.category_grid_layout)));
	}

	/**
	 * Depth-first walk that joins the text of every title_text_view, each followed by a space; a
	 * row of three items gives "A B C ". A title view's own children are not searched, and a view
	 * that is neither a title nor a group adds "".
	 */
	private static String labels(View view) {
		if (view.getId() == R.id.title_text_view) {
			return ((TextView) view).getText() + " ";
		}
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += labels(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}
