/*
 * Handles the response to a first-page load. Parsing stores the paging state on the activity and
 * builds the entities, and success replaces the whole list. Every UI step is skipped once the
 * activity is finishing or destroyed.
 */
package com.elrara.apps.babyeat.grid;

import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.http.JsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FirstPageCallback implements JsonCallback {
    final GridActivity activity;

    FirstPageCallback(GridActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        applyFirstPage((List<BriefEntity>)result);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseEntities(json);
    }

    /**
     * Reads hasMore, which parseEntities sets on the activity from the same response. Clearing
     * before adding makes a refresh replace the old items instead of appending to them.
     */
    public void applyFirstPage(List<BriefEntity> entities) {
        if (!activity.isFinishing() && !activity.isActivityDestroyed()) {
            if (entities.isEmpty()) {
                activity.stateView.showEmpty();
            } else {
                activity.stateView.hide();
            }
            activity.gridView.onDataLoaded(activity.hasMore ? 1 : 0);
            activity.entities.clear();
            activity.entities.addAll(entities);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        if (!activity.isFinishing() && !activity.isActivityDestroyed()) {
            // The error view is shown only when nothing is listed, so a failed refresh keeps
            // earlier items visible.
            if (activity.entities.isEmpty()) {
                activity.stateView.showError();
            }
            activity.gridView.onDataLoaded(0);
        }
    }

    public List<BriefEntity> parseEntities(JSONObject json) throws JSONException {
        activity.hasMore = json.getInt("hasMore") == 1;
        activity.offset = json.getInt("offset");
        return BriefEntity.fromJsonArray(json.getJSONArray("data"));
    }

}
