/*
 * Marker type with no members; BannerView implements it so that it can be kept in BannerRegistry.
 */
package com.elrara.apps.babyeat.banner;

public interface BannerListener {
	// 暂无实现功能
}
