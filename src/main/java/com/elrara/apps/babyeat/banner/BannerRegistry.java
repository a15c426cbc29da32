/*
 * Keeps a list of BannerListeners for each integer key, without duplicates. Both methods lock on
 * the class, so calls from different threads do not race on the shared map. BannerView registers
 * with its context's hash code and unregisters when it is detached.
 */
package com.elrara.apps.babyeat.banner;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner注册表
 * 
 */
public class BannerRegistry {

	/**
	 * 注册banner监听
	 * 
	 * @param hashCode
	 *            上下文的hashcode
	 * @param listener
	 *            banner设置监听
	 */
	public synchronized static void register(int hashCode, BannerListener listener) {
		// Null listeners are ignored, and the map is created on the first registration.
		if (listener != null) {
			if (listeners == null) {
				listeners = new SparseArray<List<BannerListener>>();
			}
			List<BannerListener> contextListeners = listeners.get(hashCode);
			if (contextListeners == null) {
				contextListeners = new ArrayList<BannerListener>();
			}
			if (!contextListeners.contains(listener)) {
				contextListeners.add(listener);
				// The list is put back on each add so that a newly created list gets stored.
				listeners.put(hashCode, contextListeners);
			}
		}
	}

	/**
	 * 注销banner监听
	 */
	public synchronized static void unregister(int hashCode, BannerListener listener) {
		if (listeners != null) {
			List<BannerListener> contextListeners = listeners.get(hashCode);
			// A key is dropped only when its last listener is removed; unknown keys or listeners
			// change nothing.
			if (contextListeners != null && contextListeners.remove(listener) && contextListeners.isEmpty()) {
				listeners.remove(hashCode);
			}
		}
	}

	private static SparseArray<List<BannerListener>> listeners;

}
