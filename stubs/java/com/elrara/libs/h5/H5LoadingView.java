// Stand-in for the maker's web loading indicator: an image above a text, shown while a page loads.
package com.elrara.libs.h5;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class H5LoadingView extends LinearLayout {

	private final ImageView imageView;
	private final TextView textView;

	public H5LoadingView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setLoadingDrawable(int resId) {
		imageView.setImageResource(resId);
	}

	public void setLoadingStr(String text) {
		textView.setText(text);
	}
}
