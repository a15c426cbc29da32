// Stand-in for the maker's header bar: fills the given container (a ViewGroup) with a back button,
// a title and a right-hand "关闭" (close) text, built in code.
package com.elrara.libs.common.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeaderBar {

	private final ImageButton backView;
	private final TextView titleView;
	private final TextView rightView;

	public HeaderBar(View container) {
		ViewGroup group = (ViewGroup) container;
		Context context = group.getContext();
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);

		backView = new ImageButton(context);
		backView.setImageResource(android.R.drawable.ic_media_previous);
		backView.setBackgroundColor(Color.TRANSPARENT);
		bar.addView(backView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		rightView = new TextView(context);
		rightView.setText("\u5173\u95ed");
		rightView.setPadding(padding, padding, padding, padding);
		bar.addView(rightView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		group.addView(bar, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public TextView getTitleView() {
		return titleView;
	}

	public View getRightView() {
		return rightView;
	}

	public void setOnBackClickListener(View.OnClickListener listener) {
		backView.setOnClickListener(listener);
	}
}
