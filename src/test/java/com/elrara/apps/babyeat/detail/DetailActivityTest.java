/*
 * Robolectric tests of the recipe detail screen against the RecipeServer that TestApplication
 * starts. Each test opens a recipe by putting a BriefEntity in the intent. It waits for the load,
 * then checks the rows, the favourite and share buttons, and the server's per-recipe counters. It
 * finally reads the result intent, code 2001, carrying the entity handed back. The error test
 * points ServerClient at a closed port and then at a socket that never answers, and restores the
 * base URL in finally.
 */
package com.elrara.apps.babyeat.detail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.TestApplication;
import com.elrara.apps.babyeat.Waits;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.collect.CollectStore;
import com.elrara.apps.babyeat.grid.GridActivity;
import com.elrara.libs.server.ServerClient;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/**
	 * Used to read the server's per-kind, per-id counters and its base URL.
	 */
	RecipeServer server;

	// CollectStore is a static singleton; dropping it makes the next getInstance read the (fresh) files, as a new process does.
	@Before
	public void newProcess() throws Exception {
		Field f = CollectStore.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		server = TestApplication.server;
	}

	/**
	 * Only the id decides what is loaded; the other fields are placeholders for the intent.
	 */
	private static DetailActivity open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
				.putExtra("articleEntity", new BriefEntity(id, "南瓜泥", 0, ""));
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private static BriefEntity handedBack(DetailActivity a) {
		assertEquals(2001, shadowOf(a).getResultCode());
		return (BriefEntity) shadowOf(a).getResultIntent().getSerializableExtra("articleEntity");
	}

	@Test
	public void loadsFavouritesSharesAndHandsBack() throws Exception {
		DetailActivity a = open("117");
		// Both the adapter and the header image are set once the reply has been applied, so the
		// test waits for both.
		Waits.until(() -> a.listView.getAdapter() != null && a.headerImage.getDrawable() != null);
		assertEquals("香甜软糯。", a.headerTitle.getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.loading_view).getVisibility());
		// The list has a header and a footer, so its adapter is a HeaderViewListAdapter wrapping
		// the ContentAdapter.
		ContentAdapter rows = (ContentAdapter) ((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter();
		String shown = "";
		// Each row adds its view type and its text, if it has any. For the sample recipe that
		// gives types 0, 1, 0, 1, 2, and the last row, with no text view, adds just "2".
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, a.listView);
			View text = row instanceof TextView ? row : row.findViewById(R.id.text);
			shown += rows.getItemViewType(i) + (text == null ? "" : ((TextView) text).getText().toString()) + " ";
		}
		assertEquals("0材料 1南瓜一小块。 0做法 1蒸熟后压成泥。 2 ", shown);
		// Row 4, the type 2 row, holds the figure whose click opens GridActivity with a theme
		// name.
		rows.getView(4, null, a.listView).findViewById(R.id.figure).performClick();
		Intent grid = shadowOf(a).getNextStartedActivity();
		assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals("营养进补", grid.getStringExtra("themeName"));

		// The store changes at once, as the toast and containsId show, while the server counter is
		// updated later, so only the counter is waited on.
		int collects = server.count("collect", "117");
		a.favoriteBox.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(CollectStore.getInstance(a).containsId("117"));
		Waits.until(() -> server.count("collect", "117") == collects + 1);
		a.favoriteBox.performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(CollectStore.getInstance(a).containsId("117"));
		Waits.until(() -> server.count("collect", "117") == collects);

		int shares = server.count("share", "117");
		// The header and footer share buttons are clicked in turn. The loop then takes the two
		// started choosers in order, and each must wrap a send intent whose text ends in this
		// recipe's share URL.
		a.headerView.findViewById(R.id.button_share2).performClick();
		a.footerView.findViewById(R.id.button_share).performClick();
		for (int i = 0; i < 2; i++) {
			Intent chooser = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "/share.html?id=117"));
		}
		Waits.until(() -> server.count("share", "117") == shares + 2);

		// Back hands the entity back. A direct request for the same recipe then reads the server's
		// count, and the assertion expects the handed-back count to be one below it.
		a.findViewById(R.id.back).performClick();
		try (InputStream in = new URL(server.baseUrl() + "/v1/get_recipe.json?id=117").openStream()) {
			long clicks = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getLong("click_count");
			assertEquals(clicks - 1, handedBack(a).getClickCount());
		}
	}

	@Test
	public void unknownRecipeIsMarkedDeletedAndClosed() {
		// Id 999 is not in the sample data, so the screen finishes itself and hands the entity
		// back marked deleted.
		DetailActivity a = open("999");
		Waits.until(a::isFinishing);
		assertTrue(handedBack(a).isDeleted());
	}

	@Test
	public void otherErrorShowsStateWhoseButtonRetries() throws Exception {
		String base = ServerClient.getBaseUrl();
		// Nothing listens on port 1 on localhost, so the request fails quickly.
		ServerClient.init(null, "http://127.0.0.1:1", null);
		try {
			DetailActivity a = open("101");
			ViewGroup tips = a.findViewById(R.id.loading_view);
			View retry = tips.findViewById(R.id.action_btn);
			Waits.until(() -> retry.getVisibility() == View.VISIBLE);
			assertEquals("加载失败", ((TextView) tips.findViewById(R.id.title)).getText().toString());
			assertNull(a.listView.getAdapter());
			assertFalse(a.favoriteBox.isEnabled());

			// While a retry is on its way the loading view covers the error: a tap where its button was asks nothing more.
			try (ServerSocket hold = new ServerSocket(0)) {
				ServerClient.init(null, "http://127.0.0.1:" + hold.getLocalPort(), null);
				retry.performClick();
				// Lets the retry start and the loading view replace the error state.
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
				// The tap goes through the decor view at the centre of where the button lies, so
				// it reaches whichever view is on top there.
				int[] at = new int[2];
				retry.getLocationInWindow(at);
				for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
					a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
							at[0] + retry.getWidth() / 2f, at[1] + retry.getHeight() / 2f, 0));
				}
				shadowOf(getMainLooper()).idle();
				// Exactly one connection must arrive, and none in the half second after it.
				Waits.onlyOneRequest(hold);
			}
			// After the held socket closes, the test waits for retry_container to be hidden before
			// moving on.
			Waits.until(() -> tips.findViewById(R.id.retry_container).getVisibility() == View.GONE);

			// With the real server back, the same button loads the recipe, which hides the state
			// view and enables the favourite box.
			ServerClient.init(null, base, null);
			retry.performClick();
			Waits.until(() -> a.listView.getAdapter() != null);
			assertEquals(View.GONE, tips.getVisibility());
			assertTrue(a.favoriteBox.isEnabled());
		} finally {
			ServerClient.init(null, base, null);
		}
	}
}
