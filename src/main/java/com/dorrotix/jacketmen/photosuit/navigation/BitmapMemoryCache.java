/*
 * Holds bitmaps keyed by string id and keeps their total byte size under a limit, by default a
 * quarter of the maximum heap. The map is a synchronized LinkedHashMap in access order. Each get
 * or put moves an entry to the end, so iteration starts at the least recently used entry. put
 * evicts from that end until the running total fits again. cacheSize is kept by hand and stays
 * accurate only while entries change through put and clear.
 */
package com.dorrotix.jacketmen.photosuit.navigation;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-Memory Cache which stores bitmaps into a Hashmap
 */
public final class BitmapMemoryCache {
	private Map cache; // will store cache into hashmap
	private long sizeLimit; // holds size limit for memory cache
	private long cacheSize;

	public BitmapMemoryCache() { // constructor
		// use 25% of available heap size
		setLimit(Runtime.getRuntime().maxMemory() / 4);
		// The third argument true selects access order rather than insertion order; 10 and 1.5 are
		// the initial capacity and load factor.
		this.cache = Collections.synchronizedMap(new LinkedHashMap(10, 1.5f, true));
		this.cacheSize = 0;
	}

	public final void setLimit(final long newLimit) { // set size limit for memory cache
		this.sizeLimit = newLimit;
		Log.i("MemoryCache", "MemoryCache will use up to " + (this.sizeLimit / 1024.) / 1024. + "MB");
	}

	private static long sizeOf(final Bitmap bitmap) {
		// Bytes are row bytes times height, e.g. a 100 px wide ARGB_8888 bitmap has 400-byte rows,
		// so 50 rows give 20000. A null bitmap counts as zero.
		return bitmap == null?0:bitmap.getRowBytes() * bitmap.getHeight();
	}

	public final void clear() {
		try {
			this.cache.clear();
			this.cacheSize = 0;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	public final Bitmap get(final String id) {
		Bitmap bitmap;
		try {
			// A missing id returns null; a hit also marks the entry as most recently used.
			bitmap = !this.cache.containsKey(id)?null:(Bitmap) this.cache.get(id);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	public final void put(final String id, final Bitmap bitmap) {
		try {
			if (this.cache.containsKey(id)) {
				// When an id is replaced, the old bitmap's size is subtracted first so it is not
				// counted twice.
				this.cacheSize -= sizeOf((Bitmap) this.cache.get(id));
			}
			this.cache.put(id, bitmap);
			this.cacheSize += sizeOf(bitmap);
			Log.i("MemoryCache", "cache size=" + this.cacheSize + " length=" + this.cache.size());

			// Example: limit 100, entries A=40 and B=40, put C=50 gives 130. A is removed first,
			// leaving 90, and the loop stops. A single bitmap larger than the limit causes every
			// entry, itself included, to be removed.
			if (this.cacheSize > this.sizeLimit) {
				final Iterator iterator = this.cache.entrySet().iterator(); // least recently accessed item will be
																			// the first one iterated
				while (iterator.hasNext()) {
					final Map.Entry entry = (Map.Entry) iterator.next();
					this.cacheSize -= sizeOf((Bitmap) entry.getValue());

					iterator.remove();
					if (this.cacheSize <= this.sizeLimit) {
						break;
					}
				}

				Log.i("MemoryCache", "Clean cache. New size " + this.cache.size());
			}
		} catch (final Throwable th) {
			th.printStackTrace();
		}
	}
}
