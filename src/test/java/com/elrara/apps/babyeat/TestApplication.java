package com.elrara.apps.babyeat;

import com.elrara.apps.babyeat.config.ServerConfig;

import java.io.File;

import recipeserver.RecipeServer;

/**
 * The app as tests and the launcher run it: the recipe server replacement is started once on the
 * sample data, and the app's own setting points at it before BaseApplication sets up the SDKs.
 */
public class TestApplication extends BaseApplication {

	public static RecipeServer server;

	@Override
	public void onCreate() {
		// The server is static, so it starts once per JVM and every later onCreate reuses it on
		// the same sample data.
		if (server == null) {
			try {
				server = RecipeServer.start(new File("stubs/server/data/recipes.json"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		// Set before super.onCreate, so BaseApplication sets up the SDKs against the test server.
		ServerConfig.baseUrl = server.baseUrl();
		super.onCreate();
	}
}
