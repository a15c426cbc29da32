/*
 * Screen that lists one category's entities in a refreshable grid. onCreate reads the category
 * from the intent, binds the views, then starts the first load. Pull-to-refresh and the retry
 * action call refresh, and load-more calls loadNextPage; their callbacks write offset, hasMore and
 * entities back into this activity's package fields. The adapter holds the same entities list, so
 * the callbacks only change it and notify. Item taps remember the chosen entity so that a matching
 * result from the detail screen can update it in place.
 */
package com.elrara.apps.babyeat.grid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.scroll.GridViewWithHeaderAndFooter;
import com.elrara.apps.babyeat.scroll.ScrollGridView;
import com.elrara.apps.babyeat.scroll.ScrollRefreshListener;
import com.elrara.apps.babyeat.view.PageTipsView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.header.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表页面，看到的分类列表，用户浏览和操作。
 */
public class GridActivity extends BaseActivity {
    private String themeName;
    private String themeId;

    private HeaderBar titleBar;
    ScrollGridView gridView;
    private View stateContainer;

    PageTipsView stateView;

    /**
     * Shared with the adapter by reference; its contents are replaced or extended, but the field
     * is never reassigned.
     */
    List<BriefEntity> entities = new ArrayList<BriefEntity>();
    BriefEntity selectedEntity;

    /**
     * Offset to send with the next request. refresh resets it to 0, and each parsed response
     * overwrites it.
     */
    int offset;
    boolean hasMore;

    BriefEntityAdapter adapter;


    private View.OnClickListener containerClickListener = new GridEmptyClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new GridItemClickListener(this);

    private ScrollRefreshListener scrollListener = new GridScrollListener(this);

    private View.OnClickListener backClickListener = new GridBackClickListener(this);

    /**
     * Launches this screen; readIntentExtras reads the two extras back under the same keys.
     */
    public static void start(Activity activity, String themeName, String themeId) {
        Intent intent = new Intent(activity, GridActivity.class);
        intent.putExtra("themeName", themeName);
        intent.putExtra("themeId", themeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // The order matters: setupViews needs themeName for the title, initStateView needs
        // stateContainer from bindViews, and refresh uses stateView and the adapter.
        readIntentExtras();
        bindViews();
        initStateView();
        setupViews();
        refresh();
    }

    private void readIntentExtras() {
        themeName = getIntent().getStringExtra("themeName");
        themeId = getIntent().getStringExtra("themeId");
    }

    private void initStateView() {
        try {
            stateView = new PageTipsView(stateContainer);
            stateView.setErrorAction(new GridRetryListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        titleBar = new HeaderBar(findViewById(R.id.header_bar_container));
        titleBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
        gridView = (ScrollGridView) findViewById(R.id.grid_view);
        stateContainer = findViewById(R.id.state_container);
    }

    private void setupViews() {
        titleBar.getTitleView().setText(themeName);
        titleBar.setOnBackClickListener(backClickListener);

        ((GridViewWithHeaderAndFooter)gridView.getRefreshableView()).setOnItemClickListener(itemClickListener);
        gridView.setOnRefreshListener(scrollListener);

        adapter = new BriefEntityAdapter(entities);
        ((GridViewWithHeaderAndFooter)gridView.getRefreshableView()).setAdapter(adapter);

        stateContainer.setOnClickListener(containerClickListener);
    }



    final void refresh() {
        offset = 0;
        // showRetry is called only when the grid is empty, so refreshing a grid that has items
        // keeps them on screen until the response arrives.
        if (entities.isEmpty()) {
            stateView.showRetry();
        }
        gridView.onRefreshStart();
        RecipeListApi.loadRecipes(this, themeId, offset, new FirstPageCallback(this));
    }

    /**
     * Requests from the offset stored by the last parsed response, so pages follow each other. The
     * callback appends rather than replaces.
     */
    final void loadNextPage() {
        gridView.showLoadingFooter();
        RecipeListApi.loadRecipes(this, themeId, offset, new NextPageCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code and result code pair. selectedEntity is the same object
        // held in entities, so after copy takes in the returned entity, notifying redraws that
        // cell without searching the list.
        if (requestCode == 1001
                && resultCode == 2001) {
            BriefEntity entity = (BriefEntity) data.getSerializableExtra("articleEntity");
            if (entity != null && selectedEntity != null) {
                selectedEntity.copy(entity);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
