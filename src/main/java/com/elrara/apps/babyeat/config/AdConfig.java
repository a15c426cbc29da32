/*
 * Holds ad settings; hostIndex also selects the server host that ServerConfig uses.
 */
package com.elrara.apps.babyeat.config;

public class AdConfig {
	public static int hostIndex = 0;
	public static boolean enabled = false;
	public static final boolean DEBUG = false;
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String AD_ID = "YOUR_AD_ID";
}
