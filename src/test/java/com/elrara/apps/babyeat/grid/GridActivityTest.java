/*
 * Robolectric tests of GridActivity, a pull-to-refresh grid of one category's recipes opened
 * through GridActivity.start. The first test walks a whole session on category "1": the first page
 * of ten, a detail handed back deleted, and a failed next page retried. It then loads the last
 * page, holds a pull on a silent socket and reloads. The second covers an empty category and a
 * first page that fails and is retried from its button. The state and footer texts are compared
 * with string resources, and restoreServer reinstates ServerConfig.baseUrl after each test.
 */
package com.elrara.apps.babyeat.grid;

import static android.os.Looper.getMainLooper;
import static com.elrara.apps.babyeat.Views.pull;
import static com.elrara.apps.babyeat.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.Waits;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.config.ServerConfig;
import com.elrara.apps.babyeat.detail.DetailActivity;
import com.elrara.libs.server.ServerClient;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

	@After
	public void restoreServer() {
		ServerClient.init(null, ServerConfig.baseUrl, null);
	}

	@Test
	public void pagesOpensDetailTakesItsResultAndPullReloads() throws Exception {
		GridActivity a = open("1");
		GridView g = (GridView) a.gridView.getRefreshableView();
		// Waits for the ten first-page entities and laid-out cells; the hidden state container
		// shows the load succeeded.
		Waits.until(() -> a.entities.size() == 10 && g.getChildCount() > 0);
		assertEquals(View.GONE, a.findViewById(R.id.state_container).getVisibility());
		assertEquals("辅食添加的顺序", text(g.getChildAt(1), R.id.title_text_view));

		// Position 1 is the cell for recipe 102, as the intent's entity shows.
		g.performItemClick(g.getChildAt(1), 1, 1);
		Intent sent = shadowOf(a).getNextStartedActivity();
		BriefEntity e = (BriefEntity) sent.getSerializableExtra("articleEntity");
		assertEquals(DetailActivity.class.getName(), sent.getComponent().getClassName());
		assertEquals("102", e.getId());
		// The detail hands it back deleted (request 1001, result 2001): the cell says so, a tap opens nothing.
		e.setIsDeleted(true);
		shadowOf(a).receiveResult(sent, 2001, new Intent().putExtra("articleEntity", e));
		shadowOf(getMainLooper()).idle();
		// The deleted entity marks its cell and makes the next click start nothing.
		assertEquals(View.VISIBLE, g.getChildAt(1).findViewById(R.id.deleted_text_view).getVisibility());
		g.performItemClick(g.getChildAt(1), 1, 1);
		assertNull(shadowOf(a).getNextStartedActivity());

		// A failed next page keeps the offset and load-more, and asks nothing more while the last item stays in view.
		ServerClient.init(null, "http://127.0.0.1:1", null);
		// Bringing the last cell into view asks for the next page from the closed port; the
		// footer's tip is then waited on.
		g.setSelection(g.getCount() - 1);
		View footer = a.gridView.getVisibleFooterLayout().getView();
		Waits.until(() -> text(footer, R.id.text_bottom_tip).equals(a.getString(R.string.bottom_text_done)));
		ServerClient.init(null, ServerConfig.baseUrl, null);
		// Gives any repeated request time to go out; the list stays at ten.
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertEquals(10, a.entities.size());
		g.setSelection(0);
		shadowOf(getMainLooper()).idle();

		// The last item coming into view again loads the same offset; hasMore 0 ends it.
		g.setSelection(g.getCount() - 1);
		// The retry appends two entities, so index 10 is the first of the second page, recipe 111;
		// the load-more listener is then removed.
		Waits.until(() -> a.entities.size() == 12);
		assertEquals("111", a.entities.get(10).getId());
		assertNull(a.gridView.getOnLastItemVisibleListener());

		// While a pull's first page is on its way, the last item in view asks for no next page.
		try (ServerSocket hold = new ServerSocket(0)) {
			ServerClient.init(null, "http://127.0.0.1:" + hold.getLocalPort(), null);
			// At the top, a pull sends the first-page request to the silent socket. Scrolling to
			// the last cell then must not add a second request, as onlyOneRequest checks.
			g.setSelection(0);
			shadowOf(getMainLooper()).idle();
			pull(a.gridView);
			g.setSelection(g.getCount() - 1);
			shadowOf(getMainLooper()).idle();
			Waits.onlyOneRequest(hold);
		}
		// Once the held socket closes, the pull fails and the footer shows the error tip.
		Waits.until(() -> text(footer, R.id.text_bottom_tip).equals(a.getString(R.string.bottom_text_error)));

		// Back at the top, a pull past the header reloads the first page alone.
		ServerClient.init(null, ServerConfig.baseUrl, null);
		g.setSelection(0);
		shadowOf(getMainLooper()).idle();
		// The reload replaces the twelve entities with the first page's ten.
		pull(a.gridView);
		Waits.until(() -> a.entities.size() == 10);
	}

	@Test
	public void emptyCategoryAndFailedFirstPageWithRetry() {
		// Category "3" has no recipes, so the state container shows the empty tip.
		GridActivity empty = open("3");
		Waits.until(() -> text(empty.findViewById(R.id.state_container), R.id.title).equals(empty.getString(R.string.empty_tip)));

		// The first page fails, so the state container shows the error tip and its action button.
		ServerClient.init(null, "http://127.0.0.1:1", null);
		GridActivity a = open("1");
		View button = a.findViewById(R.id.action_btn);
		Waits.until(() -> button.getVisibility() == View.VISIBLE);
		assertEquals(a.getString(R.string.error_tip), text(a.findViewById(R.id.state_container), R.id.title));
		ServerClient.init(null, ServerConfig.baseUrl, null);
		// The button asks for the first page again, and with the real server back it loads ten
		// entities and hides the state container.
		button.performClick();
		Waits.until(() -> a.entities.size() == 10);
		assertEquals(View.GONE, a.findViewById(R.id.state_container).getVisibility());
	}

	/**
	 * The intent is built by GridActivity.start with a category name and id, as the app opens the
	 * screen.
	 */
	private static GridActivity open(String id) {
		Activity host = Robolectric.setupActivity(Activity.class);
		GridActivity.start(host, "分类", id);
		return Robolectric.buildActivity(GridActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}
}
