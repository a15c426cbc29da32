/*
 * Receives the reply to a first-page request and replaces the current group's rows with it. parse
 * calls parseEntities, which records hasMore and offset from the JSON on this object. handleResult
 * then writes those values into currentGroup, so it relies on parsing having run first; otherwise
 * the defaults true and 0 are stored. Both outcomes are ignored when the screen is closing or a
 * newer request has changed pendingRequestTag.
 */
package com.elrara.apps.babyeat.doublelist;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.http.JsonCallback;
import com.utilkit.android.base.ui.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FirstPageCallback implements JsonCallback 
{
    boolean hasMore;
    int offset;
    DoublieListActivity activity;
    String requestTag;
    
    FirstPageCallback(DoublieListActivity activity, String tag) {
        this.hasMore = true;
        this.activity = activity;
        this.requestTag = tag;
        this.offset = 0;
    }
    
    @Override
    public void onSuccess(Object object) {
        handleResult((List<BriefEntity>) object);
    }
    
    @Override
    public Object parse(JSONObject response) throws JSONException {
        return parseEntities(response);
    }
    
    public void handleResult(List<BriefEntity> entities) {
        // Ignore results for a closed screen or a request that has been superseded
        if (activity.isFinishing() || activity.isActivityDestroyed() || !activity.pendingRequestTag.equals(requestTag)) {
            return;
        }
        if (entities.isEmpty()) {
            activity.statusView.showEmpty();
        }
        else {
            activity.statusView.hide();
        }
        activity.listView.onDataLoaded(this.hasMore ? 1 : 0);
        this.activity.currentGroup.setHasMore(this.hasMore);
        this.activity.currentGroup.setOffset(this.offset);
        // Clearing before adding makes a refresh replace the rows rather than append to them; this
        // is the list the adapter holds, so the notify below redraws it.
        this.activity.currentGroup.getEntities().clear();
        this.activity.currentGroup.getEntities().addAll(entities);
        this.activity.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onFailure(int code, String error) {
        if (activity.isFinishing() || activity.isActivityDestroyed() || !activity.pendingRequestTag.equals(requestTag)) {
            return;
        }
        // With no rows to keep, the error page is shown; otherwise the rows stay and a short
        // message reports the failure.
        if (activity.currentGroup.getEntities().isEmpty()) {
            activity.statusView.showError();
        }
        else {
            ToastUtils.show(activity, activity.getString(R.string.activity_doublie_list_failed));
        }
        activity.listView.onDataLoaded(0);
    }
    
    public List<BriefEntity> parseEntities(JSONObject response) throws JSONException {
        // Only a hasMore value of 1 counts as true; 0 or any other number ends paging.
        this.hasMore = (response.getInt("hasMore") == 1);
        this.offset = response.getInt("offset");
        return BriefEntity.fromJsonArray(response.getJSONArray("data"));
    }
}
