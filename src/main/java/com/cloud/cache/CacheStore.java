/*
 * Keeps cloud replies in one process-wide map shared by all threads.
 */
package com.cloud.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cloud replies kept in memory by request path. */
public class CacheStore {
    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * A null key or value makes the map throw NullPointerException.
     */
    public static void put(String key, String value) {
        cache.put(key, value);
    }
}
