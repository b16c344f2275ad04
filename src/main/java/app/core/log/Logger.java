/*
 * Thin wrappers over android.util.Log that use the default tag "App" when none is given; print
 * behaves exactly like debug.
 */
package app.core.log;

import android.util.Log;

public class Logger {

    public static void debug(String msg) {
        debug("App", msg);
    }

    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info("App", msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }
}
