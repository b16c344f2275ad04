/*
 * Reads the installed package's info: getVersionName lets a failed lookup reach the caller, while
 * getVersionCode turns it into 0.
 */
package core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version. */
public class AppInfo {
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
