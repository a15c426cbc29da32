// Replacement for the recipe app's server, for tests and manual runs: a loopback HTTP server that
// answers the app's /v1/ paths from one JSON data file and serves the images that lie beside it.
package recipeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeServer {

	private static final int PAGE_SIZE = 10;
	private static final String[] BANNER_KEYS = {"id", "figure", "link"};
	private static final String[] BRIEF_KEYS = {"id", "title", "click_count", "figure"};
	private static final String[] DETAIL_KEYS = {"title", "click_count", "digest", "figure", "figure_width", "figure_height", "content"};

	private final HttpServer server;
	private final File dir;
	private final JSONArray banners;
	private final JSONArray recipes;
	// Keyed by what + ":" + id, e.g. "share:101".
	private final Map<String, Integer> counts = new HashMap<>();

	private RecipeServer(File dataFile) throws IOException, JSONException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		dir = dataFile.getAbsoluteFile().getParentFile();
		JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
		banners = data.getJSONArray("banners");
		recipes = data.getJSONArray("recipes");
		// Image paths in the data are relative to its folder; they are answered as URLs of this server.
		for (int i = 0; i < banners.length(); i++) {
			absolute(banners.getJSONObject(i), "figure");
		}
		for (int i = 0; i < recipes.length(); i++) {
			JSONObject recipe = recipes.getJSONObject(i);
			absolute(recipe, "figure");
			JSONArray groups = recipe.getJSONArray("content");
			for (int g = 0; g < groups.length(); g++) {
				JSONArray items = groups.getJSONObject(g).getJSONArray("list");
				for (int k = 0; k < items.length(); k++) {
					if (items.getJSONObject(k).getInt("type") == 1) {
						absolute(items.getJSONObject(k), "detail");
					}
				}
			}
		}
	}

	public static RecipeServer start(File dataFile) throws IOException, JSONException {
		RecipeServer s = new RecipeServer(dataFile);
		s.server.createContext("/", s::handle);
		s.server.start();
		return s;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * What was counted so far for one id; what is "collect", "share" or "banner_click".
	 */
	public synchronized int count(String what, String id) {
		return counts.getOrDefault(what + ":" + id, 0);
	}

	public static void main(String[] args) throws Exception {
		RecipeServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/data/recipes.json"));
		System.out.println(s.baseUrl());
	}

	private void absolute(JSONObject json, String key) throws JSONException {
		json.put(key, baseUrl() + "/" + json.getString(key));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		JSONObject answer;
		try {
			answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		if (answer != null) {
			send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		File file = new File(dir, path);
		if (file.isFile()) {
			send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The JSON answer for an API path, or null when the path is not one.
	 */
	private JSONObject answer(String path, Map<String, String> q) throws JSONException {
		String id = q.get("id");
		switch (path) {
		case "/v1/get_banner.json": {
			JSONArray data = new JSONArray();
			for (int i = 0; i < banners.length(); i++) {
				data.put(new JSONObject(banners.getJSONObject(i), BANNER_KEYS));
			}
			return ok().put("data", data);
		}
		case "/v1/get_recipe_list.json": {
			JSONArray all = new JSONArray();
			for (int i = 0; i < recipes.length(); i++) {
				JSONArray categories = recipes.getJSONObject(i).getJSONArray("categories");
				for (int c = 0; c < categories.length(); c++) {
					if (categories.getString(c).equals(q.get("category"))) {
						all.put(recipes.getJSONObject(i));
					}
				}
			}
			int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
			int end = Math.max(offset, Math.min(offset + PAGE_SIZE, all.length()));
			JSONArray data = new JSONArray();
			for (int i = offset; i < end; i++) {
				data.put(new JSONObject(all.getJSONObject(i), BRIEF_KEYS));
			}
			return ok().put("hasMore", end < all.length() ? 1 : 0).put("offset", end).put("data", data);
		}
		case "/v1/get_recipe.json": {
			JSONObject recipe = find(recipes, id);
			if (recipe == null) {
				return error(101, "recipe not found");
			}
			recipe.put("click_count", recipe.getLong("click_count") + 1);
			return ok().put("data", new JSONObject(recipe, DETAIL_KEYS));
		}
		case "/v1/update_recipe_collect.json":
			return update(recipes, "collect", id, "1".equals(q.get("action")) ? 1 : -1);
		case "/v1/update_recipe_share.json":
			return update(recipes, "share", id, 1);
		case "/v1/update_banner_click.json":
			return update(banners, "banner_click", id, 1);
		default:
			return null;
		}
	}

	private JSONObject update(JSONArray list, String what, String id, int delta) throws JSONException {
		if (find(list, id) == null) {
			return error(102, "id not found");
		}
		counts.merge(what + ":" + id, delta, Integer::sum);
		return ok();
	}

	private static JSONObject find(JSONArray list, String id) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("id").equals(id)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("code", 0);
	}

	private static JSONObject error(int code, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg);
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
