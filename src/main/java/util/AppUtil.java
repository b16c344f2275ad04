/*
 * Builds the privacy text by putting the app's name string into the policy string's format
 * argument.
 */
package util;

import android.content.Context;

import com.CalriLor.android.R;

public class AppUtil {
    /** The text the privacy dialog shows. */
    public static String getPolicyText(Context context) {
        return context.getString(R.string.tsstr0723_privacy_policy_text, context.getString(R.string.app_nametsstr0723_));
    }
}
