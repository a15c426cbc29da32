/*
 * Handles the response to a next-page load. Parsing updates the activity's hasMore and offset, and
 * success appends the parsed entities to the existing list. UI work is skipped once the activity
 * is finishing or destroyed.
 */
package com.elrara.apps.babyeat.grid;

import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.http.JsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class NextPageCallback implements JsonCallback {
    final GridActivity activity;

    NextPageCallback(GridActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        appendPage((List<BriefEntity>)result);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseEntities(json);
    }

    /**
     * There is no empty check here, so an empty page just appends nothing. The grid still receives
     * 1 or 0 from the hasMore value parsed from the same response.
     */
    public void appendPage(List<BriefEntity> entities) {
        if (!activity.isFinishing() && !activity.isActivityDestroyed()) {
            activity.gridView.onLoadMoreResult(activity.hasMore ? 1 : 0);
            activity.entities.addAll(entities);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        // A failed page leaves the list, offset and load-more listener unchanged, so bringing the
        // last item into view again asks for the same offset again.
        if (!activity.isFinishing() && !activity.isActivityDestroyed()) {
            activity.gridView.onNoMoreData();
        }
    }

    /**
     * Same parsing as for the first page. The stored offset becomes the start of the following
     * request.
     */
    public List<BriefEntity> parseEntities(JSONObject json) throws JSONException {
        activity.hasMore = json.getInt("hasMore") == 1;
        activity.offset = json.getInt("offset");
        return BriefEntity.fromJsonArray(json.getJSONArray("data"));
    }

}
