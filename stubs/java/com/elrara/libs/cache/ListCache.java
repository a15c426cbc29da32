// Replacement for the maker's saved list: a list kept as a serialized ArrayList in the app's files dir.
package com.elrara.libs.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ListCache<T> {

	private final File file;
	private ArrayList<T> list;

	// The int and Object arguments are not used here.
	@SuppressWarnings("unchecked")
	public ListCache(Context context, String name, int unused, Object unused2) {
		file = new File(context.getFilesDir(), name);
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			list = (ArrayList<T>) in.readObject();
		} catch (Exception e) {
			list = new ArrayList<T>();
		}
	}

	/** Size of the list. */
	public int size() {
		return list.size();
	}

	/** The live list. */
	public List<T> getList() {
		return list;
	}

	/** Adds and saves. */
	public void add(T item) {
		list.add(item);
		save();
	}

	/** Removes and saves. */
	public void remove(T item) {
		list.remove(item);
		save();
	}

	/** Saves the list. */
	public void save() {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
