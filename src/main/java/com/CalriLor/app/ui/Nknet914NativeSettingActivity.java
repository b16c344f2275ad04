/*
 * Shows and edits app-wide preferences that live as static fields on AccountApi. loadSettings
 * copies those fields into six switches and the PTZ length label. Each switch click writes its new
 * checked state back and persists it with AccountApi.saveSettings. The PTZ row opens a
 * single-choice dialog whose pick is stored the same way. The clear-cache row wipes stored and
 * in-memory account data, then ends the process. The annotated view fields and click handlers are
 * wired by the companion binding class.
 */
package com.CalriLor.app.ui;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.Player.web.response.UserInfo;

import account.AccountApi;
import data.DataCache;
import common.device.cloud.client.CacheUtil;

import java.util.List;

public class Nknet914NativeSettingActivity extends Nknet914WithBackActivity {


    @BindView(R.id.tsid0723_switch_play_fluent)
    public SwitchCompat tsf0723switch_play_fluent;

    @BindView(R.id.tsid0723_switch_no_disturb)
    public SwitchCompat tsf0723switch_no_disturb;

    @BindView(R.id.tsid0723_switch_alarm_sound)
    public SwitchCompat tsf0723switch_alarm_sound;

    @BindView(R.id.tsid0723_switch_audio_noise_reduce)
    public SwitchCompat tsf0723switch_audio_noise_reduce;

    @BindView(R.id.switch_play_scale)
    public SwitchCompat switch_play_scale;

    @BindView(R.id.switch_engineering_mode)
    public SwitchCompat switch_engineering_mode;

    @BindView(R.id.tv_ptz_length)
    public TextView tv_ptz_length;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, Nknet914NativeSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723native_setting_activity;
    }


    /**
     * Calls the parent first, then only reads from AccountApi into the views; nothing is saved
     * here, so reopening the screen always reflects the last persisted values.
     */
    @Override
    public void loadSettings() {
        super.loadSettings();
        tv_ptz_length.setText(String.valueOf(AccountApi.ptzLength));
        tsf0723switch_play_fluent.setChecked(AccountApi.playFluent);
        tsf0723switch_no_disturb.setChecked(AccountApi.noDisturb);
        tsf0723switch_alarm_sound.setChecked(AccountApi.alarmSound);
        tsf0723switch_audio_noise_reduce.setChecked(AccountApi.audioNoiseReduce);
        switch_play_scale.setChecked(AccountApi.playScale);
        switch_engineering_mode.setChecked(AccountApi.engineeringMode);
    }

    @OnClick({R.id.tsid0723_switch_play_fluent,
            R.id.tsid0723_switch_no_disturb,
            R.id.tsid0723_switch_alarm_sound,
            R.id.tsid0723_switch_audio_noise_reduce,
            R.id.switch_play_scale,
            R.id.switch_engineering_mode})
    public void onViewClicked(View view) {
        // A single handler serves all six switches, told apart by view id. SwitchCompat toggles
        // itself before its click listener runs, so isChecked() already returns the new state.
        switch (view.getId()) {
            case R.id.tsid0723_switch_play_fluent:
                AccountApi.playFluent = tsf0723switch_play_fluent.isChecked();
                break;
            case R.id.tsid0723_switch_no_disturb:
                AccountApi.noDisturb = tsf0723switch_no_disturb.isChecked();
                break;
            case R.id.tsid0723_switch_alarm_sound:
                AccountApi.alarmSound = tsf0723switch_alarm_sound.isChecked();
                // On API 26+ a notification channel's sound is fixed once the channel exists.
                // Deleting every channel whose id contains "alarm" drops those settings, so any
                // later creation starts fresh. The version check is needed because
                // getNotificationChannels only exists from Android 8.0.
                NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    List<NotificationChannel> channels = mgr.getNotificationChannels();
                    for (NotificationChannel notificationChannel : channels) {
                        if (notificationChannel.getId().contains("alarm")) {
                            mgr.deleteNotificationChannel(notificationChannel.getId());
                        }
                    }
                }

                break;
            case R.id.tsid0723_switch_audio_noise_reduce:
                AccountApi.audioNoiseReduce = tsf0723switch_audio_noise_reduce.isChecked();
                break;
            case R.id.switch_play_scale:
                AccountApi.playScale = switch_play_scale.isChecked();
                break;
            case R.id.switch_engineering_mode:
                AccountApi.engineeringMode = switch_engineering_mode.isChecked();
                break;
        }
        // Runs after every branch, so each toggle is persisted at once rather than when the screen
        // closes.
        AccountApi.saveSettings(this);
    }

    @OnClick(R.id.ll_ptz_length)
    public void clickPtz() {
        // Labels are "1" to "6": index i holds i + 1, so the dialog row position and the stored
        // length differ by one.
        String[] ptzLength = new String[6];
        for (int i = 0; i < ptzLength.length; i++) {
            ptzLength[i] = String.valueOf(i + 1);
        }

        // The preselected row is ptzLength - 1. For example, a stored length of 3 checks index 2,
        // the row labelled "3".
        new AlertDialog.Builder(this)
                .setTitle(R.string.ptz_length)
                .setSingleChoiceItems(ptzLength, AccountApi.ptzLength - 1, (dialog, which) -> savePtzLength(dialog, which))
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
    }

    @OnClick(R.id.ll_clear_cache)
    public void clearCache() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.clear_cache)
                .setMessage(R.string.clear_cache_message)
                .setPositiveButton(R.string.confirmtsstr0723_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the file cache, blanks the user name, and turns off auto login
                        // before saving the account. It then empties DataCache and the stored
                        // UserInfo. Every write must come before killProcess, because that call
                        // ends this process and nothing after it runs.
                        CacheUtil.clearAll(Nknet914NativeSettingActivity.this);
                        AccountApi.userName = "";
                        AccountApi.autoLogin = false;
                        AccountApi.saveAccount(getActivity());
                        DataCache.getInstance().clear();
                        UserInfo.setUserInfo(Nknet914NativeSettingActivity.this, null);
                        android.os.Process.killProcess(android.os.Process.myPid());

                    }
                })
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
    }

    /**
     * Reverses the dialog mapping: which 0..5 becomes a length of 1..6, so picking "4" (which = 3)
     * stores 4. Choosing a row does not close a single-choice dialog, hence the explicit dismiss.
     */
    private void savePtzLength(DialogInterface dialog, int which) {
        AccountApi.ptzLength = which + 1;
        tv_ptz_length.setText(String.valueOf(AccountApi.ptzLength));
        AccountApi.saveSettings(this);
        dialog.dismiss();
    }
}
