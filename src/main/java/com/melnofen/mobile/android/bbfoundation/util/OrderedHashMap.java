/*
 * A HashMap that also records its keys in insertion order in keyList, which is created lazily.
 * Only put and putAll add to the list, and a key put twice is listed twice.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderedHashMap<E, F> extends HashMap<E, F> {

	public List<E> keyList;

	public final List<E> lazyKeyList() {
		if (keyList == null) {
			keyList = CollectionUtil.newArrayList();
		}
		return keyList;
	}

	public List<E> getOrderedKeys() {
		return lazyKeyList();
	}

	@Override
	public F put(E key, F value) {
		lazyKeyList().add(key);
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends E, ? extends F> map) {
		List<E> orderedKeys = lazyKeyList();
		// For putAll, the order is whatever order the given map's keySet iterates in.
		for(E key : map.keySet()) {
			orderedKeys.add(key);
		}
		super.putAll(map);
	}
}
