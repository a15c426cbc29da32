/*
 * Builds a banner: a BannerGallery filling the frame, with a PageIndicator laid over its bottom
 * edge. The setters' values and the adapter are read when start() builds the views, so they must
 * be set before start(). start then registers the view in BannerRegistry and begins auto-scroll,
 * both only when there is more than one item. count mirrors the adapter size and is read by
 * BannerSelectionListener.
 */
package com.elrara.apps.babyeat.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.utilkit.android.base.util.ScreenUtils;

import java.util.ArrayList;

public class BannerView extends FrameLayout implements BannerListener {

	private long interval = 0;
	private int width = 0;
	private int height = 0;

	private int normalIcon = 0;
	private int selectedIcon = 0;

	private int hashCode;

	private BannerAdapter adapter;
	private BannerGallery gallery;

	PageIndicator indicator;
	/**
	 * Item count taken from the adapter in setGalleryAdapter; BannerSelectionListener uses it for
	 * the modulo.
	 */
	int count = 0;

	public BannerView(Context context) {
		super(context);
		initDefaults();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Forces full width and content height on every measure, whatever the caller's layout
		// params said.
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.WRAP_CONTENT;
		this.setLayoutParams(params);
	}

	/**
	 * 默认参数
	 */
	private void initDefaults() {
		interval = 5000;
		width = 640;
		height = 335;

		normalIcon = android.R.drawable.presence_invisible;
		selectedIcon = android.R.drawable.presence_online;

		adapter = new BannerAdapter(getContext(), new ArrayList<Object>());

		count = 0;
		callback = null;
	}

	/**
	 * 设置自动滚动间隔
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * 设置显示大小
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * 设置图标
	 */
	public void setIcons(int normalIcon, int selectedIcon) {
		this.normalIcon = normalIcon;
		this.selectedIcon = selectedIcon;
	}

	/**
	 * 设置列表适配器
	 */
	public void setGalleryAdapter(BannerAdapter adapter) {
		this.adapter = adapter;
		if (this.adapter == null) {
			this.adapter = new BannerAdapter(getContext(), new ArrayList<Object>());
		}
		// count is taken only here, so later changes to the adapter's list are not seen until this
		// is called again.
		this.count = this.adapter.size();
	}

	/**
	 * 滚动视图回调函数
	 */
	BannerPageListener callback = null;

	public void setCallback(BannerPageListener callback) {
		this.callback = callback;
	}

	public void start() {
		// Views must exist first, because startAutoScroll does nothing until the gallery is built.
		layoutViews();
		registerSelf();
		startAutoScroll();
	}

	private void layoutViews() {
		addGallery();
		addIndicator();
		refreshViews();
	}

	private void addGallery() {
		// The gallery is built once; later calls reuse it with its original interval and size.
		if (gallery == null) {
			// 添加Gallery
			int w = ScreenUtils.getScreenWidth(this.getContext());
			// Height keeps the width:height ratio at screen width. With the defaults 640x335 and a
			// 1080-pixel screen, h = 335*1080/640 = 565.3, truncated to 565.
			int h = (int) (height * w * 1.0f / width);
			this.gallery = new BannerGallery(this.getContext(), this.interval, w, h);
			gallery.setFadingEdgeLength(0);
			gallery.setSpacing(0);
			gallery.setSoundEffectsEnabled(false);
			gallery.setHapticFeedbackEnabled(false);

			gallery.setOnItemSelectedListener(new BannerSelectionListener(this));
			addView(gallery, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	private void addIndicator() {
		if (indicator == null) {
			indicator = new PageIndicator(this.getContext(), normalIcon, selectedIcon);
			// Gravity is applied only if setProgressGravity ran before the indicator was created.
			if (gravity != -1) {
				indicator.setGravity(gravity);
			}
			this.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	private void refreshViews() {
		// With no items, both views are hidden and the adapter is never attached.
		if (this.count <= 0) {
			gallery.setVisibility(View.GONE);
			indicator.setVisibility(View.GONE);
		} else {
			gallery.setAdapter(adapter);

			if (this.count > 1) {
				// Starts at a multiple of count near the middle of the Integer.MAX_VALUE range, so
				// position % count is 0 and there is room to scroll both ways. With 4 items,
				// 1073741823 % 4 = 3, giving 1073741820. A single item gets neither an offset nor
				// any indicator dots.
				int offset = 1073741823 - 1073741823 % count;
				// 设置滚动列表位置
				gallery.setSelection(offset);
				// 设置进度指示器
				indicator.setLength(count);
			}
		}
	}

	// -1 表示未设置
	private int gravity = -1;

	public void setProgressGravity(int gravity) {
		this.gravity = gravity;
	}

	private void registerSelf() {
		if (this.count > 1) {
			// The context's hash code is the key unless setHashCode supplied a nonzero one first.
			if (hashCode == 0) {
				hashCode = this.getContext().hashCode();
			}
			BannerRegistry.register(hashCode, this);
		}
	}

	/**
	 * 离开窗口（页面销毁）时注销
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// This is harmless when registerSelf never registered, because the registry ignores
		// unknown keys.
		BannerRegistry.unregister(hashCode, this);
	}

	/**
	 * 开始自动滚动
	 */
	public void startAutoScroll() {
		if (gallery != null) {
			// BannerGallery starts its timer only for more than one item.
			gallery.onCountChanged(count);
		}
	}

	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}
}
