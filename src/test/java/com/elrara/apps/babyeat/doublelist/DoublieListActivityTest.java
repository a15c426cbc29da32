/*
 * Robolectric tests of the two-level recipe list, opened through DoublieListActivity.start from a
 * plain host activity. Each tab of the radio group shows one group's recipes; the tests compare
 * the adapter's ids as a space-joined string. They switch tabs, return a deleted entity as a
 * detail result, and page with load more. Failures come from pointing ServerClient at a closed
 * port, and restoreServer reinstates ServerConfig.baseUrl after each test. The second test uses
 * its own server with a larger group, and the third checks that a late reply for a left tab is
 * dropped.
 */
package com.elrara.apps.babyeat.doublelist;

import static android.os.Looper.getMainLooper;
import static com.elrara.apps.babyeat.Views.pull;
import static com.elrara.apps.babyeat.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.Waits;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.config.ServerConfig;
import com.elrara.libs.server.ServerClient;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class DoublieListActivityTest {

	/**
	 * ServerClient keeps its URL across tests, so each test starts from the configured one.
	 */
	@After
	public void restoreServer() {
		ServerClient.init(null, ServerConfig.baseUrl, null);
	}

	@Test
	public void tabsKeepTheirPagesAndRowsOpenDetail() {
		DoublieListActivity a = open("5");
		ViewGroup tabs = a.findViewById(R.id.radioGroup);
		// Opening with "5" selects the second tab; in the sample data its rows are 116 and 117,
		// and the first tab's are 115 and 116.
		assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
		Waits.until(() -> ids(a).equals("116 117"));
		tabs.getChildAt(0).performClick();
		Waits.until(() -> ids(a).equals("115 116"));
		// Back on the first tab its rows are still there, without a new request.
		tabs.getChildAt(1).performClick();
		// This is checked without waiting, so the rows must already be there when the tab is
		// selected.
		assertEquals("116 117", ids(a));
		assertEquals(View.GONE, a.findViewById(R.id.statusContainer).getVisibility());

		// The pull-to-refresh wrapper holds the real ListView; idling lets its children be laid
		// out before they are clicked.
		ListView list = (ListView) a.listView.getRefreshableView();
		shadowOf(getMainLooper()).idle();
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent sent = shadowOf(a).getNextStartedActivity();
		BriefEntity e = (BriefEntity) sent.getSerializableExtra("articleEntity");
		assertEquals("117", e.getId());
		// The entity comes back marked deleted with result 2001. The row then shows the deleted
		// hint, and a second click starts nothing.
		e.setIsDeleted(true);
		shadowOf(a).receiveResult(sent, 2001, new Intent().putExtra("articleEntity", e));
		shadowOf(getMainLooper()).idle();
		assertEquals(a.getString(R.string.deleted_hint), text(list.getChildAt(1), R.id.textView2));
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertNull(shadowOf(a).getNextStartedActivity());

		// The third child of the title bar's header finishes the screen.
		header(a).getChildAt(2).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void loadMoreAppendsTheNextPageAndRetriesAFailedOne() throws Exception {
		// The sample age groups fit on one page, so a server with a 12-recipe group "4" is started.
		JSONArray recipes = new JSONArray();
		// Twelve recipes with ids 0 to 11, all in group "4": a first page of ten and a second of
		// two.
		for (int i = 0; i < 12; i++) {
			recipes.put(new JSONObject().put("id", "" + i).put("title", "t").put("click_count", 0).put("figure", "f")
					.put("categories", new JSONArray().put("4")).put("content", new JSONArray()));
		}
		// The data file is temporary, and the server started on it is stopped in finally.
		File data = File.createTempFile("recipes", ".json");
		data.deleteOnExit();
		Files.writeString(data.toPath(), new JSONObject().put("banners", new JSONArray()).put("recipes", recipes).toString());
		RecipeServer server = RecipeServer.start(data);
		ServerClient.init(null, server.baseUrl(), null);
		try {
			DoublieListActivity a = open("4");
			ListView list = (ListView) a.listView.getRefreshableView();
			Waits.until(() -> a.adapter.getCount() == 10);
			shadowOf(getMainLooper()).idle();
			// A failed page: a toast, the rows stay, and nothing more is asked while row 9 stays in view.
			ServerClient.init(null, "http://127.0.0.1:1", null);
			// Selecting row 9, the last of the first page, asks for the next page, which fails at
			// the closed port.
			list.setSelection(9);
			Waits.until(() -> ShadowToast.getLatestToast() != null);
			ServerClient.init(null, server.baseUrl(), null);
			// Gives any repeated request time to go out; the count stays at 10.
			Thread.sleep(300);
			shadowOf(getMainLooper()).idle();
			assertEquals(10, a.adapter.getCount());
			// Row 9 brought into view again asks for the same offset.
			list.setSelection(0);
			shadowOf(getMainLooper()).idle();
			list.setSelection(9);
			Waits.until(() -> a.adapter.getCount() == 12);
			assertEquals("0 1 2 3 4 5 6 7 8 9 10 11", ids(a));
		} finally {
			server.stop();
		}
	}

	@Test
	public void staleRepliesFailuresEmptyGroupAndBack() throws Exception {
		DoublieListActivity a = open("4");
		ViewGroup tabs = a.findViewById(R.id.radioGroup);
		View status = a.findViewById(R.id.statusContainer);
		Waits.until(() -> ids(a).equals("115 116"));
		// Tab 5 is left before its reply arrives; the reply must not land in tab 4.
		tabs.getChildAt(1).performClick();
		tabs.getChildAt(0).performClick();
		Thread.sleep(500); // lets that reply arrive
		// Delivers the reply for the tab that was left.
		shadowOf(getMainLooper()).idle();
		assertEquals("115 116", ids(a));

		// Failures: with rows only a toast, without rows the error state.
		ServerClient.init(null, "http://127.0.0.1:1", null);
		// A pull asks for the first page again; it fails, but this tab already has rows, so only
		// the toast shows and the status view stays hidden.
		pull(a.listView);
		Waits.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals(a.getString(R.string.activity_doublie_list_failed), ShadowToast.getTextOfLatestToast());
		assertEquals("115 116", ids(a));
		assertEquals(View.GONE, status.getVisibility());
		// The second tab never kept its reply, so it has no rows, and its failed load shows the
		// error title.
		tabs.getChildAt(1).performClick();
		Waits.until(() -> text(status, R.id.title).equals("网络错误，请稍后重试"));
		assertEquals(View.VISIBLE, status.getVisibility());

		ServerClient.init(null, ServerConfig.baseUrl, null);
		// The third tab's group has no recipes, so the status view shows the empty tip.
		tabs.getChildAt(2).performClick();
		Waits.until(() -> text(status, R.id.title).equals(a.getString(R.string.empty_tip)));
		// The header's first child also finishes the screen.
		header(a).getChildAt(0).performClick();
		assertTrue(a.isFinishing());
	}

	private static DoublieListActivity open(String id) {
		Activity host = Robolectric.setupActivity(Activity.class);
		DoublieListActivity.start(host, id);
		// The intent the host started is the one the screen is built from, so its extras are the
		// ones start sets.
		return Robolectric.buildActivity(DoublieListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	/**
	 * Each id is added with a leading space, which trim removes; an empty adapter gives "".
	 */
	private static String ids(DoublieListActivity a) {
		String ids = "";
		for (int i = 0; i < a.adapter.getCount(); i++) {
			ids += " " + ((BriefEntity) a.adapter.getItem(i)).getId();
		}
		return ids.trim();
	}

	/**
	 * The header is the first child of the title bar.
	 */
	private static ViewGroup header(Activity a) {
		return (ViewGroup) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(0);
	}
}
