package com.CalriLor.app;

import android.app.Application;

import com.CalriLor.app.ui.Nknet914LaunchActivity;

import player.core.DeviceCommandClient;

/**
 * The application: once the user has agreed to the privacy policy, each start sets up the SDK,
 * the account and the database before any screen runs.
 */
public class Nknet914MyApplication extends Application {
    public static DeviceCommandClient deviceCommandClient;

    @Override
    public void onCreate() {
        super.onCreate();
        if (getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE).getBoolean("IS_AGREE", false)) {
            Nknet914LaunchActivity.initApplication(this);
        }
    }

    public DeviceCommandClient getDeviceClient() {
        return deviceCommandClient;
    }
}
