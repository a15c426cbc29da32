package com.elrara.apps.babyeat.doublelist;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.http.JsonCallback;
import com.utilkit.android.base.ui.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a load-more response. It appends to the group's list and moves the offset forward.
 */
class NextPageCallback implements JsonCallback 
{
    String categoryId;
    boolean hasMore;
    int offset;
    DoublieListActivity activity;
    String requestTag;
    
    NextPageCallback(DoublieListActivity activity, String tag) {
        this.hasMore = true;
        this.activity = activity;
        this.requestTag = tag;
        // Recorded when the request is created. It is not read anywhere in this code.
        this.categoryId = activity.currentGroup.getId();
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
        // Passes 1 when more pages exist and 0 otherwise. The new rows are appended, so rows
        // already loaded keep their positions.
        activity.listView.onLoadMoreResult(hasMore ? 1 : 0);
        activity.currentGroup.setHasMore(hasMore);
        activity.currentGroup.setOffset(offset);
        activity.currentGroup.getEntities().addAll(entities);
        activity.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onFailure(int code, String error) {
        if (activity.isFinishing() || activity.isActivityDestroyed() || !activity.pendingRequestTag.equals(requestTag)) {
            return;
        }
        // The rows, offset and load-more listener stay, and the only notice of the failure is a
        // short message; bringing the last row into view again asks for the same offset.
        ToastUtils.show(activity, activity.getString(R.string.activity_doublie_list_failed));
        activity.listView.onNoMoreData();
    }
    
    public List<BriefEntity> parseEntities(JSONObject response) throws JSONException {
        // Only a value of exactly 1 means more pages remain. offset becomes the start for the next
        // request.
        this.hasMore = (response.getInt("hasMore") == 1);
        this.offset = response.getInt("offset");
        return BriefEntity.fromJsonArray(response.getJSONArray("data"));
    }
}
