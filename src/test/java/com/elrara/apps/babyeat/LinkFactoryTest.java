package com.elrara.apps.babyeat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.browser.BrowserActivity;
import com.elrara.apps.babyeat.detail.DetailActivity;
import com.elrara.apps.babyeat.grid.GridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkFactoryTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh caller with no recorded
	 * intents.
	 */
	private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void babyeatLinksDoTheirActions() {
		Intent web = open("babyeat://webview?title=喂养指南&url=http%3A%2F%2Fexample.com%2Fguide.html", BrowserActivity.class);
		assertEquals("喂养指南", web.getStringExtra("title"));
		assertEquals("http://example.com/guide.html", web.getStringExtra("url"));
		Intent grid = open("babyeat://grid?id=1&name=妈妈学堂", GridActivity.class);
		assertEquals("妈妈学堂", grid.getStringExtra("themeName"));
		assertEquals("1", grid.getStringExtra("themeId"));
		// The spaces around this link must not stop it from opening the detail screen with the id
		// and name as a BriefEntity.
		BriefEntity entity = (BriefEntity) open(" babyeat://detail?id=117&name=南瓜泥 ", DetailActivity.class)
				.getSerializableExtra("articleEntity");
		assertEquals("117 南瓜泥", entity.getId() + " " + entity.getTitle());
		assertTrue(LinkFactory.execute(caller, "babyeat://market?package=com.x"));
		assertEquals("market://details?id=com.x", shadowOf(caller).getNextStartedActivity().getDataString());
		assertTrue(LinkFactory.execute(caller, "babyeat://upgrade"));
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		// The two downloads give title and desc in opposite orders, so the parameters must be read
		// by name; they are read back below as requests 0 and 1, in the order they were enqueued.
		assertTrue(LinkFactory.execute(caller, "babyeat://download?url=http%3A%2F%2Fexample.com%2Fa.apk&title=A&desc=new"));
		assertTrue(LinkFactory.execute(caller, "babyeat://download?url=http%3A%2F%2Fexample.com%2Fb.apk&desc=old&title=B"));
		assertEquals("http://example.com/a.apk A new", download(0));
		assertEquals("http://example.com/b.apk B old", download(1));
	}

	@Test
	public void otherSchemesOpenTheBrowserOrToastWithoutOne() {
		assertTrue(LinkFactory.execute(caller, "http://example.com/guide.html"));
		Intent view = shadowOf(caller).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/guide.html", view.getDataString());
		// From here Robolectric throws when no activity matches an intent, as none is registered
		// for http links; execute must still return true and show the no-browser toast.
		shadowOf(caller.getApplication()).checkActivities(true);
		assertTrue(LinkFactory.execute(caller, "http://example.com/guide.html"));
		assertEquals("打开失败，未找到浏览器", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyLinksAndLinksWithoutUrlGiveFalse() {
		assertFalse(LinkFactory.execute(caller, null));
		assertFalse(LinkFactory.execute(caller, ""));
		// A download with no url and a webview with a title but no url both fail in the same way
		// as an empty link.
		assertFalse(LinkFactory.execute(caller, "babyeat://download"));
		assertFalse(LinkFactory.execute(caller, "babyeat://webview?title=x"));
		// None of the four links may have started anything.
		assertNull(shadowOf(caller).getNextStartedActivity());
	}

	/**
	 * Requires execute to succeed and the next started intent to target the given screen, then
	 * returns that intent for its extras to be checked.
	 */
	private Intent open(String link, Class<?> screen) {
		assertTrue(LinkFactory.execute(caller, link));
		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private String download(long id) {
		DownloadManager.Request request = shadowOf((DownloadManager) caller.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
		return shadowOf(request).getUri() + " " + shadowOf(request).getTitle() + " " + shadowOf(request).getDescription();
	}
}
