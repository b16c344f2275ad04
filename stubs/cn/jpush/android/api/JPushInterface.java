// Stand-in for the JPush Android SDK and its push server, in-process: init registers this phone
// (a new registration id each install) and tells the app's receiver; deliverNotification is the
// server pushing a notification, which the receiver hears and the status bar shows; tapping it
// tells the receiver it was opened.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "jpush.event";
    public static final String EXTRA_REGISTRATION_ID = "jpush.registrationId";
    public static final String EXTRA_NOTIFICATION = "jpush.notification";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_OPENED = "opened";
    private static final String CHANNEL = "jpush";
    private static String registrationId;
    private static int lastNotificationId;

    /**
     * Registration happens in-process here: the id is a random UUID kept in the "jpush"
     * preferences and broadcast again on every call. The real SDK gets the registration id from
     * the JPush server.
     */
    public static void init(Context context) {
        if (registrationId == null) {
            SharedPreferences install = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
            registrationId = install.getString("registrationId", UUID.randomUUID().toString().replace("-", ""));
            install.edit().putString("registrationId", registrationId).apply();
        }
        context.sendBroadcast(event(context, EVENT_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    /** The push server sends a notification to this phone. */
    public static NotificationMessage deliverNotification(Context context, String title, String content) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = ++lastNotificationId;
        message.notificationTitle = title;
        message.notificationContent = content;
        context.sendBroadcast(event(context, EVENT_ARRIVED).putExtra(EXTRA_NOTIFICATION, message));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = event(context, EVENT_OPENED).putExtra(EXTRA_NOTIFICATION, message);
        PendingIntent tap = PendingIntent.getBroadcast(context, message.notificationId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        manager.notify(message.notificationId, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(content).setContentIntent(tap).setAutoCancel(true).build());
        return message;
    }

    private static Intent event(Context context, String event) {
        return new Intent(ACTION_RECEIVE).setPackage(context.getPackageName())
                .addCategory(context.getPackageName()).putExtra(EXTRA_EVENT, event);
    }
}
