/*
 * Reads the version, the screen size class and the language from the Android context and the
 * default locale.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Locale;

/** Facts about the phone and the installed app that the platform is told. */
public class DeviceInfo {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager does not know the app's own package; the caller
            // then gets an empty name instead of an exception.
            return "";
        }
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout: large and xlarge screens count as tablets, small
        // and normal ones do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getLanguage(Context context) {
        // The context is not used; the language comes from the default locale, e.g. en or zh.
        return Locale.getDefault().getLanguage();
    }
}
