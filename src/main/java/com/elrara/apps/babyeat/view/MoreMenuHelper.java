/*
 * Builds and shows the top-right "more" popup menu and holds the actions behind its items.
 * showMoreMenu builds the item list and anchors a TopRightPopup on the window's decor view. It
 * passes a MoreMenuItemListener that maps the selected index back to one of the package-private
 * action methods below. That listener works out the index from the same two flags, so the item
 * order here and its switch must change together. Collect and share are always items 0 and 1; mall
 * and clear cache follow only when their flags are set.
 */
package com.elrara.apps.babyeat.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.browser.BrowserActivity;
import com.elrara.apps.babyeat.collect.CollectActivity;
import com.elrara.apps.babyeat.config.ServerConfig;
import com.elrara.apps.babyeat.config.UrlConstants;
import com.elrara.apps.babyeat.dialog.PopupItem;
import com.elrara.apps.babyeat.dialog.TopRightPopup;
import com.elrara.libs.image.ImageLoader;
import com.elrara.libs.share.ShareBoardDialog;
import com.elrara.libs.share.content.ShareContent;
import com.elrara.libs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuHelper {
	public static void showMoreMenu(Activity context, boolean hasMall, boolean hasClearCache){
		List<PopupItem> items = buildMenuItems(context, hasMall, hasClearCache);
		// The decor view spans the whole window, giving the popup an anchor that covers the full
		// screen.
		View anchor = context.getWindow().getDecorView();
		new TopRightPopup(context, anchor, items, new MoreMenuItemListener(context, hasMall, hasClearCache)).show();
	}
	
	private static List<PopupItem> buildMenuItems(Activity context, boolean hasMall, boolean hasClearCache){
		List<PopupItem> items = new ArrayList<PopupItem>();
		items.add(new PopupItem(R.drawable.icon_sid04_0_5, context.getString(R.string.collect)));
        items.add(new PopupItem(R.drawable.icon_sid04_0_7, context.getString(R.string.share)));
        // Optional items shift the positions after them: with hasMall false, clear cache becomes
        // item 2.
        if(hasMall){
        	items.add(new PopupItem(R.drawable.icon_sid04_0_4, context.getString(R.string.tab_mall)));
        }
        if(hasClearCache){
        	items.add(new PopupItem(R.drawable.icon_sid04_0_6, context.getString(R.string.clear_cache)));
        }
		return items;
	}
	
	static void showShareDialog(final Activity context){
		// Bitmap is fetched from a URL on a background thread; the board is shown on the UI thread once it is back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap image = Utils.toBitmap(context, "http://cdn.example/s1/8fe0dd0afa1e470daf00f7b7b96d1ba8.png");
				// UI calls must run on the main thread, so the board is created back on it.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ShareBoardDialog shareBoard = new ShareBoardDialog(context, "");
						ShareContent.apply(shareBoard, context.getString(R.string.green_world),
								context.getString(R.string.eat_plants_feel_good),
								image,
								UrlConstants.DOWNLOAD_PATH);
						// The board is shown even if the bitmap came back null.
						shareBoard.show();
					}
				});
			}
		}).start();
	}
	
	static void openCollect(Activity context){
		 CollectActivity.start(context);
	}
	
	static void openBrowser(Activity context){
        // The mall page URL is the configured server base joined with the app-wall path.
        BrowserActivity.start(context, context.getString(R.string.tab_mall), ServerConfig.baseUrl + UrlConstants.APPWALL_PATH);
	}
	
	static void clearCache(Activity context){
		ImageLoader.clearCache(context);
	}
}
