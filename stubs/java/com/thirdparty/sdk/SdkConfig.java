// Stand-in for a third-party SDK's config: the SDK is not included, so this does nothing.
package com.thirdparty.sdk;

public class SdkConfig {

	public static void setDebugMode(boolean debug) {
	}
}
