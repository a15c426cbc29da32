/*
 * Builds the base URL from the host picked by AdConfig.hostIndex, once at class load.
 */
package com.elrara.apps.babyeat.config;

public class ServerConfig {
	private static final String []HOSTS = {"prod-server.example","staging-server.example"};
	public static String baseUrl = "http://"+HOSTS[AdConfig.hostIndex];
}
