// Replacement for the maker's image loader: downloads on a background thread into the app's cache
// dir (file "img_" + MD5 hex of the url), keeps bitmaps in a memory cache and sets them on the main
// thread if the view is still bound to the same url.
package com.elrara.libs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	private static final String FILE_PREFIX = "img_";
	private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "ImageLoader");
		thread.setDaemon(true);
		return thread;
	});

	private static final LruCache<String, Bitmap> MEMORY =
			new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};

	// Main thread only. The view's tag belongs to the adapters, so the binding is kept here.
	private static final Map<ImageView, String> BOUND = new WeakHashMap<>();

	public static void display(String url, ImageView view, String type) {
		BOUND.put(view, url);
		Bitmap cached = TextUtils.isEmpty(url) ? null : MEMORY.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if ("type_rect".equals(type)) {
			view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
		}
		if (TextUtils.isEmpty(url)) {
			return;
		}
		File file = new File(view.getContext().getCacheDir(), FILE_PREFIX + md5(url));
		Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			Bitmap bitmap = load(url, file);
			if (bitmap == null) {
				return;
			}
			MEMORY.put(url, bitmap);
			main.post(() -> {
				if (url.equals(BOUND.get(view))) {
					view.setImageBitmap(bitmap);
				}
			});
		});
	}

	public static void clearCache(Context context) {
		MEMORY.evictAll();
		File[] files = context.getCacheDir().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().startsWith(FILE_PREFIX)) {
				file.delete();
			}
		}
	}

	private static Bitmap load(String url, File file) {
		if (!file.exists()) {
			File tmp = new File(file.getPath() + ".tmp");
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					connection.disconnect();
				}
			} catch (IOException e) {
				tmp.delete();
				return null;
			}
			tmp.renameTo(file);
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	private static String md5(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
