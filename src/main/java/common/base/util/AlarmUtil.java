/*
 * Decides whether alarm notifications reach this phone, from the system's notification switch and
 * the device's push tokens.
 */
package common.base.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.Player.Source.TAlarmSetInfor;

import java.util.Arrays;

public class AlarmUtil {
    /** Whether this phone (its push token) gets the device's alarms and may show them. */
    public static boolean isNotifyEnabled(Context context, TAlarmSetInfor info, String token) {
        // A null token list counts as not subscribed, so the method returns false instead of
        // throwing.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                && info.pushTokens != null && Arrays.asList(info.pushTokens).contains(token);
    }
}
