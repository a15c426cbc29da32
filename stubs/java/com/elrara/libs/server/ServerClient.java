// Replacement for the maker's server client setup: only keeps the base URL that ApiRequest sends to.
package com.elrara.libs.server;

public class ServerClient {

	private static String baseUrl;

	/** appKey and appId are not used by this stand-in. */
	public static void init(String appKey, String baseUrl, String appId) {
		ServerClient.baseUrl = baseUrl;
	}

	public static String getBaseUrl() {
		return baseUrl;
	}
}
