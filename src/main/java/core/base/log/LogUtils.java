package core.base.log;

import android.util.Log;

/** Tagged log lines to logcat. */
public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        util.LogUtil.log(msg);
    }
}
