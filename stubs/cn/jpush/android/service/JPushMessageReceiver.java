// Stand-in for the JPush Android SDK: the app's receiver of push events, which the SDK (here
// JPushInterface) reaches by a broadcast to the package.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_NOTIFICATION);
        // Only register, arrived and opened events reach a callback here. The SDK's receiver also
        // calls onMessage, onNotifyMessageDismiss, onCommandResult and onConnected.
        switch (intent.getStringExtra(JPushInterface.EXTRA_EVENT)) {
            case JPushInterface.EVENT_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.EVENT_ARRIVED:
                onNotifyMessageArrived(context, message);
                break;
            case JPushInterface.EVENT_OPENED:
                onNotifyMessageOpened(context, message);
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onConnected(Context context, boolean connected) {
    }
}
