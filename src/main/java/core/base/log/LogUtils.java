/*
 * Writes lines through LogUtil.log; info and debug both put the tag first, so info("Net", "ok")
 * logs "Net: ok", while d logs the message bare.
 */
package core.base.log;

import util.LogUtil;

/** Tagged lines into the app's log (util.LogUtil). */
public class LogUtils {
    public static void info(String tag, String msg) {
        LogUtil.log(tag + ": " + msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.log(tag + ": " + msg);
    }

    public static void d(String msg) {
        LogUtil.log(msg);
    }
}
