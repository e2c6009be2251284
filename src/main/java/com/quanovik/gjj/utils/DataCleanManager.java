/*
 * Deletes one cached response from Volley's disk cache.
 */
package com.quanovik.gjj.utils;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** 清除缓存。 */
public class DataCleanManager {
	/** 从 Volley 的磁盘缓存中删除这个缓存键的应答。 */
	public static void cleanActivityHttpCache(Context context, String cacheKey) {
		// "volley" under the cache dir is where Volley.newRequestQueue keeps its cache, so the key
		// must be the one Volley used, by default derived from the request URL.
		new DiskBasedCache(new File(context.getCacheDir(), "volley")).remove(cacheKey);
	}
}
