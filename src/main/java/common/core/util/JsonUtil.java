/*
 * Parses JSON text into a requested class with fastjson, through one eagerly created shared
 * instance.
 */
package common.core.util;

import com.alibaba.fastjson.JSON;

/** Reads JSON text into the app's model classes. */
public class JsonUtil {
    private static final JsonUtil instance = new JsonUtil();

    public static JsonUtil getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
