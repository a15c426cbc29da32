/*
 * Opens an image item's link through LinkFactory when the image is tapped, ignoring empty or null
 * links. The list's context is cast to Activity, so the list must be hosted in an Activity.
 */
package com.elrara.apps.babyeat.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elrara.apps.babyeat.LinkFactory;

class LinkClickListener implements View.OnClickListener {
	
	final ContentAdapter adapter;
	final ImageItem item;
	final ViewGroup parent;
	
	LinkClickListener(ContentAdapter adapter, ImageItem item, ViewGroup parent) {
		this.adapter = adapter;
		this.item = item;
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(item.getLink())) {
			LinkFactory.execute((Activity) parent.getContext(), item.getLink());
		}
	}
	
}
