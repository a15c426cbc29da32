/*
 * Opens a web page in the shared H5 activity, supplying this app's back icon and its loading
 * animation and text.
 */
package com.elrara.apps.babyeat.browser;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.elrara.apps.babyeat.R;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;

public class BrowserActivity extends H5Activity {
	/**
	 * Passes the page title and address as intent extras under the keys title and url, then starts
	 * this activity from the caller.
	 */
	public static void start(Activity activity,String title,String url){
		Intent intent = new Intent(activity, BrowserActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
	@Override
	protected void setBackIcon(ImageButton backIcon) {
		backIcon.setImageResource(R.drawable.pic_back);	
	}
	@Override
	protected void setLoadingStyle(H5LoadingView loadingView) {
		loadingView.setLoadingDrawable(R.drawable.loading_web);
		loadingView.setLoadingStr("\u6b63\u5728\u52a0\u8f7d\u4e2d");	
	}
}
