/*
 * Shows recipe lists split into age-group tabs and loads each tab's rows page by page from
 * RecipeListApi. Each tab is one DoublieGroup; checking a tab calls selectGroup, which points the
 * shared ArticleAdapter at that group's own list and fetches the first page if the list is empty.
 * refreshList and loadMore send the requests, and their callbacks apply a reply only while its tag
 * still equals pendingRequestTag. Tapping a row opens its detail screen, and an update returned
 * from there is copied into the row that was clicked.
 */
package com.elrara.apps.babyeat.doublelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elrara.apps.babyeat.BabyEatData;
import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.grid.RecipeListApi;
import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.scroll.ScrollListView;
import com.elrara.apps.babyeat.scroll.ScrollRefreshListener;
import com.elrara.apps.babyeat.view.AdaptableRadioGroup;
import com.elrara.apps.babyeat.view.OnItemCheckedListener;
import com.elrara.apps.babyeat.view.PageTipsView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.header.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class DoublieListActivity extends BaseActivity {
    /**
     * A result is applied to the clicked row in onActivityResult only when it carries this request
     * code together with RESULT_DETAIL_UPDATE_CODE.
     */
    private static final int REQ_DETAIL = 1001;
    private static final int RESULT_DETAIL_UPDATE_CODE = 2001;
    private List<DoublieGroup> groups = new ArrayList<DoublieGroup>();
    private AdaptableRadioGroup tabGroup;
    ScrollListView listView;
    private HeaderBar titleBar;
    private View statusContainer;
    PageTipsView statusView;
    ArticleAdapter adapter;
    /**
     * -1 means no tab has been chosen yet, so the first selectGroup call does not return early
     * unless it is also passed -1.
     */
    private int selectedIndex = -1;
    private int initialIndex = -1;
    DoublieGroup currentGroup;
    BriefEntity selectedEntity;
    /**
     * Tag of the only request whose reply may still change the list; each new request overwrites
     * it, and the callbacks compare their own tag with it.
     */
    String pendingRequestTag = "";
    private View.OnClickListener backClickListener = new BackClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private View.OnClickListener containerClickListener = new NoopClickListener();
    private OnItemCheckedListener checkedListener = new CheckedListener(this);
    private ScrollRefreshListener refreshListener = new ListRefreshListener(this);
    private View.OnClickListener closeClickListener = new CloseClickListener(this);

    public static void start(Activity from, String id) {
        Intent intent = new Intent(from, DoublieListActivity.class);
        intent.putExtra("id", id);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_doublie_list);
        // groups and initialIndex must exist before setupViews builds the tab adapter and checks
        // the initial tab.
        initData();
        bindViews();
        initStatusView();
        setupViews();
    }

    private void initData() {
        loadGroups();
        findInitialIndex();
    }

    private void loadGroups() {
        List<Category> source = BabyEatData.getAgeGroups();
        int i = 0;
        while (i < source.size()) {
            Category item = source.get(i);
            groups.add(new DoublieGroup(item.getId(), item.getName()));
            i++;
        }
    }

    private void findInitialIndex() {
        String targetId = getIntent().getStringExtra("id");
        int i = 0;
        while (i < groups.size()) {
            // The first group whose id equals the intent's id wins; a missing extra yields null,
            // which matches no group and leaves initialIndex at -1.
            if (groups.get(i).getId().equals(targetId)) {
                initialIndex = i;
                return;
            }
            i++;
        }
    }

    private void bindViews() {
        titleBar = new HeaderBar(findViewById(R.id.titleBar));
        tabGroup = (AdaptableRadioGroup)findViewById(R.id.radioGroup);
        listView = (ScrollListView)findViewById(R.id.listView);
        statusContainer = findViewById(R.id.statusContainer);
    }

    private void initStatusView() {
        try {
            statusView = new PageTipsView(statusContainer);
            statusView.setErrorIcon(R.drawable.common_http_error);
            statusView.setErrorTitle("网络错误，请稍后重试");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        titleBar.getRightView().setOnClickListener(closeClickListener);
        titleBar.getTitleView().setTextColor(getResources().getColor(R.color.radio_button_color));
        titleBar.getTitleView().setText(R.string.activity_doublie_list_page_title);
        titleBar.setOnBackClickListener(backClickListener);
        // The adapter and list listeners are set up before the tab group gets its checked
        // listener, because the listener's selectGroup uses adapter and listView.
        adapter = new ArticleAdapter();
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(refreshListener);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        tabGroup.setAdapter(new RadioAdapter(groups));
        tabGroup.setOnItemCheckedListener(checkedListener);
        tabGroup.setChecked(initialIndex);
        statusContainer.setOnClickListener(containerClickListener);
    }

    void selectGroup(int position) {
        // Checking the tab that is already shown keeps its rows and starts no request.
        if (position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        // A reply still on its way for the tab left behind must not fill this one.
        pendingRequestTag = "";
        currentGroup = groups.get(selectedIndex);
        // The adapter now holds the group's own list, so callbacks that fill currentGroup's
        // entities appear after notifyDataSetChanged, and switching back later shows the rows kept
        // there.
        adapter.setEntities(currentGroup.getEntities());
        adapter.notifyDataSetChanged();
        if (currentGroup.getHasMore()) {
            listView.enableLoadMore();
        } else {
            listView.getVisibleFooterLayout().showComplete();
            listView.disableLoadMore();
        }
        // An empty group with hasMore true is fetched from offset 0, an empty group with hasMore
        // false shows the empty state, and a group that has rows hides the status view.
        if (currentGroup.getEntities().isEmpty()) {
            if (currentGroup.getHasMore()) {
                refreshList();
            } else {
                statusView.showEmpty();
            }
        } else {
            statusView.hide();
        }
    }

    final void refreshList() {
        if (currentGroup.getEntities().isEmpty()) {
            statusView.showRetry();
        }
        listView.onRefreshStart();
        // Unique tag so that responses of superseded requests are ignored
        pendingRequestTag = currentGroup.getId() + System.currentTimeMillis();
        // Offset 0 asks for the first page, and FirstPageCallback replaces the group's rows with
        // the reply.
        RecipeListApi.loadRecipes(this, currentGroup.getId(), 0, new FirstPageCallback(this, pendingRequestTag));
    }

    final void loadMore() {
        if (currentGroup.getEntities().isEmpty()) {
            statusView.showRetry();
        }
        listView.showLoadingFooter();
        pendingRequestTag = currentGroup.getId() + System.currentTimeMillis();
        // Asks from the offset stored by the last reply; NextPageCallback appends the returned
        // rows.
        RecipeListApi.loadRecipes(this, currentGroup.getId(), currentGroup.getOffset(), new NextPageCallback(this, pendingRequestTag));
    }

    @Override
    protected void onActivityResult(int req, int res, Intent intent) {
        super.onActivityResult(req, res, intent);
        if (req == REQ_DETAIL && res == RESULT_DETAIL_UPDATE_CODE) {
            // selectedEntity is the same object that sits in the group list, so copying the
            // returned entity into it and notifying the adapter redraws that row.
            BriefEntity entity = (BriefEntity)intent.getSerializableExtra("articleEntity");
            if (entity != null && selectedEntity != null) {
                selectedEntity.copy(entity);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
