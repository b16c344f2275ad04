/*
 * Stores strings in the private preferences file "cloud"; apply updates memory at once and writes
 * to disk in the background.
 */
package core.base.net.cloud;

import android.content.Context;

/** Small values the cloud screens keep on the phone. */
public class SpHelper {
    private static final String PREFS = "cloud";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
