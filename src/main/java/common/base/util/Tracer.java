/*
 * Writes verbose trace lines to the platform log under one tag.
 */
package common.base.util;

import android.util.Log;

public class Tracer {
    public static void trace(String msg) {
        Log.v("Tracer", String.valueOf(msg));
    }
}
