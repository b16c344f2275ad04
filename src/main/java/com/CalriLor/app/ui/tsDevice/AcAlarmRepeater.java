/*
 * Lets the user switch three repeater values of the human alarm on or off for one device channel,
 * then sends them to the device. start() passes the play node in the intent. onInitData reads the
 * node's connection parameters and takes the human Enable from the static
 * AcMultiAlarmSettings.currentAlarm, which must already be loaded. setSwitchStates then copies its
 * repeater array onto the three switches. The save click reads the switches back on a worker
 * thread, serializes a MultiChannelAlarm request with Gson, sends it through the application's
 * DeviceCommandClient and parses the reply with fastjson.
 */
package com.CalriLor.app.ui.tsDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.Cls0723ChannelInfoRep;
import com.CalriLor.app.json.MultiChannelAlarm;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;

import player.core.DeviceCommandClient;

public class AcAlarmRepeater extends Nknet914WithBackActivity {
    
    @BindViews({R.id.tsid0723_toggle_action_switch0, R.id.tsid0723_toggle_action_switch1, R.id.tsid0723_toggle_action_switch2})
    public SwitchCompat[] scEnables;
    
    public MultiChannelAlarm.Enable enable;
    
    public Nknet914MyApplication app;
    public Cls0723PlayNode node;
    public String connParams;
    
    /**
     * Stores the node under the key "node", which onInitData reads back. Without it connParams
     * stays null and saving does nothing.
     */
    public static void start(Context context, Cls0723PlayNode node) {
        Intent intent = new Intent(context, AcAlarmRepeater.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Needs exactly three repeater values, one per switch; null input or any other length leaves
     * the switches as they are. A value of 1 checks its switch and any other value unchecks it, so
     * [1, 2, 1] gives on, off, on.
     */
    public void setSwitchStates(MultiChannelAlarm.Enable enable) {
        if (enable == null) {
            return;
        } else {
            int[] repeater = enable.getRepeater();
            if (repeater == null) {
                return;
            }
            else {
                if(repeater.length != 3) {
                    return;
                }
                else {
                    for (int i = 0; i < repeater.length; ++i) {
                        this.scEnables[i].setChecked(repeater[i] == 1);
                    }
                }
            }
        }
    }
    @OnClick(R.id.tsid0723_btn_save)
    public void setDeviceAlarm() {
        if (enable == null) {
            return;
        }
        int[] repeaterValues = enable.getRepeater();
        if (repeaterValues == null) {
            return;
        }
        if(repeaterValues.length != 3) {
            return;
        }
        // Saving goes ahead only with connection parameters and a loaded alarm; otherwise the
        // click does nothing and shows no message.
        if (!TextUtils.isEmpty(this.connParams) && AcMultiAlarmSettings.currentAlarm != null && this.enable != null) {
            showProgressDialog();

            new Thread() {
                @Override
                public void run() {
                    DeviceCommandClient caller = app.getClient();
                    MultiChannelAlarm multiChannelAlarm = new MultiChannelAlarm();
                    multiChannelAlarm.setOperation(112);
                    multiChannelAlarm.setRequest_Type(1);
                    MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();
                    // Checked becomes 1 and unchecked becomes 2, the same encoding setSwitchStates
                    // reads. These values are written into the array from getRepeater before
                    // enable is placed in the request.
                    repeaterValues[0] = scEnables[0].isChecked() ? 1 : 2;
                    repeaterValues[1] = scEnables[1].isChecked() ? 1 : 2;
                    repeaterValues[2] = scEnables[2].isChecked() ? 1 : 2;
                    valueBean.setHuman(enable);
                    valueBean.setChannel(node.getDev_ch_no());
                    multiChannelAlarm.setValue(valueBean);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String inputJson = gson.toJson(multiChannelAlarm);
                    // This call blocks until the device answers, which is why the request runs on
                    // its own thread and posts UI work back with runOnUiThread.
                    DevResponse devResponse = caller.callCustomFunc(connParams, 0x10203, inputJson.getBytes());

                    runOnUiThread(() -> hideLoading());

                    // No response, or a ret of -1, shows the connection-failure toast. A response
                    // whose parsed result is not 1 only dismisses the progress dialog and leaves
                    // the page open for another try.
                    if (devResponse != null && devResponse.ret != -1) {
                        Cls0723ChannelInfoRep retStatus = JSON.parseObject(devResponse.responseJson, Cls0723ChannelInfoRep.class);
                        if (retStatus != null && retStatus.getResult() == 1) {
                            runOnUiThread(() -> closePage());
                        }
                    }
                    else {
                        runOnUiThread(() -> showConnectFailed());
                    }
                    super.run();
                }

                private void hideLoading() {
                    AcAlarmRepeater.this.dismissProgressDialog();
                }

                private void closePage() {
                    finish();
                }

                private void showConnectFailed() {
                    AcAlarmRepeater.this.showToast(R.string.tsstr0723_connect_fail);
                }
            }.start();
        }
    }
    @Override
    public void onInitViews() {
        super.onInitViews();
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        this.app = (Nknet914MyApplication) getApplicationContext();
        super.onInitData(savedInstanceState);
        // The node comes from the extra written by start(), and its connection parameters pick the
        // device that setDeviceAlarm talks to.
        this.node = (Cls0723PlayNode) getIntent().getSerializableExtra("node");
        if (this.node != null) {
            this.connParams = this.node.getConnParams();
        }

        if (AcMultiAlarmSettings.currentAlarm == null) {
            return;
        }
        else {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getHuman();
            setSwitchStates(enable);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ac_alarm_repeater;
    }
}
