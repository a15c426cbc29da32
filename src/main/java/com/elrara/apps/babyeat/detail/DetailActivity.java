/*
 * Shows one recipe article. onCreate reads the article from the intent, finds the views, wraps the
 * loading area in a state view, binds the title and listeners, then requests the recipe.
 * RecipeCallback handles the response and fills the shared fields recipe, headerView, footerView
 * and listView. The helper listener classes read and write these package-visible fields directly.
 * On finish the article, possibly updated with a click count or a deleted flag, goes back to the
 * caller.
 */
package com.elrara.apps.babyeat.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.RecipeUpdateApi;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.apps.babyeat.collect.CollectStore;
import com.elrara.apps.babyeat.config.UrlConstants;
import com.elrara.apps.babyeat.view.FixedRatioImageView;
import com.elrara.apps.babyeat.view.PageTipsView;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.share.ShareTask;
import com.elrara.libs.share.platform.ShareLauncher;

public class DetailActivity extends BaseActivity {

	BriefEntity article;
	RecipeDetail recipe;

	// view
	private TextView titleView;
	private ImageView backButton;
	CheckBox favoriteBox;

	ListView listView;

	PageTipsView stateLayout;
	private View loadingView;

	View headerView;
	TextView headerTitle;
	FixedRatioImageView headerImage;

	View footerView;

	private TextView headerShareButton;
	private TextView footerShareButton;

	CollectStore collectManager;

	/**
	 * Starts for a result with request code 1001 and passes the entity under "articleEntity";
	 * finish replies with result code 2001 under the same key.
	 */
	public static void start(Activity caller, BriefEntity entity) {
		Intent intent = new Intent(caller, DetailActivity.class);
		intent.putExtra("articleEntity", entity);
		caller.startActivityForResult(intent, 1001);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_activity_detail);

		// Must run before bindData and loadRecipe, which read article and collectManager.
		readIntent();

		findViews();
		// Must follow findViews, since it wraps loadingView, and come before loadRecipe, which
		// calls stateLayout.
		setupStateView();

		bindData();
		loadRecipe();
	}

	private void bindData() {
		backButton.setOnClickListener(clickListener);
		
		titleView.setText(article.getTitle());
		headerShareButton.setOnClickListener(clickListener);
		footerShareButton.setOnClickListener(clickListener);

		// collect
		favoriteBox.setChecked(collectManager.containsId(article.getId()));
		// The listener is attached after setChecked, so restoring the stored state fires no toast
		// or server update.
		favoriteBox.setOnCheckedChangeListener(favoriteListener);
		// Enabled only once RecipeCallback stores recipe, because FavoriteCheckListener reads the
		// recipe's click count.
		favoriteBox.setEnabled(false);
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.detail_title);
		backButton = (ImageView) findViewById(R.id.back);
		favoriteBox = (CheckBox) findViewById(R.id.favorite);

		listView = (ListView) findViewById(R.id.list_view);

		loadingView = findViewById(R.id.loading_view);

		// Header and footer are inflated without a parent and are added to the list only in
		// showRecipe. The share buttons inside them therefore appear only after the recipe, which
		// share reads, has loaded.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.detail_recipe_header, null);
		headerTitle = (TextView) headerView.findViewById(R.id.recipe_title);
		headerImage = (FixedRatioImageView) headerView
				.findViewById(R.id.recipe_image);
		headerShareButton = (TextView) headerView
				.findViewById(R.id.button_share2);

		footerView = LayoutInflater.from(this).inflate(
				R.layout.detail_recipe_footer, null);
		footerShareButton = (TextView) footerView.findViewById(R.id.button_share);
		
		renderBanner();
	}
	
	private void renderBanner() {
		DspBannerView bannerView = (DspBannerView) findViewById(R.id.banner_view);
		bannerView.render(10);
	}

	private void setupStateView() {
		// If PageTipsView construction throws, the exception is printed and stateLayout stays
		// null.
		try {
			stateLayout = new PageTipsView(loadingView);
			stateLayout.setErrorAction(new ReloadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntent() {
		article = (BriefEntity) getIntent().getSerializableExtra("articleEntity");
		collectManager = CollectStore.getInstance(this);
	}

	final void loadRecipe() {
		stateLayout.showRetry();
		RecipeRequest.requestRecipe(this, article.getId(), new RecipeCallback(this));
	}

	final void share() {
		RecipeUpdateApi.updateShare(this, article.getId(), null);
		
		ShareTask task = new ShareTask(this, "");
		ShareLauncher.share(task, recipe.getTitle(), recipe.getDigest(), recipe.getFigure(), UrlConstants.SHARE_PATH + article.getId());
		task.execute();
	}

	@Override
	public void finish() {
		Intent data = new Intent(this, DetailActivity.class);
		data.putExtra("articleEntity", article);
		setResult(2001, data);
		super.finish();
	}

	private CompoundButton.OnCheckedChangeListener favoriteListener = new FavoriteCheckListener(this);
	private View.OnClickListener clickListener = new ButtonClickListener(this);

}
