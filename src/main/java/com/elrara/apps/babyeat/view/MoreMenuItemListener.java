/*
 * Turns an index picked in the "more" popup into the matching MoreMenuHelper action. Using the
 * same flags that built the list, it works out which item sits at indexes 2 and 3.
 */
package com.elrara.apps.babyeat.view;

import android.app.Activity;

import com.elrara.apps.babyeat.dialog.ItemClickListener;

final class MoreMenuItemListener implements ItemClickListener{
	final Activity context;
	final boolean hasMall;
	final boolean hasClearCache;
	
	MoreMenuItemListener(Activity context, boolean hasMall, boolean hasClearCache){
		this.context = context;
		this.hasMall = hasMall;
		this.hasClearCache = hasClearCache;
	}
	
	@Override
	public void onItemSelected(int index) {
		switch (index) {
		case 0:
			MoreMenuHelper.openCollect(context);
			break;

		case 1:
			MoreMenuHelper.showShareDialog(context);
			break;
		
		case 2:
			if(hasMall){
				MoreMenuHelper.openBrowser(context);
			} else if(hasClearCache){
				MoreMenuHelper.clearCache(context);
			}
			break;
		case 3:
			// Index 3 exists only when both optional items were added.
			if(hasClearCache && hasMall){
				MoreMenuHelper.clearCache(context);
			}
			break;
		default:
			break;
		}
	}
}
