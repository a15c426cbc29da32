/*
 * A row of dot images, one per banner item; setPosition shows the selected icon on one dot and the
 * normal icon on all the others. setLength must run before setPosition has any effect, since it
 * creates the dots and sets the count that the loop uses.
 */
package com.elrara.apps.babyeat.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 进度页标
 */
public class PageIndicator extends LinearLayout {

	private int normalIcon = android.R.drawable.presence_invisible;
	private int selectedIcon = android.R.drawable.presence_online;

	private ImageView[] dots = null;

	private int count;

	public PageIndicator(Context context, int normalIcon, int selectedIcon) {
		super(context);
		this.normalIcon = normalIcon;
		this.selectedIcon = selectedIcon;

		this.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		this.setPadding(20, 0, 20, 0);
	}

	public void setLength(int count) {
		this.count = count;

		// Each call discards the old dots and builds count new ones in the normal state; padding
		// and margins are in pixels.
		dots = new ImageView[count];

		this.removeAllViews();

		for (int i = 0; i < this.count; i++) {
			dots[i] = new ImageView(getContext());

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = 8;
			params.bottomMargin = 10;

			dots[i].setImageResource(normalIcon);

			this.addView(dots[i], params);
		}
	}

	public void setPosition(int index) {
		for (int i = 0; i < count; i++) {
			// An index outside 0..count-1 leaves every dot normal.
			if (i == index) {
				dots[i].setImageResource(selectedIcon);
			} else {
				dots[i].setImageResource(normalIcon);
			}
		}

		invalidate();
	}
}
