/*
 * Returns the version name that DeviceInfo reports for the context.
 */
package lib.core.util;

import android.content.Context;

import util.DeviceInfo;

public class AppInfoUtil {
    public static String getVersionName(Context context) {
        return DeviceInfo.getVersionName(context);
    }
}
