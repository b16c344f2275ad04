/*
 * Reads one channel's image settings from a device and shows them as switches, then writes changed
 * settings back. Both directions send a JSON request through DeviceClient.callCustomFunc with the
 * same function id, 0x10203, on a fresh background thread. The result is posted to the UI thread.
 * The loaded imageInfo is shared state: clicks are ignored until a load returns result 1, and
 * saving starts from its value. The extras decide which rows appear. orientationMode picks the
 * flip row or the inversion row, and an anti-flicker value of 0 hides that row.
 */
package com.CalriLor.app.ui.tsDevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723VideoImageInfo;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;

import common.core.ui.ToastUtil;
import base.device.client.DeviceClient;

//视频翻转画面控制设置界面
public class Nknet914AcDevImageControl extends Nknet914WithBackActivity {

    @BindView(R.id.tsid0723_switch_mirror_flip)
    public SwitchCompat tsf0723switch_mirror_flip;
    @BindView(R.id.tsid0723_switch_picture_flip)
    public SwitchCompat tsf0723switch_picture_flip;

    @BindView(R.id.tsid0723_ll_flip)
    public LinearLayout tsid0723_ll_flip;

    @BindView(R.id.tsid0723_ll_inversion)
    public LinearLayout tsid0723_ll_inversion;
    @BindView(R.id.tsid0723_switch_inversion)
    public SwitchCompat tsid0723_switch_inversion;
    @BindView(R.id.tsid0723_ll_anti_flicker)
    public LinearLayout tsid0723_ll_anti_flicker;
    @BindView(R.id.tsid0723_switch_anti_flicker)
    public SwitchCompat tsid0723_switch_anti_flicker;

    /**
     * Every listed switch takes the same path: each click sends the current state of all switches,
     * not just the tapped one.
     */
    @OnClick({R.id.tsid0723_switch_mirror_flip, R.id.tsid0723_switch_picture_flip, R.id.tsid0723_switch_inversion, R.id.tsid0723_switch_anti_flicker})
    public void onViewClicked(View view) {
        // Blocks saving until loadImageInfo has stored a response whose result is 1, because
        // saveImageSettings reads imageInfo.getValue().
        if (imageInfo == null || imageInfo.getResult() != 1) return;
        switch (view.getId()) {
            case R.id.tsid0723_switch_mirror_flip:
            case R.id.tsid0723_switch_picture_flip:
            case R.id.tsid0723_switch_inversion:
            case R.id.tsid0723_switch_anti_flicker:
                saveImageSettings();
                break;
        }
    }

    /**
     * deviceId, channel and orientationMode come from intent extras in setupViews and are read by
     * both background threads.
     */
    private String deviceId;
    private int channel;
    public int orientationMode;
    public Cls0723VideoImageInfo imageInfo;
    private Nknet914MyApplication app;

    /**
     * Sends a request with Request_Type 0 for the configured channel, then fills the switches from
     * the parsed response.
     */
    private void loadImageInfo() {
        showLoadingMessage("");
        new Thread() {
            @Override
            public void run() {
                // With an empty deviceId no request is sent and nothing is posted back, so
                // hideLoading is not called from here.
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient client = app.getDeviceClient();
                    Cls0723VideoImageInfo queryInfo = new Cls0723VideoImageInfo();
                    queryInfo.setOperation(0x0d);
                    queryInfo.setRequest_Type(0);
                    queryInfo.setValue(new Cls0723VideoImageInfo.ValueBean().setChannel(channel));
                    String inputJson = queryInfo.toString();
                    final DevResponse response = client.callCustomFunc(deviceId,
                            0x10203, inputJson.getBytes());
                    // The parse and all view changes happen on the main thread; imageInfo is also
                    // assigned there, before any click can use it.
                    runOnUiThread(() -> {
                        if (response == null || response.ret == -1) {
                            ToastUtil.show(Nknet914AcDevImageControl.this, R.string.tsstr0723_get_failed);

                        } else {
                            imageInfo = JSON.parseObject(response.responseJson,
                                    Cls0723VideoImageInfo.class);
                            if (imageInfo != null) {
                                if (imageInfo.getResult() == 1) {
                                    // A value of 1 shows the inversion row and hides the flip row;
                                    // any other value, including the default 0, does the reverse.
                                    if (orientationMode == 1)
                                    {
                                        tsid0723_ll_flip.setVisibility(View.GONE);
                                        tsid0723_ll_inversion.setVisibility(View.VISIBLE);
                                    } else {
                                        tsid0723_ll_flip.setVisibility(View.VISIBLE);
                                        tsid0723_ll_inversion.setVisibility(View.GONE);
                                    }
                                    // A device value of 0 hides the row; 1 checks the switch and
                                    // any other nonzero value, such as 2, leaves it unchecked,
                                    // matching the 1 or 2 that saving writes.
                                    if (imageInfo.getValue().getAntiFlicker() == 0)//反闪烁频率
                                    {
                                        tsid0723_ll_anti_flicker.setVisibility(View.GONE);
                                    } else {
                                        tsid0723_switch_anti_flicker.setChecked(imageInfo.getValue().getAntiFlicker() == 1);
                                    }
                                    // These three switches are set even when their rows are
                                    // hidden, so a later save sends the device's own values for
                                    // them.
                                    tsid0723_switch_inversion.setChecked(imageInfo.getValue().getInversion() == 1);
                                    tsf0723switch_picture_flip.setChecked(imageInfo.getValue().getPictureFlip() == 1);
                                    tsf0723switch_mirror_flip.setChecked(imageInfo.getValue().getMirror() == 1);
                                } else {
                                    ToastUtil.show(Nknet914AcDevImageControl.this, R.string.tsstr0723_get_failed);
                                }
                            } else {
                                ToastUtil.show(Nknet914AcDevImageControl.this, R.string.tsstr0723_get_failed);
                            }
                        }
                        hideLoading();
                    });
                }
                // The anonymous Thread has no Runnable, so super.run does nothing here.
                super.run();
            }
        }.start();

    }


    /**
     * Sends Request_Type 1 with the loaded values overlaid by the switches' current states and
     * reports success only when the reply's result is 1.
     */
    private void saveImageSettings() {
        showLoadingMessage("");
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceClient client = app.getDeviceClient();
                    Cls0723VideoImageInfo queryInfo = new Cls0723VideoImageInfo();
                    // Starting from the loaded value keeps fields this method does not set, such
                    // as the channel, as the device reported them.
                    queryInfo.setValue(imageInfo.getValue());
                    queryInfo.setOperation(0x0d);
                    queryInfo.setRequest_Type(1);


                    // Each switch maps to 1 when checked and 0 when not; they are read on the
                    // background thread after the user's click.
                    queryInfo.getValue().setInversion(tsid0723_switch_inversion.isChecked() ? 1 : 0);
                    queryInfo.getValue().setPictureFlip(tsf0723switch_picture_flip.isChecked() ? 1 : 0);
                    queryInfo.getValue().setMirror(tsf0723switch_mirror_flip.isChecked() ? 1 : 0);
                    // Anti-flicker is written only if the device reported a nonzero value. Checked
                    // becomes 1 and unchecked becomes 2, so 0 is never sent back.
                    if (imageInfo.getValue().getAntiFlicker() != 0)//反闪烁频率
                    {
                        queryInfo.getValue().setAntiFlicker(tsid0723_switch_anti_flicker.isChecked() ? 1 : 2);
                    }
                    String inputJson = queryInfo.toString();
                    final DevResponse response = client.callCustomFunc(deviceId,
                            0x10203, inputJson.getBytes());
                    runOnUiThread(() -> {
                        if (response == null || response.ret == -1) {
                            ToastUtil.show(Nknet914AcDevImageControl.this, R.string.tsstr0723_get_failed);

                        } else {
                            // A null response, ret of -1, an unparsable reply or any result other
                            // than 1 all show the tsstr0723_get_failed message.
                            Cls0723VideoImageInfo retInfo = JSON.parseObject(response.responseJson,
                                    Cls0723VideoImageInfo.class);
                            if (retInfo != null && retInfo.getResult() == 1) {
                                ToastUtil.show(Nknet914AcDevImageControl.this, R.string.modify_tsstr0723_success);
                            } else {
                                ToastUtil.show(Nknet914AcDevImageControl.this, R.string.tsstr0723_get_failed);
                            }
                        }
                        hideLoading();
                    });
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // app must be set before loadImageInfo starts, because its thread calls
        // app.getDeviceClient.
        app = (Nknet914MyApplication) getApplicationContext();
        super.setupViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        // Missing extras fall back to channel 0 and orientationMode 0, which shows the flip row
        // rather than the inversion row.
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        orientationMode = getIntent().getIntExtra("reversion", 0);
        // Called last so the thread sees deviceId and channel already read from the intent.
        loadImageInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_image_control;
    }
}
