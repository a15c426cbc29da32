package com.elrara.apps.babyeat.banner;

/**
 * 模块占位符
 * 
 */
class BannerPlaceholder {
}
