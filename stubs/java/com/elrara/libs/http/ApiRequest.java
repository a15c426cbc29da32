// Replacement for the maker's HTTP client: a GET to ServerClient's base URL + path with the params
// as a URL-encoded query, done on a background thread; the JSON reply goes to the callback on the
// main thread ("code" 0 is success, anything else a failure; -1 network error, -2 JSON error).
package com.elrara.libs.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrara.libs.server.ServerClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiRequest {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "ApiRequest");
		thread.setDaemon(true);
		return thread;
	});

	private final String path;
	private final JsonCallback callback;
	private final Map<String, String> params = new LinkedHashMap<>();

	private ApiRequest(String path, JsonCallback callback) {
		this.path = path;
		this.callback = callback;
	}

	public static ApiRequest create(Context context, String path, JsonCallback callback) {
		return new ApiRequest(path, callback);
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	public void send() {
		final String baseUrl = ServerClient.getBaseUrl();
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			JSONObject reply;
			try {
				reply = new JSONObject(fetch(baseUrl + path + "?" + query()));
			} catch (JSONException e) {
				post(main, -2, e.toString());
				return;
			} catch (Exception e) {
				post(main, -1, e.toString());
				return;
			}
			if (callback != null) {
				main.post(() -> deliver(reply));
			}
		});
	}

	private void deliver(JSONObject reply) {
		Object result;
		try {
			int code = reply.getInt("code");
			if (code != 0) {
				callback.onFailure(code, reply.optString("msg", null));
				return;
			}
			result = callback.parse(reply);
		} catch (JSONException e) {
			callback.onFailure(-2, e.toString());
			return;
		}
		callback.onSuccess(result);
	}

	private void post(Handler main, int code, String msg) {
		if (callback != null) {
			main.post(() -> callback.onFailure(code, msg));
		}
	}

	private String query() {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
		}
		return query.toString();
	}

	private static String fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			connection.disconnect();
		}
	}
}
