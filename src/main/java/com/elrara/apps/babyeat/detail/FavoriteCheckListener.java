/*
 * Reacts to the favorite checkbox. Checking copies the loaded recipe's click count onto the
 * article, stores the article in the local collection and reports 1 to the server. Unchecking
 * removes it locally and reports 0. Both cases show a toast.
 */
package com.elrara.apps.babyeat.detail;

import android.widget.CompoundButton;

import com.elrara.apps.babyeat.RecipeUpdateApi;
import com.utilkit.android.base.ui.ToastUtils;

class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {

	final DetailActivity activity;
		
	FavoriteCheckListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isCollected) {
		if (isCollected) {
			ToastUtils.show(activity, "收藏成功");
			
			activity.article.setClickCount(activity.recipe.getClickCount());
			activity.collectManager.addEntry(activity.article);
			
			RecipeUpdateApi.updateCollect(activity, activity.article.getId(), 1, null);
			
		} else {
			ToastUtils.show(activity, "已取消收藏");
			
			activity.collectManager.removeEntry(activity.article);
			RecipeUpdateApi.updateCollect(activity, activity.article.getId(), 0, null);
			
		}
	}

}
