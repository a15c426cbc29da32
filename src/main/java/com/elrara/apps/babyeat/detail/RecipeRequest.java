/*
 * Sends a request to "/v1/get_recipe.json" with the recipe id as parameter "id" and passes the
 * outcome to the given JsonCallback.
 */
package com.elrara.apps.babyeat.detail;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.JsonCallback;

public class RecipeRequest {

	public static void requestRecipe(Context context, String id, JsonCallback callback) {
		ApiRequest request = ApiRequest.create(context, "/v1/get_recipe.json", callback);
		request.addParam("id", id);
		request.send();
	}

}
