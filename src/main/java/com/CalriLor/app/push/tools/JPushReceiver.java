/*
 * Receives JPush SDK callbacks: it stores the registration id, logs messages, and opens the main
 * home screen when a notification is tapped. Each override calls the superclass method after its
 * own work, and the remaining callbacks only delegate.
 */
package com.CalriLor.app.push.tools;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.CalriLor.app.ui.Nknet914MainHomeActivity;

import core.app.module.push.config.PushConfig;
import core.base.log.LogUtils;

/**
 * 自定义接收器
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.info("JPush", "onRegister  : "+registrationId);
        // PushConfig.registrationId is a shared static, so other code reads the id from there once
        // this callback has run. Each new registration replaces it.
        PushConfig.registrationId = registrationId;
        super.onRegister(context, registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.info("JPush", "onMessage  : "+customMessage.toString());
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("JPush", "onNotifyMessageOpened  : "+notificationMessage.toString());
        Intent launch = new Intent(context, Nknet914MainHomeActivity.class);
        // setFlags replaces any flags with NEW_TASK alone, which Android requires when
        // startActivity is called from a context that is not an Activity.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("JPush", "onNotifyMessageArrived  : "+notificationMessage.toString());
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
    }
}
