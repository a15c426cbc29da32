/*
 * Robolectric tests of the favourites screen. Each test saves one entry through CollectStore,
 * drops the store singleton, and builds CollectActivity, so the grid can only show what was
 * written to the file. The first test follows a tap into DetailActivity and hands its result back,
 * checking the new click count in the cell and in the reloaded store. The second walks the
 * long-press dialog, where positive_bt keeps the entry and negative_bt deletes it, then restarts
 * to check that the removal was saved.
 */
package com.elrara.apps.babyeat.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.Waits;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.detail.DetailActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

	// CollectStore is a static singleton; dropping it makes the next getInstance read the saved file, as a new process does.
	@Before
	public void newProcess() throws Exception {
		restart();
	}

	/**
	 * Clears the private static field by reflection. Any store fetched before this keeps its
	 * in-memory entries, so each check that must read the file calls this first.
	 */
	private static void restart() throws Exception {
		Field f = CollectStore.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * The entry starts with click count 0, so a later count above 0 can only have come from the
	 * detail screen's load.
	 */
	private static CollectActivity favouriteAndRestart() throws Exception {
		CollectStore.getInstance(RuntimeEnvironment.getApplication()).addEntry(new BriefEntity("116", "苹果泥", 0, ""));
		restart();
		return Robolectric.buildActivity(CollectActivity.class).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void savedFavouriteShowsAndItsDetailResultUpdatesIt() throws Exception {
		CollectActivity c = favouriteAndRestart();
		GridView grid = c.findViewById(R.id.gridView);
		assertEquals(View.GONE, c.findViewById(R.id.pageTip).getVisibility());
		assertEquals("苹果泥", text(grid.getAdapter().getView(0, null, grid), R.id.title_text_view));
		// The item click captures the intent the screen sends, which is then used to build the
		// detail screen.
		grid.performItemClick(null, 0, 0);
		Intent sent = shadowOf(c).getNextStartedActivity();
		DetailActivity d = Robolectric.buildActivity(DetailActivity.class, sent).setup().get();
		CheckBox favourite = d.findViewById(R.id.favorite);
		// The test waits for the checkbox to be enabled, which marks the detail load as applied;
		// it is then checked because id 116 is in the store.
		Waits.until(favourite::isEnabled);
		assertTrue(favourite.isChecked());
		// Finishing sets the result intent; its entity carries the count the server reported.
		d.finish();
		Intent back = shadowOf(d).getResultIntent();
		long clicks = ((BriefEntity) back.getSerializableExtra("articleEntity")).getClickCount();
		assertTrue(clicks > 0);
		// The result is delivered by hand, standing in for the return to this screen. The cell
		// must then show the new count, and after a restart the store file holds it too.
		shadowOf(c).receiveResult(sent, shadowOf(d).getResultCode(), back);
		assertEquals(clicks + "人都在关注", text(grid.getAdapter().getView(0, null, grid), R.id.click_count_text_view));
		restart();
		assertEquals(clicks, CollectStore.getInstance(c).getEntries().get(0).getClickCount());
	}

	@Test
	public void longPressAsksAndOnlyYesDeletes() throws Exception {
		CollectActivity c = favouriteAndRestart();
		GridView grid = c.findViewById(R.id.gridView);
		// The listener is called directly with a null view, as only the position is used here.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("删除此条收藏？ 否 是", text(ask.getWindow().getDecorView(), R.id.message_tv) + " "
				+ text(ask.getWindow().getDecorView(), R.id.positive_bt) + " " + text(ask.getWindow().getDecorView(), R.id.negative_bt));
		// Clicking positive_bt (the first button label in the asserted text) only closes the
		// dialog; the entry stays.
		ask.findViewById(R.id.positive_bt).performClick();
		assertFalse(ask.isShowing());
		assertEquals(1, grid.getCount());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		// Clicking negative_bt removes the only entry, so the grid is empty and the page tip
		// returns.
		ShadowDialog.getLatestDialog().findViewById(R.id.negative_bt).performClick();
		assertEquals(0, grid.getCount());
		View tips = c.findViewById(R.id.pageTip);
		assertEquals(View.VISIBLE, tips.getVisibility());
		assertTrue(text(tips, R.id.title).startsWith("哎呀！你还没有收藏任何东西哦！"));
		// A fresh store and activity still show the tip, so the deletion reached the file.
		restart();
		c = Robolectric.buildActivity(CollectActivity.class).setup().get();
		assertEquals(View.VISIBLE, c.findViewById(R.id.pageTip).getVisibility());
	}
}
