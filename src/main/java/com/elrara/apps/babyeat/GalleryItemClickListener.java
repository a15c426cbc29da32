/*
 * On a banner tap, reports a click for the item's id through RecipeUpdateApi, then opens the
 * item's link through LinkFactory using the adapter's activity.
 */
package com.elrara.apps.babyeat;

import android.view.View;

import com.elrara.apps.babyeat.banner.ArticleEntity;

class GalleryItemClickListener implements View.OnClickListener {

	final GalleryAdapter adapter;
	final ArticleEntity item;

	GalleryItemClickListener(GalleryAdapter adapter, ArticleEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		RecipeUpdateApi.updateBannerClick(adapter.activity, item.getId(), null);
		LinkFactory.execute(adapter.activity, item.getLink());
	}

}
