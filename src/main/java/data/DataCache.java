/*
 * Keeps one shared key-to-value map for the session; get returns null both for a missing key and
 * for a stored null, and clear empties the map at once.
 */
package data;

import java.util.HashMap;
import java.util.Map;

/** Data the app keeps in memory for the signed-in account; cleared when the session ends. */
public class DataCache {
    private static final DataCache instance = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void clear() {
        values.clear();
    }
}
