/*
 * Shows the stored favourites in a grid, or an empty-state tip when there are none. onCreate loads
 * the entries from CollectStore, binds the views, and fills the header and grid. The listener
 * classes reach back into the package-visible fields here to open a detail page or delete an
 * entry. When a detail page returns a changed entry, the stored copy is updated and the grid is
 * redrawn.
 */
package com.elrara.apps.babyeat.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.grid.BriefEntityAdapter;
import com.elrara.apps.babyeat.view.PageTipsView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.header.HeaderBar;

import java.util.List;

public class CollectActivity extends BaseActivity {

	private HeaderBar titleBar;
	private GridView gridView;
	private View emptyContainer;

	// 空状态控制
	PageTipsView emptyState;
	List<BriefEntity> briefs;
	BriefEntityAdapter gridAdapter;
	CollectStore store;
	/**
	 * Set by ItemClickListener before a detail page opens and checked when it returns.
	 */
	BriefEntity selected;

	/**
	 * 外部调用我的收藏界面入口
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, CollectActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);

		// loadStore must run before setupContent reads briefs, and bindViews must run before
		// initEmptyView uses the tip container.
		loadStore();
		bindViews();
		initEmptyView();
		setupContent();
	}

	private void loadStore() {
		store = CollectStore.getInstance(this);
		briefs = store.getEntries();
	}

	private void bindViews() {
		titleBar = new HeaderBar(findViewById(R.id.titleBar));
		gridView = (GridView) findViewById(R.id.gridView);
		emptyContainer = findViewById(R.id.pageTip);
	}

	private void initEmptyView() {
		try {
			emptyState = new PageTipsView(emptyContainer);
			emptyState.setEmptyTitle("\u54ce\u5440\uff01\u4f60\u8fd8\u6ca1\u6709\u6536\u85cf\u4efb\u4f55\u4e1c\u897f\u54e6\uff01\n\u56de\u53bb\u9996\u9875\u770b\u770b\u5427\uff01");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupContent() {
		titleBar.getTitleView().setText("\u6211\u7684\u6536\u85cf");
		titleBar.getTitleView().setTextColor(getResources().getColor(R.color.white));
		// The listener fields are built by field initializers when the activity object is created,
		// so they already exist here.
		titleBar.setOnBackClickListener(closeListener);
		// With no entries, the adapter and item listeners are never set, so gridAdapter stays null
		// and no item can be clicked.
		if (briefs.isEmpty()) {
			emptyState.showEmpty();
		} else {
			emptyState.hide();
			gridAdapter = new BriefEntityAdapter(briefs);
			gridView.setAdapter(gridAdapter);
			gridView.setOnItemClickListener(itemClickListener);
			gridView.setOnItemLongClickListener(itemLongClickListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001 && resultCode == 2001) {
			BriefEntity entity = (BriefEntity) data.getSerializableExtra("articleEntity");
			// selected becomes non-null only after an item click, which needs the adapter, so
			// gridAdapter is set whenever this branch runs.
			if (entity != null && selected != null) {
				// 更新简要信息
				store.updateEntry(entity);
				// 更新空状态
				if (briefs.isEmpty()) {
					emptyState.showEmpty();
				}
				// 刷新列表
				gridAdapter.notifyDataSetChanged();
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
	private View.OnClickListener closeListener = new CloseClickListener(this);
}
