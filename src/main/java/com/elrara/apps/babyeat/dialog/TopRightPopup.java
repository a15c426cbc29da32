/*
 * Shows the item list as a dropdown pinned to the window's top-right corner, just below the status
 * bar and the app's custom title bar. configure computes the offsets while the base constructor
 * runs, and showAt applies them with top-right gravity. The offsets are therefore measured from
 * the right and top edges.
 */
package com.elrara.apps.babyeat.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.babyeat.R;
import com.thirdparty.android.lib.util.DensityUtil;

import java.util.List;

public class TopRightPopup extends ListPopup {
	/**
	 * Set inside configure while the base constructor runs; these fields must stay without
	 * initializers, or the computed values would be reset to 0.
	 */
	private int offsetX;
	private int offsetY;
	
	public TopRightPopup(Activity activity, View anchorView, List<PopupItem> items, ItemClickListener listener){
		super(activity, anchorView, items, listener);		
	}

	@Override
	protected void showAt(PopupWindow popupWindow, View anchorView) {
		popupWindow.showAtLocation(anchorView,
				Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
	}

	@Override
	protected void configure(Activity activity) {
		Rect frame = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		// fall back to the system status bar dimension when the frame gives no offset
		if(statusBarHeight==0){
			int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if(resId>0){
				statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
			}
		}
		offsetX = DensityUtil.dpToPx(activity, 3);		
		// For example, a 75-pixel status bar, a 144-pixel custom_bar_height and 3 dp at density 3
		// give 75 + 144 + 9 = 228 pixels.
		offsetY = statusBarHeight + activity.getResources().getDimensionPixelSize(R.dimen.custom_bar_height) + DensityUtil.dpToPx(activity, 3);		
		
	}
	@Override
	protected BaseAdapter createAdapter(Activity activity, List items) {
		
		return new ItemAdapter(activity, items);
	}

	@Override
	protected int getBackgroundResId() {
		return R.drawable.back_panel;
	}

	@Override
	protected void styleList(ListView listView) {
		Context context = listView.getContext();
		listView.getLayoutParams().width = DensityUtil.dpToPx(context, 150);		
		int paddingWidth = DensityUtil.dpToPx(context, 5);
		listView.setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
		listView.setDivider(new ColorDrawable(Color.parseColor("#fed500")));
		// Divider height is in raw pixels, unlike the width and padding, which are converted from
		// dp.
		listView.setDividerHeight(1);
		listView.setSelector(listView.getResources().getDrawable(R.drawable.bun_yellow_item_selector_selectable));		
	}
}
