/*
 * Callback for a banner page change; BannerSelectionListener passes the position already reduced
 * modulo the item count.
 */
package com.elrara.apps.babyeat.banner;

import android.view.View;
import android.widget.AdapterView;

/**
 * 滚动视图回调函数
 */
public interface BannerPageListener {
	public void onPageSelected(AdapterView<?> parent, View view, int position, long id);
}
