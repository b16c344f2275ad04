/*
 * Reads a channel's light configuration from the device on a worker thread with a read request. It
 * then fills the spinners, seek bars and night-time labels, and writes the edited values back with
 * a write request through the same send helper. The loaded ValueBean in light is the one shared
 * state: the time picker edits it directly, the confirm button copies the widgets into it, and the
 * whole bean is sent. The content stays hidden until a load succeeds.
 */
package com.CalriLor.app.ui.tsDevice;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.DevLightConfig;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.common.util.ThreadUtil;

import java.util.Locale;

import common.core.ui.ToastUtil;

/**
 * Light settings of one device channel ("tsf0723deviceId", "dev_ch_no"): loaded from the device,
 * shown once loaded, and saved to it with the confirm button.
 */
public class AcDevLightSettings extends Nknet914WithBackActivity {
    public LinearLayout ll_content;
    public Spinner sp_light_panel;
    public Spinner sp_light_photosensitive;
    public Spinner sp_flash_light;
    public Spinner sp_light_enable;
    public LinearLayout fl_night_time;
    public Spinner sp_night_time;
    public LinearLayout ll_night_start_time;
    public TextView tv_night_start_time;
    public LinearLayout ll_night_end_time;
    public TextView tv_night_end_time;
    public LinearLayout fl_light_type;
    public LinearLayout fl_photosensitive;
    public LinearLayout fl_flash_light_model;
    public LinearLayout fl_light_enable;
    public LinearLayout fl_light_brightness;
    public LinearLayout fl_open_time;
    public SeekBar tsid0723_seekbar_light;
    public SeekBar tsid0723_seekbar_light_brightness;
    public TextView tv_light_time;
    public TextView tv_light_brightness;

    private String deviceId;
    private int channel;
    /**
     * Set only by a successful load. It holds the night times as seconds since midnight and the
     * other settings as spinner positions or seek bar values.
     */
    public DevLightConfig.ValueBean light;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_light_settings;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        deviceId = intent.getStringExtra("tsf0723deviceId");
        channel = intent.getIntExtra("dev_ch_no", 0);
        // Only the device id is required; a missing "dev_ch_no" means channel 0.
        return deviceId != null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // One listener serves both bars. Whichever bar moved, it rewrites both labels from both
        // bars' current progress, including when initData sets the progress in code.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_light_time.setText(getString(R.string.tsstr0723_light_time_value, tsid0723_seekbar_light.getProgress()));
                tv_light_brightness.setText(tsid0723_seekbar_light_brightness.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        tsid0723_seekbar_light.setOnSeekBarChangeListener(listener);
        tsid0723_seekbar_light_brightness.setOnSeekBarChangeListener(listener);
    }

    @Override
    public void initData() {
        showLoading();
        ThreadUtil.execute(() -> {
            // Request type 0 with an empty bean asks the device for the channel's current values.
            DevLightConfig reply = send(0, new DevLightConfig.ValueBean());
            runOnUiThread(() -> {
                hideLoading();
                // A failed or refused call leaves light unset and the form hidden, showing only
                // the failure toast.
                if (reply == null || reply.Value == null) {
                    ToastUtil.show(this, R.string.tsstr0723_get_failed);
                    return;
                }
                light = reply.Value;
                // Device values are used directly as spinner positions, so each spinner's entries
                // must follow the device's numbering from 0. Saving reads the positions back the
                // same way.
                sp_light_panel.setSelection(light.Light_Type);
                sp_light_photosensitive.setSelection(light.Photosensitive);
                sp_flash_light.setSelection(light.Flash_Mode);
                sp_light_enable.setSelection(light.Light_Enable);
                sp_night_time.setSelection(light.Night_Mode);
                tsid0723_seekbar_light.setProgress(light.Light_Time);
                tsid0723_seekbar_light_brightness.setProgress(light.Brightness);
                showNightTimes();
                ll_content.setVisibility(View.VISIBLE);
            });
        });
    }

    /** The device's answer when it took the request (Result 1), else null. */
    private DevLightConfig send(int requestType, DevLightConfig.ValueBean value) {
        DevLightConfig request = new DevLightConfig();
        request.setOperation(DevLightConfig.OPERATION);
        request.setRequest_Type(requestType);
        // The channel is stamped on every request here, so callers need not set it.
        value.Channel = channel;
        request.Value = value;
        DevResponse response = ((Nknet914MyApplication) getApplicationContext()).getDeviceClient().callCustomFunc(deviceId, 66051, request.toBytes());
        // A missing response, or a ret of -1, counts as failure without parsing. Otherwise the
        // JSON answer is parsed and kept only when its Result is 1.
        DevLightConfig reply = response == null || response.ret == -1 ? null : JSON.parseObject(response.responseJson, DevLightConfig.class);
        return reply != null && reply.getResult() == 1 ? reply : null;
    }

    private void showNightTimes() {
        // Seconds since midnight become hours and minutes. For 30600: 30600 / 3600 = 8 and 30600 %
        // 3600 / 60 = 30, shown as 08:30. Leftover seconds are dropped.
        tv_night_start_time.setText(String.format(Locale.US, "%02d:%02d", light.Night_Start / 3600, light.Night_Start % 3600 / 60));
        tv_night_end_time.setText(String.format(Locale.US, "%02d:%02d", light.Night_End / 3600, light.Night_End % 3600 / 60));
    }

    /** Night start or end: picks the time of day. */
    public void onClick(View view) {
        // Any view other than the start label is treated as the end label.
        boolean start = view.getId() == R.id.tv_night_start_time;
        int seconds = start ? light.Night_Start : light.Night_End;
        // The picker opens at the stored time in 24-hour form, and the choice is stored back as
        // seconds: 21:15 becomes 21 * 3600 + 15 * 60 = 76500.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            if (start) {
                light.Night_Start = hour * 3600 + minute * 60;
            } else {
                light.Night_End = hour * 3600 + minute * 60;
            }
            showNightTimes();
        }, seconds / 3600, seconds % 3600 / 60, true).show();
    }

    /** Confirm: saves the settings shown to the device. */
    public void onViewClicked(View view) {
        // Widget values are copied into the loaded bean just before sending, so fields the form
        // does not show keep what the device sent.
        light.Light_Type = sp_light_panel.getSelectedItemPosition();
        light.Photosensitive = sp_light_photosensitive.getSelectedItemPosition();
        light.Flash_Mode = sp_flash_light.getSelectedItemPosition();
        light.Light_Enable = sp_light_enable.getSelectedItemPosition();
        light.Night_Mode = sp_night_time.getSelectedItemPosition();
        light.Light_Time = tsid0723_seekbar_light.getProgress();
        light.Brightness = tsid0723_seekbar_light_brightness.getProgress();
        showLoading();
        ThreadUtil.execute(() -> {
            // Request type 1 sends the edited bean as a write. Any failure shows the same message
            // as a failed load.
            DevLightConfig reply = send(1, light);
            runOnUiThread(() -> {
                hideLoading();
                ToastUtil.show(this, reply == null ? R.string.tsstr0723_get_failed : R.string.modify_tsstr0723_success);
            });
        });
    }
}
