/*
 * Writes lines through LogUtil.log; info and error share the "tag: message" form, so the line does
 * not tell them apart, and debug logs the message bare.
 */
package core.device.logging;

import util.LogUtil;

/** Tagged lines into the app's log (util.LogUtil). */
public class LogHelper {
    public static void debug(String msg) {
        LogUtil.log(msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.log(tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.log(tag + ": " + msg);
    }
}
