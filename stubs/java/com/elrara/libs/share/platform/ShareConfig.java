// Stand-in for the share SDK setup: only keeps the QQ and WeChat app ids; no SDK is set up.
package com.elrara.libs.share.platform;

public class ShareConfig {

	private static String qqAppId;
	private static String weixinAppId;

	public static void setAppIds(String qq, String weixin) {
		qqAppId = qq;
		weixinAppId = weixin;
	}
}
