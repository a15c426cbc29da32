/*
 * Sends recipe collect, recipe share and banner click updates to the server: each static method
 * builds an ApiRequest for its endpoint with the caller's JsonCallback, adds the id (plus an
 * action code for collects) as string parameters, then sends it.
 */
package com.elrara.apps.babyeat;

import android.content.Context;
import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.JsonCallback;

public class RecipeUpdateApi {
    public static void updateCollect(Context context, String id, int action, JsonCallback callback){
        ApiRequest request = ApiRequest.create(context, "/v1/update_recipe_collect.json", callback);
        request.addParam("id", id);
        // The action is sent as its decimal string (2 becomes "2"), and no range check is made
        // here.
        request.addParam("action", String.valueOf(action));
        request.send();
    }

    public static void updateShare(Context context, String id, JsonCallback callback){
        ApiRequest request = ApiRequest.create(context, "/v1/update_recipe_share.json", callback);
        request.addParam("id", id);
        request.send();
    }

    public static void updateBannerClick(Context context, String id, JsonCallback callback){
        ApiRequest request = ApiRequest.create(context, "/v1/update_banner_click.json", callback);
        request.addParam("id", id);
        request.send();
    }
}
