// Stand-in for the maker's web page screen: a title bar (back button, "title" extra) over a WebView
// loading the "url" extra, with an H5LoadingView shown until the page finishes.
package com.elrara.libs.h5;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.libs.common.BaseActivity;

public abstract class H5Activity extends BaseActivity {

	protected abstract void setBackIcon(ImageButton backIcon);

	protected abstract void setLoadingStyle(H5LoadingView loadingView);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
		int match = ViewGroup.LayoutParams.MATCH_PARENT;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		ImageButton back = new ImageButton(this);
		back.setImageResource(android.R.drawable.ic_media_previous);
		back.setBackgroundColor(Color.TRANSPARENT);
		back.setOnClickListener(v -> finish());
		bar.addView(back, new LinearLayout.LayoutParams(wrap, wrap));
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("title"));
		title.setSingleLine(true);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		bar.addView(title, new LinearLayout.LayoutParams(0, wrap, 1f));
		root.addView(bar, new LinearLayout.LayoutParams(match, wrap));

		FrameLayout content = new FrameLayout(this);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		H5LoadingView loadingView = new H5LoadingView(this);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				loadingView.setVisibility(View.GONE);
			}
		});
		content.addView(webView, new FrameLayout.LayoutParams(match, match));
		content.addView(loadingView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
		root.addView(content, new LinearLayout.LayoutParams(match, 0, 1f));

		setContentView(root);
		setBackIcon(back);
		setLoadingStyle(loadingView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
