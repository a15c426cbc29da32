package com.elrara.apps.babyeat.detail;

import android.content.Context;

import com.elrara.libs.net.JsonCallback;
import com.elrara.libs.net.JsonRequest;

public class RecipeRequest {

	/**
	 * Sends the id as a parameter; the callback gets both the parsing and the result.
	 */
	public static void requestRecipe(Context context, String id, JsonCallback callback) {
		JsonRequest request = JsonRequest.create(context, "/v1/get_recipe.json", callback);
		request.addParam("id", id);
		request.send();
	}

}
