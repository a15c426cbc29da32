/*
 * Handles the recipe request's result for DetailActivity. parse unwraps the "data" object into a
 * RecipeDetail, onSuccess shows it, and onFailure either closes the screen or shows the error
 * state. Both paths return early once the activity is finishing or destroyed, since they touch its
 * views.
 */
package com.elrara.apps.babyeat.detail;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.libs.image.ImageLoader;
import com.elrara.libs.http.JsonCallback;

class RecipeCallback implements JsonCallback {

	final DetailActivity activity;

	RecipeCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		showRecipe((RecipeDetail) result);
	}

	@Override
	public void onFailure(int code, String description) {
		if (activity.isFinishing() || activity.isActivityDestroyed()) {
			return;
		}
		
		// 101: the recipe no longer exists on the server
		if (code == 101) {
			// The article is marked deleted before finish so the caller gets the flag in the
			// result intent.
			activity.article.setIsDeleted(true);
			activity.finish();
		} else {
			activity.stateLayout.showError();
		}
	}

	@Override
	public Object parse(JSONObject json) throws JSONException {
		return parseRecipe(json);
	}

	public void showRecipe(RecipeDetail recipe) {
		if (activity.isFinishing() || activity.isActivityDestroyed()) {
			return;
		}

		activity.recipe = recipe;
		
		activity.article.setClickCount(recipe.getClickCount());
		
		activity.stateLayout.hide();

		activity.headerTitle.setText(recipe.getDigest());
		// Width over height in double; 800 by 600 gives about 1.33.
		activity.headerImage.setWidthHeightRatio((float) (recipe.getFigureWidth()*1.0 / recipe.getFigureHeight()));
		ImageLoader.display(recipe.getFigure(), activity.headerImage, "type_no_default_image");

		// Header and footer are added before setAdapter, which older Android versions require for
		// header views.
		activity.listView.addHeaderView(activity.headerView);
		activity.listView.addFooterView(activity.footerView);
		activity.listView.setAdapter(new ContentAdapter(recipe.getGroups()));

		// Enabled only now because FavoriteCheckListener reads activity.recipe, which was just
		// set.
		activity.favoriteBox.setEnabled(true);
	}

	public RecipeDetail parseRecipe(JSONObject json) throws JSONException {
		return RecipeDetail.parse(json.getJSONObject("data"));
	}

}
