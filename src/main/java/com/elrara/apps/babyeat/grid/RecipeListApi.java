/*
 * Sends one recipe-list request for a category, starting at an offset. The category and offset go
 * as string parameters, and the callback is handed to the request.
 */
package com.elrara.apps.babyeat.grid;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.JsonCallback;

public class RecipeListApi {
    public static void loadRecipes(Context context, String categoryId, int offset, JsonCallback callback) {
        ApiRequest request = ApiRequest.create(context, "/v1/get_recipe_list.json", callback);
        request.addParam("category", categoryId);
        request.addParam("offset", String.valueOf(offset));
        request.send();
    }
}
