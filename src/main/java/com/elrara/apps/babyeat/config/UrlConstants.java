/*
 * Fixes URLs from ServerConfig.baseUrl when this class loads; APPWALL_PATH is host-relative, for
 * example /appwall.html?appId=1037&deviceType=1.
 */
package com.elrara.apps.babyeat.config;

public class UrlConstants {
	public static final String DOWNLOAD_PATH = ServerConfig.baseUrl + "/download.html";
	public static final String SHARE_PATH = ServerConfig.baseUrl + "/share.html?id=";
    public static final String APPWALL_PATH = String.format("/appwall.html?appId=%s&deviceType=%s","1037","1");
}
