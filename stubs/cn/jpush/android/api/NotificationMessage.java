// Stand-in for the JPush Android SDK: a notification pushed to this phone.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Holds only id, title and content; the SDK's class carries more fields.
 */
public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{id=" + notificationId + ", title=" + notificationTitle + ", content=" + notificationContent + "}";
    }
}
