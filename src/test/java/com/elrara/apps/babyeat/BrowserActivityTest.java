/*
 * Opens a webview link through LinkFactory from a bare activity, starts BrowserActivity with the
 * intent that was recorded, and checks the screen: the link's title, the decoded URL loaded into
 * the WebView, the back icon, and the loading view, which must stay visible until the page reports
 * it has finished.
 */
package com.elrara.apps.babyeat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrara.apps.babyeat.browser.BrowserActivity;
import com.elrara.libs.h5.H5LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	@Test
	public void showsLinkTitleBackIconAndLoadingUntilPageFinishes() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		// The url parameter is percent-encoded so its own colon and slashes do not split the link;
		// the WebView must receive it decoded.
		LinkFactory.execute(caller, "babyeat://webview?title=喂养指南&url=http%3A%2F%2Fexample.com%2Fguide.html");
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
				shadowOf(caller).getNextStartedActivity()).setup().get();
		View root = browser.findViewById(android.R.id.content);
		assertEquals("喂养指南", find(root, TextView.class).getText().toString());
		WebView web = find(root, WebView.class);
		assertEquals("http://example.com/guide.html", shadowOf(web).getLastLoadedUrl());
		ImageButton back = find(root, ImageButton.class);
		assertEquals(R.drawable.pic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
		H5LoadingView loading = find(root, H5LoadingView.class);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals("正在加载中", find(loading, TextView.class).getText().toString());
		// The WebView loads nothing under Robolectric, so the end of loading is simulated by
		// calling the registered client directly.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://example.com/guide.html");
		assertEquals(View.GONE, loading.getVisibility());
	}

	/**
	 * Pre-order depth-first search that returns the first view of the type, or null. The title
	 * assertion relies on the title TextView being the first TextView found under the content
	 * view.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
