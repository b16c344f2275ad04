/*
 * Wraps the app's private preferences file named data; every instance opens the same file.
 */
package common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's small key-value data. */
public class DataHelper {
    private final SharedPreferences preferences;

    public DataHelper(Context context) {
        preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
