/*
 * A single shared favourites store: a persistent ListCache of BriefEntity, with an id map beside
 * it for lookups by id. Adds and removes change both, so they hold the same ids, and each id is
 * stored at most once.
 */
package com.elrara.apps.babyeat.collect;

import android.content.Context;

import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.cache.ListCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectStore {

	/**
	 * 单例化CollectStore
	 */
	public static synchronized CollectStore getInstance(Context context) {
		// The first caller's context is the one used to open the cache.
		if (instance == null) {
			instance = new CollectStore(context);
		}
		return instance;
	}

	private CollectStore(Context context) {
		cache = new ListCache<BriefEntity>(context, "collectList", -1, null);
		idMap = new HashMap<String, BriefEntity>();
		// Rebuilds the id index from the cached list; if two cached entries share an id, the later
		// one wins in the map.
		for (int i = 0; i < cache.size(); i++) {
			idMap.put(cache.getList().get(i).getId(), cache.getList().get(i));
		}
	}

	public List<BriefEntity> getEntries() {
		return cache.getList();
	}

	public void addEntry(BriefEntity entry) {
		// An entry whose id is already stored is ignored.
		if (idMap.get(entry.getId()) == null) {
			cache.add(entry);
			idMap.put(entry.getId(), entry);
		}
	}

	public void removeEntry(BriefEntity entry) {
		if (idMap.get(entry.getId()) != null) {
			// Removes the stored object with that id, which may be a different instance from the
			// argument.
			BriefEntity stored = idMap.get(entry.getId());
			cache.remove(stored);
			idMap.remove(entry.getId());
		}
	}

	public void updateEntry(BriefEntity entry) {
		if (idMap.get(entry.getId()) != null) {
			BriefEntity stored = idMap.get(entry.getId());
			// Fields are copied into the stored object itself, and then the cache is saved.
			stored.copy(entry);
			// 保存修改后的缓存
			cache.save();
		}
	}

	public boolean containsId(String id) {
		return idMap.get(id) != null;
	}

	// ------- private members -------

	private static ListCache<BriefEntity> cache;
	/**
	 * Maps each id to the same objects held in the cache.
	 */
	private static Map<String, BriefEntity> idMap;
	private static CollectStore instance;
}
