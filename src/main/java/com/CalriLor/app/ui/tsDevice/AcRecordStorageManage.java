/*
 * Reads a device's recording and storage settings, shows them, and writes changes back to the
 * device. On start it sends a query for the device id taken from the intent, parses the JSON reply
 * into storageSettings, and fills in the switch, stream row, recording-mode checkboxes and card
 * state from it. Each control change then calls saveSettings, which edits that same
 * storageSettings object in place and sends it with Request_Type 1. The format button sends it
 * with Child 2 and closes the screen on success.
 */
package com.CalriLor.app.ui.tsDevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.DevStorageManage;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import sdk.app.account.ApiResponse;
import app.core.net.api.RequestUtil;
import sdk.player.client.NetClient;
import util.LogUtil;

public class AcRecordStorageManage extends Nknet914WithBackActivity {
    @BindView(R.id.tsid0723_title)
    public TextView tsf0723title;
    @BindView(R.id.tsid0723_ll_record_mod)
    public LinearLayout tsid0723_ll_record_mod;
    @BindView(R.id.tsid0723_ll_record_storage_manage_stream)
    public LinearLayout tsid0723_ll_record_storage_manage_stream;
    @BindView(R.id.tsid0723_tv_stream)
    public TextView tsid0723_tv_stream;
    @BindView(R.id.rl_record_storage_remain)
    public RelativeLayout rl_record_storage_remain;
    @BindView(R.id.switch_record)
    public SwitchCompat switch_record;
    @BindView(R.id.ck_record_all_day)
    public AppCompatCheckBox ck_record_all_day;
    @BindView(R.id.ck_record_event)
    public AppCompatCheckBox ck_record_event;
    @BindView(R.id.tv_storage_volume_total)
    public TextView tv_storage_volume_total;
    @BindView(R.id.tv_storage_volume_remain)
    public TextView tv_storage_volume_remain;
    @BindView(R.id.tv_format_tip)
    public TextView tv_format_tip;
    @BindView(R.id.btn_format)
    public Button btn_format;

    /**
     * Read from the "DevAbilityLevel" extra, which startActivity below never puts. On that launch
     * path it is null, and the stream dialog then offers all three choices.
     */
    public Cls0723DevAbilityLevel abilityLevel;
    public Cls0723PlayNode playNode;
    /**
     * The last settings parsed from the device, null until a reply parses. After that, the stream
     * dialog and saveSettings edit it in place before each send.
     */
    public DevStorageManage storageSettings;
    public Nknet914MyApplication app;
    /**
     * Connection id of the device, from the "currentId" extra that startActivity fills with
     * playNode.getConnParams(). Both requests are addressed with it.
     */
    private String deviceId;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        deviceId = getIntent().getStringExtra("currentId");
        abilityLevel = (Cls0723DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        playNode = (Cls0723PlayNode) getIntent().getSerializableExtra("node");

        return super.readIntentExtras(intent);
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();

        // The application object supplies the NetClient used by both the query and the writes.
        app = (Nknet914MyApplication) getApplicationContext();
        // Loading runs once per creation, so the controls show their layout defaults until the
        // reply arrives.
        loadRecordStorage();
    }

    private void loadRecordStorage() {
        NetClient client = app.getNetClient();
        DevStorageManage storageManage = new DevStorageManage();
        // Request_Type 0 with Child 1 here, against Request_Type 1 in saveSettings, is what
        // separates this query from a write.
        storageManage.setRequest_Type(0);
        DevStorageManage.ValueBean valueBean = new DevStorageManage.ValueBean();
        valueBean.Child = 1;
        storageManage.setValue(valueBean);

        LogUtil.log("getRecordStorage: " + storageManage.toString());
        RequestUtil.send(client, deviceId, storageManage.toBytes(), new Handler(),new ApiResponse.ResponseListener<DevResponse, Integer>(){
            @Override
            public void onSuccess(DevResponse devResponse)
            {
                LogUtil.log("getRecordStorage:" + devResponse.responseJson + "   "+ devResponse.ret);
                try {
                    // The parsed reply is kept, so later writes start from the device's own values
                    // rather than from a fresh object.
                    storageSettings = JSON.parseObject(devResponse.responseJson,DevStorageManage.class);
                    DevStorageManage.ValueBean value = storageSettings.getValue();
                    // Only a reply with Result 1 and a value updates the controls. A reply with
                    // another Result but a value is still stored, so saves are allowed afterwards
                    // even though the screen was not refreshed.
                    if (storageSettings.getResult() == 1 && value!=null){
                        if (value.getEnable() == 1){
                            tsid0723_ll_record_mod.setVisibility(View.VISIBLE);
                            switch_record.setChecked(true);
                        }else {
                            switch_record.setChecked(false);
                            tsid0723_ll_record_mod.setVisibility(View.GONE);
                        }

                        // Stream_Type 0 hides the stream row, and onViewClicked also ignores taps
                        // on the row in that case.
                        if (value.getStream_Type()!=0){
                            tsid0723_ll_record_storage_manage_stream.setVisibility(View.VISIBLE);
                            String[] array = getResources().getStringArray(R.array.record_stream_select);
                            // Entries are read up to index 2, so the array needs at least three.
                            // Value 1 shows entry 0, value 2 shows entry 1 and 255 shows entry 2;
                            // for example Stream_Type 2 shows array[1]. Any other value leaves the
                            // text as laid out.
                            if (array!=null && array.length>2){
                                if (value.getStream_Type() == 255){
                                    tsid0723_tv_stream.setText(array[2]);
                                }else {
                                    if (value.getStream_Type() == 1){
                                        tsid0723_tv_stream.setText(array[0]);
                                    }else if(value.getStream_Type() == 2){
                                        tsid0723_tv_stream.setText(array[1]);
                                    }
                                }
                            }
                        }else {
                            tsid0723_ll_record_storage_manage_stream.setVisibility(View.GONE);
                        }

                        // Storage_Type 0 checks the all-day box and 1 checks the event box. Any
                        // other value leaves both boxes unchanged.
                        if (value.getStorage_Type() == 0){
                            ck_record_all_day.setChecked(true);
                            ck_record_event.setChecked(false);
                        }else if (value.getStorage_Type() == 1){
                            ck_record_all_day.setChecked(false);
                            ck_record_event.setChecked(true);
                        }

                        // State 0 also hides the format button and its tip. States 1 and 2 leave
                        // those two views at their current visibility, and any other state changes
                        // nothing here.
                        switch (value.Storage_State){
                            //sd卡不存在 或 没有sd卡
                            case 0:
                                tv_storage_volume_total.setText(R.string.record_storage_no_sdcard);
                                rl_record_storage_remain.setVisibility(View.GONE );
                                btn_format.setVisibility(View.GONE);
                                tv_format_tip.setVisibility(View.GONE);
                                break;
                            //读卡成功
                            case 1:
                                rl_record_storage_remain.setVisibility(View.VISIBLE );
                                tv_storage_volume_total.setText(R.string.normal);
                                // Shows Storage_Remain as a percentage of Storage_Size. For
                                // example, size 32000 and remain 8000 give "25.0%".
                                tv_storage_volume_remain.setText(formatUsage(value.Storage_Size,value.Storage_Remain));
                                break;
                            //读卡失败
                            case 2:
                                tv_storage_volume_total.setText(R.string.record_storage_sdcard_error);
                                rl_record_storage_remain.setVisibility(View.GONE );
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Integer errorCode)
            {
                // Request failures go to reportError and the controls are left unchanged.
                reportError(errorCode);
            }
        });
    }

    /**
     * String.format uses the default locale, so the decimal separator follows it; some locales
     * give "25,0%" instead of "25.0%".
     */
    @SuppressLint("DefaultLocale")
    public String formatUsage(int max, int use){
        // Multiplying by 1.0 first makes the rest double arithmetic, so use*100 cannot overflow
        // int or truncate. For example, max 200 and use 50 give 25.0, which is formatted as
        // "25.0%".
        double rate  =  1.0 * use * 100 / max;
        return  String.format("%.1f", rate)+"%";
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_storage_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @OnClick({R.id.tsid0723_ll_record_storage_manage_stream, R.id.ck_record_all_day, R.id.ck_record_event,R.id.btn_format,R.id.switch_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The switch and the checkboxes have already toggled themselves when the click
            // arrives, so isChecked reads the new state.
            case R.id.switch_record:
                if (switch_record.isChecked()){
                    tsid0723_ll_record_mod.setVisibility(View.VISIBLE);
                }else {
                    tsid0723_ll_record_mod.setVisibility(View.GONE);
                }
                saveSettings(1);
                break;
            case R.id.tsid0723_ll_record_storage_manage_stream:
                // Ignored until settings with a stream type have loaded, which also keeps the
                // dialog below from dereferencing a null storageSettings.
                if (storageSettings == null ||  storageSettings.getValue() == null
                        || storageSettings.getValue().getStream_Type() == 0 ) {
                    return;
                }

                String[] descChannel;
                int checkedIndex;


                // Devices with Dev_Type 1 get only the first two choices, and all others get all
                // three. On a Dev_Type 1 device with Stream_Type 255, neither branch matches and
                // entry 0 is preselected.
                if (abilityLevel != null && abilityLevel.getValue().getDev_Type() == 1) {

                    String[] channels= getResources().getStringArray(R.array.record_stream_select);
                    descChannel = new String[]{channels[0], channels[1]};
                    if(storageSettings.getValue().getStream_Type() == 1){
                        checkedIndex = 0;
                    }else if(storageSettings.getValue().getStream_Type() == 2){
                        checkedIndex = 1;
                    }else {
                        checkedIndex = 0;
                    }
                } else {
                    descChannel = getResources().getStringArray(R.array.record_stream_select);
                    if(storageSettings.getValue().getStream_Type() == 1){
                        checkedIndex = 0;
                    }else if(storageSettings.getValue().getStream_Type() == 2){
                        checkedIndex = 1;
                    }else {
                        // Any value other than 1 or 2, including 255, preselects the third entry.
                        checkedIndex = 2;
                    }
                }

                new AlertDialog.Builder(this).setTitle(R.string.select_channel)
                        .setSingleChoiceItems(descChannel, checkedIndex, (dialog, which) -> {
                            dialog.dismiss();
                            tsid0723_tv_stream.setText(descChannel[which]);

                            // stream type values in the order of record_stream_select
                            int[] array = new int[]{1, 2, 255};
                            // "which" indexes both descChannel and this array. A two-item list
                            // therefore maps 0 and 1 to 1 and 2 and never yields 255, while
                            // picking the third item of the full list stores 255.
                            int stream_type = array[which];

                            // Written into the loaded object first, because saveSettings sends
                            // that object and does not read the stream row.
                            storageSettings.getValue().setStream_Type(stream_type);
                            saveSettings(1);

                        }).show();
                break;

            case R.id.ck_record_all_day:
                // A click on an already checked box would uncheck it, so both boxes are set
                // explicitly to keep exactly one checked, like a radio pair.
                ck_record_all_day.setChecked(true);
                ck_record_event.setChecked(false);
                saveSettings(1);
                break;
            case R.id.ck_record_event:
                ck_record_all_day.setChecked(false);
                ck_record_event.setChecked(true);
                saveSettings(1);
                break;
            case R.id.btn_format:
                // Formatting starts only after the user confirms; the negative button just closes
                // the dialog.
                new AlertDialog.Builder(this)
                .setMessage(R.string.sd_format_tip)
                .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> {
                    // Sends the current control states together with the format request. On
                    // success the screen closes.
                    saveSettings(2);
                    dialog.cancel();
                }).setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
                break;
        }
    }

    // type 1 saves the settings, type 2 also formats the storage
    private void saveSettings(int type) {

        // Nothing is sent before settings with a value have loaded. Until then, control changes
        // only affect the screen.
        if (storageSettings == null || storageSettings.getValue() == null){
            return;
        }
        NetClient client = app.getNetClient();

        // Request_Type 1 and a reset Result turn the stored reply into an outgoing write. These
        // edits stay on storageSettings for later saves.
        storageSettings.setRequest_Type(1);
        storageSettings.setResult(0);
        storageSettings.getValue().setChild(type);
        // The recording mode is taken from the checkboxes rather than from storageSettings, so
        // what is sent is what the screen shows.
        if (ck_record_all_day.isChecked()){
            storageSettings.getValue().setStorage_Type(0);
        }else {
            storageSettings.getValue().setStorage_Type(1);
        }

        // A checked switch sends Enable 1 and an unchecked switch sends 0.
        storageSettings.getValue().setEnable(switch_record.isChecked()?1:0);

        LogUtil.log("setRecordStorage: " + storageSettings.toString());
        RequestUtil.send(client, deviceId, storageSettings.toBytes(), new Handler(),new ApiResponse.ResponseListener<DevResponse, Integer>(){
            @Override
            public void onSuccess(DevResponse devResponse)
            {
                LogUtil.log("setRecordStorage:" + devResponse.responseJson + "   "+ devResponse.ret);
                // Only format requests react to success, and only when ret is not -1: they show a
                // message and close the screen. A plain save gives no feedback when it succeeds.
                if (devResponse.ret!=-1 && type==2){
                    showMessage(getString(R.string.record_storage_success));
                    finish();
                }
            }

            @Override
            public void onError(Integer errorCode)
            {
                // Failures of both plain saves and format requests go to reportError, and the
                // screen stays open.
                reportError(errorCode);
            }
        });
    }

    /**
     * Opens the screen for a result with request code 1. It passes the node and uses its
     * connection params as the device id.
     */
    public static void startActivity(Activity activity, Cls0723PlayNode playNode) {
        Intent intent = new Intent(activity, AcRecordStorageManage.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putString("currentId", playNode.getConnParams());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,1);
    }
}
