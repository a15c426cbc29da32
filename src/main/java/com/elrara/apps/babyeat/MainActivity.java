/*
 * Home screen with a banner, a horizontal category list, a grid of age groups, a menu button and
 * an ad icon. onCreate runs initApp (load lists, find views, register messaging, record push time,
 * start usage tracking, maybe run the guide check), then setupViews wires adapters, listeners and
 * banner size, then loadBanners fetches banner content. setupViews relies on initApp having
 * assigned the views and lists; swapping them would dereference nulls. Usage tracking follows
 * onResume and onPause, push jump strings go to LinkFactory, and back must be pressed twice within
 * 2000 ms to exit.
 */
package com.elrara.apps.babyeat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elrara.apps.babyeat.banner.BannerLoader;
import com.elrara.apps.babyeat.banner.BannerView;
import com.elrara.apps.babyeat.list.Category;
import com.elrara.apps.babyeat.list.ItemClickListener;
import com.elrara.apps.babyeat.main.grid.GridCategoryAdapter;
import com.elrara.apps.babyeat.main.grid.GridCategoryLayout;
import com.elrara.apps.babyeat.main.horizontal.HorizontalCategoryAdapter;
import com.elrara.apps.babyeat.main.horizontal.HorizontalCategoryLayout;
import com.elrara.apps.babyeat.push.PushTimeRecorder;
import com.elrara.apps.babyeat.view.MoreMenuHelper;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.elrara.libs.guide.GuideChecker;
import com.elrara.libs.launch.LaunchState;
import com.elrara.libs.link.OnLinkListener;
import com.elrara.libs.message.MessageCenter;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.usage.UsageStore;
import com.elrara.libs.usage.UsageTracker;
import com.utilkit.android.base.ui.ToastUtils;
import com.utilkit.android.base.util.AppUtils;
import com.utilkit.android.base.util.ScreenUtils;

import java.util.List;

public class MainActivity extends PushJumpHandleActivity {

    private ImageButton menuButton;

    private FrameLayout bannerContainer;

    BannerView bannerView;

    /**
     * Both are set in setupViews: the screen width, and the banner height derived as two fifths of
     * it.
     */
    int screenWidth;

    int bannerHeight;

    /**
     * Computed once in loadData and passed unchanged to MoreMenuHelper by showMoreMenu.
     */
    private boolean isNewUser;
    private boolean isFirstRun;

    List<Category> horizontalCategories;
    List<Category> gridCategories;

    private GridCategoryLayout gridLayout;
    private HorizontalCategoryLayout horizontalLayout;

    /**
     * Built during construction with a reference to this activity; the guide listener goes to
     * GuideChecker, the others are attached to views in setupViews.
     */
    private OnLinkListener guideListener = new MainLinkListener(this);
    private ItemClickListener horizontalItemClickListener = new GridItemClickListener(this);
    private ItemClickListener gridItemClickListener = new DoubleListItemClickListener(this);

    private View.OnClickListener menuClickListener = new MainButtonClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initApp();
        setupViews();
        loadBanners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageCenter.refresh(getApplicationContext());
        UsageTracker.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.pause();
    }

    /**
     * loadData must run before setupViews, which builds the adapters from the lists it fills.
     */
    private void initApp() {
        loadData();
        initViews();

        MessageCenter.register(this);
        PushTimeRecorder.recordTime(this, System.currentTimeMillis());

        UsageTracker.init(this);
        // The guide check runs only while launch record 2 is absent. Its callback hands the link
        // to LinkFactory.
        if (!LaunchState.hasRecord(this, 2)) {
            new GuideChecker(this).check(guideListener);
        }
    }

    private void initViews() {
        menuButton = (ImageButton) findViewById(R.id.menu_button);
        // The banner container is the view with id temp; bannerView is added to it in setupViews.
        bannerContainer = (FrameLayout) findViewById(R.id.temp);

        bannerView = new BannerView(this);

        horizontalLayout = (HorizontalCategoryLayout) findViewById(R.id.horizontal_layout);
        gridLayout = (GridCategoryLayout) findViewById(R.id.category_grid_layout);

        initAdIcon();
    }

    private void initAdIcon() {
        // The cast assumes the ad icon's parent is a RelativeLayout; otherwise a
        // ClassCastException is thrown here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(
                R.id.ad_icon).getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        DspIconDescView adIcon = (DspIconDescView) findViewById(R.id.ad_icon);
        adIcon.render(10, new AdRenderListener(this));
    }

    private void loadData() {
        // A user is new when the current version has not been recorded yet
        isNewUser = !UsageStore.getRecordedVersions(this).contains(AppUtils.getVersionName(this));
        isFirstRun = LaunchState.isFirstLaunch(this);
        horizontalCategories = BabyEatData.getCategories();
        gridCategories = BabyEatData.getAgeGroups();
    }

    private void setupViews() {
        menuButton.setOnClickListener(menuClickListener);

        bannerView.setIcons(R.drawable.banner_loading, R.drawable.banner_error);
        bannerView.setProgressGravity(Gravity.BOTTOM | Gravity.RIGHT);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Float math keeps the fraction until the cast truncates it: width 1080 gives 432, width
        // 1001 gives 400.4, stored as 400.
        bannerHeight = (int) (1.0f * screenWidth * 2 / 5);
        bannerView.setSize(screenWidth, bannerHeight);

        bannerContainer.addView(bannerView);

        HorizontalCategoryAdapter horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategories);
        horizontalLayout.setAdapter(horizontalCategoryAdapter);
        horizontalLayout.setOnItemClickListener(horizontalItemClickListener);

        GridCategoryAdapter gridCategoryAdapter = new GridCategoryAdapter(gridCategories);
        gridLayout.setAdapter(gridCategoryAdapter);
        gridLayout.setOnItemClickListener(gridItemClickListener);
    }

    final void showMoreMenu() {
        MoreMenuHelper.showMoreMenu(this, isNewUser, isFirstRun);
    }

    @Override
    protected void handleJump(String jumpString) {
        LinkFactory.execute(this, jumpString);
    }

    /**
     * Starts at 0, so the first back press always gives a gap over 2000 ms and shows the prompt.
     */
    private long lastBackPressTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // A press more than 2000 ms after the last prompt shows the toast again and restarts
            // the window: presses at 10000 and 11500 ms exit, presses at 10000 and 13000 ms only
            // re-prompt.
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;
                ToastUtils.show(this, "再按一次退出应用");
                return true;
            } else {
                // After finish the call still falls through to super.onKeyDown with the back key;
                // keys other than back go straight there.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void loadBanners() {
        // Public so it can be called again after onCreate; GalleryLoadCallback receives this
        // activity to deliver the results.
        BannerLoader.loadBanners(this, new GalleryLoadCallback(this));
    }
}
