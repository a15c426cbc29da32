/*
 * Routes a link string to an action. execute trims the link and passes babyeat-scheme URIs to
 * dispatch, which picks a handler by authority; every other link opens in an external browser. The
 * handlers read their query parameters and use the static currentActivity, which execute sets
 * before routing and clears afterwards, so they work only inside an execute call.
 */
package com.elrara.apps.babyeat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.browser.BrowserActivity;
import com.elrara.apps.babyeat.detail.DetailActivity;
import com.elrara.apps.babyeat.grid.GridActivity;
import com.elrara.libs.download.Downloader;
import com.elrara.libs.market.MarketHelper;
import com.elrara.libs.upgrade.UpgradeChecker;
import com.utilkit.android.base.ui.ToastUtils;
import com.utilkit.android.base.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LinkFactory {

	private final static String TAG = LinkFactory.class.getSimpleName();

	/**
	 * Holds the activity the handlers use during one execute call; it is null outside that call.
	 */
	private static Activity currentActivity;

	public static boolean execute(Activity activity, String link) {
		Logger.log(TAG, "LinkFactory.execute() link = "+link);
		// A null or empty link returns false before anything is parsed.
		if (link == null || "".equals(link)) return false;
		// The result stays true whenever no exception escapes. That includes an unknown babyeat
		// authority, which dispatch ignores, and a missing browser, which openInBrowser handles
		// itself.
		boolean isSucc = true;
		try {
			link = link.trim();
			currentActivity = activity;
			Uri uri = Uri.parse(link);
			if ("babyeat".equals(uri.getScheme())) {
				dispatch(uri);
			} else {
				openInBrowser(currentActivity, link);
			}	
			currentActivity = null;
		} catch (Exception e) {
			e.printStackTrace();
			isSucc = false;
			// Cleared on failure as well, so a handler that throws does not leave the activity
			// stored.
			currentActivity = null;
		}
		return isSucc;
	}
	
	public static void openInBrowser(Activity activity, String link) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setData(Uri.parse(link));
			activity.startActivity(intent);					
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ToastUtils.show(activity, "打开失败，未找到浏览器");
		}		
	}
	
	/**
	 * URI格式：babyeat://[authority]/[path]?[query]
	 */
	private static void dispatch(Uri uri) {
		String authority = uri.getAuthority();
		// Authorities must match exactly; any other value matches no branch and nothing happens.
		if ("webview".equals(authority)) {
			openWebPage(uri);
		} else if ("upgrade".equals(authority)) {
			checkUpgrade();
		} else if ("download".equals(authority)) {
			download(uri);
		} else if ("market".equals(authority)) {
			openMarket(uri);
		} else if ("grid".equals(authority)) {
			openGrid(uri);
		} else if ("detail".equals(authority)) {
			openDetail(uri);
		}
	}
	
	/**
	 * 打开一个WebView页面，URI格式：[url]?title=xxx&url=xxx
	 */
	private static void openWebPage(Uri uri) {
		String title = uri.getQueryParameter("title");
		String url = uri.getQueryParameter("url");
		try {
			// The url parameter is percent-decoded once more as UTF-8. If decoding fails, the
			// error is only logged and the undecoded value is used.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BrowserActivity.start(currentActivity, title, url);
	}
	
	private static void checkUpgrade() {
		UpgradeChecker.check(currentActivity);
	}
	
	/**
	 * 触发文件下载，URI格式：[url]?url=xxx&title=xxx&desc=xxx
	 */
	private static void download(Uri uri) {
		String query = uri.getQuery(); 
		// All three keys must appear in the query, otherwise nothing is downloaded.
		if (query.indexOf("url=") < 0 ||
				query.indexOf("&title=") < 0 || 
					query.indexOf("&desc=") < 0)
			return;
		
		String url = null;
		String title = null;
		String desc = null;
		// The query is split on whichever key comes first, so title and desc may appear in either
		// order. For example, "url=x&desc=D&title=T" takes the else branch and gives url "x", desc
		// "D" and title "T".
		if (query.indexOf("&title=") < query.indexOf("&desc=")) {
			String[] arr = query.split("&title=");
			url = arr[0].substring("url=".length());
			arr = arr[1].split("&desc=");
			title = arr[0];
			desc = arr[1];
		} else {
			String[] arr = query.split("&desc=");
			url = arr[0].substring("url=".length());
			arr = arr[1].split("&title=");
			desc = arr[0];
			title = arr[1];
		}
		try {
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Downloader.download(currentActivity, url, title, desc);
	}
	
	private static void openMarket(Uri uri) {
		String pkg = uri.getQueryParameter("package");
		MarketHelper.open(currentActivity, pkg);
	}
	
	private static void openGrid(Uri uri) {
		String id = uri.getQueryParameter("id");
		String title = uri.getQueryParameter("name");
		GridActivity.start(currentActivity, title, id);
	}
	
	private static void openDetail(Uri uri) {
		String id = uri.getQueryParameter("id");
		String title = uri.getQueryParameter("name");
		
		BriefEntity entity = new BriefEntity(id, title, 0L, "");
		DetailActivity.start(currentActivity, entity);
	}
	
}
