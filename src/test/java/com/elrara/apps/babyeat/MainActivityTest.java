/*
 * Robolectric tests of the splash hand-off and of the home screen, run against
 * TestApplication.server: the banners and their timer, the category row and the age-group grid,
 * the ad container, the popup menu, back-to-exit and push jumps. Most tests build the screen
 * through start(), which waits for the banners and stops their timer so the rest of the test runs
 * without it. Menu actions are driven through popupList, which opens the popup again on each call
 * and reads the newest one.
 */
package com.elrara.apps.babyeat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.babyeat.banner.BannerAdapter;
import com.elrara.apps.babyeat.banner.BannerGallery;
import com.elrara.apps.babyeat.banner.BannerRegistry;
import com.elrara.apps.babyeat.banner.PageIndicator;
import com.elrara.apps.babyeat.config.ServerConfig;
import com.elrara.apps.babyeat.config.UrlConstants;
import com.elrara.apps.babyeat.dialog.PopupItem;
import com.elrara.apps.babyeat.splashscreen.WelcomeActivity;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.push.PushManager;
import com.elrara.libs.server.ServerClient;
import com.elrara.libs.usage.UsageStore;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherSplashHandsOverToHomeAfterSetup() {
		// The test application must already point ServerClient at the test server and name
		// MainActivity as the push target before any screen starts.
		assertEquals(TestApplication.server.baseUrl(), ServerClient.getBaseUrl());
		assertEquals(MainActivity.class, PushManager.getActivityClass());
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		ViewGroup root = (ViewGroup) shadowOf(splash).getContentView();
		// The splash root holds, in this order, the image, the app name and the slogan.
		assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
		assertEquals("宝宝辅食", ((TextView) root.getChildAt(1)).getText().toString());
		assertEquals("宝宝辅食食谱，营养健康每一天", ((TextView) root.getChildAt(2)).getText().toString());
		// 1.9 s is not enough and 2.1 s is, so the splash's delay must lie between the two.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bannersLoadScrollAndOpenTheirLinkOnTap() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The banner view is filled once the banners load: the gallery first, then the
		// PageIndicator read below.
		Waits.until(() -> home.bannerView.getChildCount() == 2);
		BannerGallery gallery = (BannerGallery) home.bannerView.getChildAt(0);
		int first = gallery.getSelectedItemPosition();
		// the timer ticks after 5 s of real time; the gallery's fling then needs the clock to move
		try {
			// Runs until the selection has moved and the looper is idle, giving up after 10 s of
			// real time. Each pass advances the fake clock by 20 ms and runs one pending task, so
			// the fling animation moves forward.
			for (long end = System.currentTimeMillis() + 10000; gallery.getSelectedItemPosition() == first
					|| !shadowOf(getMainLooper()).isIdle(); Thread.sleep(5)) {
				assertTrue(System.currentTimeMillis() < end);
				ShadowSystemClock.advanceBy(Duration.ofMillis(20));
				if (!shadowOf(getMainLooper()).isIdle()) {
					shadowOf(getMainLooper()).runOneTask();
				}
			}
		} finally {
			// Stopped in finally so that a failed assertion does not leave the timer thread
			// running into later tests.
			gallery.stopTimer();
		}
		// One tick must move the gallery by exactly one banner.
		assertEquals(first + 1, gallery.getSelectedItemPosition());
		assertEquals(3, ((BannerAdapter) gallery.getAdapter()).size());
		assertEquals(3, ((PageIndicator) home.bannerView.getChildAt(1)).getChildCount());
		// Count taken before the tap; the tap must add exactly one such request, and since it is
		// sent asynchronously the test waits for it below.
		int clicks = TestApplication.server.count("banner_click", "2");
		gallery.getSelectedView().performClick();
		assertEquals(".detail.DetailActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
		Waits.until(() -> TestApplication.server.count("banner_click", "2") == clicks + 1);
	}

	@Test
	public void leavingHomeStopsTheBannerTimerAndLetsGoOfItsViews() throws Exception {
		// Threads that already exist are set aside, so the new banner timer is the only new thread
		// named like java.util.Timer's default threads, "Timer-" followed by a number.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		Waits.until(() -> home.bannerView.getChildCount() == 2);
		Thread timer = null;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Timer-")) {
				timer = t;
			}
		}
		assertNotNull(timer);
		// The private static listeners field is read by reflection; it is a SparseArray keyed by
		// the activity's hashCode.
		Field registry = BannerRegistry.class.getDeclaredField("listeners");
		registry.setAccessible(true);
		assertNotNull(((SparseArray<?>) registry.get(null)).get(home.hashCode()));
		// Once the screen is destroyed, the timer thread must end within 2 s and the screen's
		// registry entry must be gone.
		controller.pause().stop().destroy();
		timer.join(2000);
		assertFalse(timer.isAlive());
		assertNull(((SparseArray<?>) registry.get(null)).get(home.hashCode()));
	}

	@Test
	public void categoryTapOpensItsGrid() {
		MainActivity home = start(null);
		ViewGroup row = home.findViewById(R.id.horizontal_layout);
		// Three categories; tapping the second must open the grid for id "2".
		assertEquals(3, row.getChildCount());
		row.getChildAt(1).performClick();
		assertGrid(shadowOf(home).getNextStartedActivity(), "营养进补", "2");
	}

	@Test
	public void ageGroupTapOpensItsLists() {
		MainActivity home = start(null);
		ViewGroup grid = home.findViewById(R.id.category_grid_layout);
		// The second row of the grid holds five cells, the grid's column count; its third cell is
		// the eighth age group.
		assertEquals(5, ((ViewGroup) grid.getChildAt(1)).getChildCount());
		((ViewGroup) grid.getChildAt(1)).getChildAt(2).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(".doublelist.DoublieListActivity", next.getComponent().getShortClassName());
		assertEquals("11", next.getStringExtra("id"));
	}

	@Test
	public void adContainerShowsOnRenderAndGoesOnFailure() {
		MainActivity home = start(null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ad_container).getVisibility());
		// The render-failure callback is called directly; it must hide the container that the
		// screen showed.
		new AdRenderListener(home).onRenderFail();
		assertEquals(View.GONE, home.findViewById(R.id.ad_container).getVisibility());
	}

	@Test
	public void menuItemsOfFirstLaunchOfNewVersionDoTheirActions() throws Exception {
		MainActivity home = start(null);
		// The first start of a version lists the mall, which puts clearing the cache at position
		// 3.
		assertEquals("[我的收藏, 分享, 商城, 清除缓存]", menu(home).toString());
		tap(home, 0);
		assertEquals(".collect.CollectActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
		// The default ProxySelector is shared by the whole JVM, so it is restored in finally.
		ProxySelector direct = ProxySelector.getDefault();
		// the share image comes from an outside host: send it to a closed loopback port, noting who asks for it
		List<Thread> fetchers = new CopyOnWriteArrayList<>();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if ("cdn.example".equals(uri.getHost())) {
					fetchers.add(Thread.currentThread());
				}
				// Every request goes to port 1 on the loopback address, where nothing listens, so
				// the image fetch fails quickly and never reaches the network; the share must
				// still start its chooser.
				return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			tap(home, 1);
			// The share starts its chooser only after the image fetch, which runs on another
			// thread, so the test waits for it.
			Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);
		} finally {
			ProxySelector.setDefault(direct);
		}
		assertFalse(fetchers.isEmpty());
		// The image must have been requested, and not from the main looper's thread.
		assertFalse(fetchers.contains(getMainLooper().getThread()));
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.endsWith(UrlConstants.DOWNLOAD_PATH));
		tap(home, 2);
		Intent mall = shadowOf(home).getNextStartedActivity();
		assertEquals("商城", mall.getStringExtra("title"));
		assertEquals(ServerConfig.baseUrl + UrlConstants.APPWALL_PATH, mall.getStringExtra("url"));
		assertCacheClearedBy(home, 3);
	}

	@Test
	public void secondStartOfSameVersionHasNoMallAndClearsCacheAtPosition2() throws Exception {
		// The first start records the version, so on the second start the mall is gone and
		// clearing the cache moves up to position 2.
		start(null);
		MainActivity home = start(null);
		assertEquals("[我的收藏, 分享, 清除缓存]", menu(home).toString());
		assertCacheClearedBy(home, 2);
	}

	@Test
	public void backExitsOnlyOnSecondPressWithinTwoSeconds() throws Exception {
		MainActivity home = start(null);
		// The first press only shows the toast. After a 2.1 s real sleep, the second press again
		// counts as a first one, so the third press, sent right away, finishes the screen.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		Thread.sleep(2100);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void pushJumpReachesLinkFactoryAndStartIsRecorded() {
		// The jump link travels in the push extra and must be opened as LinkFactory opens it, here
		// a grid for id "3".
		MainActivity home = start(new Intent(app, MainActivity.class)
				.putExtra(PushJumpHandleActivity.EXTRA_JUMP, "babyeat://grid?id=3&name=健康食疗"));
		assertGrid(shadowOf(home).getNextStartedActivity(), "健康食疗", "3");
		// The start must have stored a last-open time in the push_time preferences.
		assertTrue(app.getSharedPreferences("push_time", 0).getLong("last_open_time", 0) > 0);
		assertTrue(UsageStore.getRecordedVersions(app).contains("1.0"));
	}

	/**
	 * Builds and sets up the home screen with the given intent, or with none when it is null.
	 */
	private MainActivity start(Intent intent) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// The banner timer runs until the screen is destroyed, and a tick's fling never ends while Robolectric idles
		Waits.until(() -> home.bannerView.getChildCount() == 2);
		((BannerGallery) home.bannerView.getChildAt(0)).stopTimer();
		return home;
	}

	private static void assertGrid(Intent intent, String name, String id) {
		assertEquals(".grid.GridActivity", intent.getComponent().getShortClassName());
		assertEquals(name, intent.getStringExtra("themeName"));
		assertEquals(id, intent.getStringExtra("themeId"));
	}

	/**
	 * Clicks the menu button, then takes the list from the newest popup window, so each call opens
	 * the menu again.
	 */
	private ListView popupList(MainActivity home) {
		home.findViewById(R.id.menu_button).performClick();
		return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
	}

	private List<String> menu(MainActivity home) {
		ListView list = popupList(home);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			labels.add(((PopupItem) list.getItemAtPosition(i)).getLabel());
		}
		return labels;
	}

	/**
	 * Clicks a row with no view, using its position as the id, as the list itself reports a tap.
	 */
	private void tap(MainActivity home, int position) {
		popupList(home).performItemClick(null, position, position);
	}

	/**
	 * A file named img_0 is created in the cache directory; the menu entry at this position must
	 * delete it.
	 */
	private void assertCacheClearedBy(MainActivity home, int position) throws Exception {
		File cached = new File(home.getCacheDir(), "img_0");
		assertTrue(cached.createNewFile());
		tap(home, position);
		assertFalse(cached.exists());
	}
}
