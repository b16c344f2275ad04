/*
 * Shows the settings screen for one device node passed in the intent, and scopes each setting
 * either to that node or to one of its channels. initView builds the channel list and selects a
 * channel. loadDeviceInfo then queries device info on a worker thread. onDevInfoResult handles the
 * result on the UI thread and, for newer devices, starts requestDevAbility on another worker.
 * updateAbilityViews then shows or hides rows from the parsed ability flags. The devInfo,
 * devAbilityLevel and oldDevice fields carry results from this chain to the click handlers. Those
 * handlers open sub-screens with connection parameters, rename the channel, or query a cloud
 * endpoint before opening a 4G payment screen.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.AcApWifiList;
import com.CalriLor.app.ui.tsDevice.AcDevAdvanceSettings;
import com.CalriLor.app.ui.tsDevice.AcMultiAlarmSettings;
import com.CalriLor.app.ui.tsDevice.AcRecordStorageManage;
import com.CalriLor.app.ui.tsDevice.AccountShareActivity;
import com.CalriLor.app.ui.tsDevice.Nknet914AcAlertSettings;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevImageControl;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevInfoNew;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevSetPassword;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevTime;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevTimeNew;
import com.CalriLor.app.ui.tsDevice.Nknet914VideoPlanActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723ReqDevAbilityLevel;
import com.CalriLorLibs.play.QueryUidInfo;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import core.app.common.event.NodeChangedEvent;
import core.device.request.DeviceConfigRequest;
import core.base.common.ToastHelper;
import core.common.request.DeviceRequestHelper;
import sdk.app.account.ApiResponse.ResponseListener;
import util.LogUtil;
import com.common.util.ThreadUtil;
import core.base.net.cloud.CloudService;
import core.device.logging.LogHelper;
import player.core.DeviceCommandClient;
import player.log.PlayerLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Nknet914DvrSetActivity extends Nknet914WithBackActivity
{
    @BindView(R.id.tsid0723_title)
    public TextView tsf0723title;
    @BindView(R.id.tsid0723_ll_4g_recharge)
    public LinearLayout tsid0723_ll_4g_recharge;
    @BindView(R.id.tv_channel)
    public TextView tv_channel;
    @BindView(R.id.tv_channel_name)
    public TextView tv_channel_name;
    @BindView(R.id.tsid0723_ll_record_storage)
    public LinearLayout tsid0723_ll_record_storage;
    @BindView(R.id.tsid0723_ll_wifi)
    public LinearLayout tsid0723_ll_wifi;
    @BindView(R.id.tsid0723_ll_video_image_control)
    public LinearLayout tsf0723ll_video_image_control;
    @BindView(R.id.tsid0723_ll_video_advance_setting)
    public LinearLayout tsid0723_ll_video_advance_setting;
    @BindView(R.id.tsid0723_ll_pwd_manager)
    public LinearLayout tsid0723_ll_pwd_manager;

    /**
     * Node received through the intent. Device-wide actions such as Wi-Fi, sharing, info, password
     * and time use its connection parameters.
     */
    private Cls0723PlayNode currentNode;
    /**
     * Channel that the channel-scoped rows act on. It is chosen in initView and replaced from the
     * channel picker. It stays null when a DVR has no child nodes in the list.
     */
    private Cls0723PlayNode selectedChannel;
    /**
     * Channels offered by the picker, in the order they appear in the application's node list.
     */
    public List<Cls0723PlayNode> channelNodes;
    /**
     * Parsed ability response for the selected channel. It is null until requestDevAbility
     * succeeds, and loadDeviceInfo clears it on every channel load. It is written on a worker
     * thread and read on the UI thread.
     */
    public Cls0723DevAbilityLevel devAbilityLevel;
    /**
     * When true, the password and channel rows are hidden, and the Wi-Fi row follows the ability
     * flag.
     */
    public boolean wifiConnect;
    private Nknet914MyApplication app;
    /**
     * Filled in place by queryDevInfo. It is replaced for each load and set to null when the query
     * fails.
     */
    private DevInfo devInfo;
    /**
     * Set from the device version in onDevInfoResult. It stays false until the first successful
     * result and picks the video-plan and time-setting behaviour.
     */
    private boolean oldDevice;

    /**
     * Packs the node under the "node" key. The Wi-Fi flag is left out, so parseIntent reads it as
     * false.
     */
    public static void start(Context context, Cls0723PlayNode playNode){
        Intent intent = new Intent(context, Nknet914DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes the Wi-Fi flag under "isWifiConnect".
     */
    public static void startWithWifiFlag(Context context, Cls0723PlayNode playNode, boolean isWifiConnect){
        Intent intent = new Intent(context, Nknet914DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putBoolean("isWifiConnect", isWifiConnect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_dvr_set;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // These keys match the ones written by start and startWithWifiFlag.
        currentNode = (Cls0723PlayNode) intent.getSerializableExtra("node");
        wifiConnect = intent.getBooleanExtra("isWifiConnect", false);
        return super.parseIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the same player client that loadDeviceInfo hands to worker threads.
        app.getPlayerClient().release();
    }

    @Override
    public void initView() {
        super.initView();
        // The application object holds both the node list used to find channels and the shared
        // player client.
        app = (Nknet914MyApplication) getApplicationContext();
        List<Cls0723PlayNode> allNodeList = app.getPlayNodes();
        tsf0723title.setText(currentNode.getName());
        // A changeDevicePwd value of 2 hides the password row. The Wi-Fi flag below can hide it as
        // well.
        if(currentNode.changeDevicePwd == 2){
            tsid0723_ll_pwd_manager.setVisibility(View.GONE);
        }
        if(wifiConnect){
            tsid0723_ll_pwd_manager.setVisibility(View.GONE);
            findViewById(R.id.tsid0723_ll_channel_content).setVisibility(View.GONE);
        }
        // Only nodes with dev_type 2 show the 4G recharge row.
        if(currentNode.dev_type == 2){
            tsid0723_ll_4g_recharge.setVisibility(View.VISIBLE);
        }else {
            tsid0723_ll_4g_recharge.setVisibility(View.GONE);
        }

        channelNodes = new ArrayList<>();
        // For a DVR, channels are the list nodes whose parent id equals this node's dwNodeId, and
        // the first match is selected. For example, a DVR with id A and two nodes parented to A
        // gives two channels, and the first is selected.
        if (currentNode.isDvr()) {
            for (int pos = 0; pos < allNodeList.size(); pos++) {
                Cls0723PlayNode node = allNodeList.get(pos);
                if (node.getParentId().equals(currentNode.getNode().dwNodeId)) {
                    channelNodes.add(node);
                }
            }
            if (channelNodes.size() > 0) {
                selectedChannel = channelNodes.get(0);
            }
        } else if (currentNode.isCamera()) {
            selectedChannel = currentNode;
            if(selectedChannel.isFullCamera()) {
                channelNodes.add(selectedChannel);
            }else{
                for (int pos = 0; pos < allNodeList.size(); pos++) {
                    Cls0723PlayNode node = allNodeList.get(pos);
                    if(node.getParentId().equals(currentNode.getParentId())){
                        channelNodes.add(node);
                    }
                }
            }
        }
        // With no channels found, the labels are not set and no device query starts.
        if (channelNodes.size() > 0)
        {
            // The label is 1-based: dev_ch_no 0 shows "CH1".
            tv_channel.setText("CH" + (selectedChannel.getDev_ch_no() + 1));
            tv_channel_name.setText("" + selectedChannel.getName());
            loadDeviceInfo(selectedChannel);
        }
    }

    /**
     * Starts the info and ability chain for one channel. It runs on first display and again on
     * each channel pick.
     */
    private void loadDeviceInfo(Cls0723PlayNode node) {
        // A fresh object is created so that queryDevInfo fills values for this channel only.
        devInfo = new DevInfo();
        // The previous channel's ability set goes too; its rows stay hidden until this
        // channel's set arrives.
        devAbilityLevel = null;
        tsid0723_ll_record_storage.setVisibility(View.GONE);
        tsf0723ll_video_image_control.setVisibility(View.GONE);
        tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
        DeviceCommandClient client = app.getPlayerClient();
        // The waiting dialog is dismissed in onDevInfoResult, whether the query succeeds or fails.
        showWaitingDialog();
        // The blocking device query runs off the main thread. The client is read here on the UI
        // thread and passed in.
        ThreadUtil.execute(() -> fetchDevInfo(client, node));
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

    }

    /**
     * Runs on the UI thread once the ability response is parsed. For each flag, a value of exactly
     * 1 shows the row and any other value hides it.
     */
    private void updateAbilityViews(Cls0723PlayNode node) {
        Cls0723DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
        // A missing value object leaves the rows hidden, as loadDeviceInfo left them.
        if (value != null)
        {
            if (value.getEnable_Storage() == 1)
            {

                tsid0723_ll_record_storage.setVisibility(View.VISIBLE);
            }
            else
            {

                tsid0723_ll_record_storage.setVisibility(View.GONE);
            }

            // The Wi-Fi row is only changed in Wi-Fi mode. Otherwise it keeps whatever visibility
            // it already has.
            if(wifiConnect){
                if (value.getEnable_ApList() == 1)
                {
                    tsid0723_ll_wifi.setVisibility(View.VISIBLE);
                }
                else
                {
                    tsid0723_ll_wifi.setVisibility(View.GONE);
                }
            }

            if (value.getPicture_Ctrl() == 1){

                tsf0723ll_video_image_control.setVisibility(View.VISIBLE);
            }else{

                tsf0723ll_video_image_control.setVisibility(View.GONE);

            }

            // The advanced row shows when Lamp_Light is 1, or else when Light_Conf has a 1 at this
            // channel's number.
            if (value.getLamp_Light() == 1){

                tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);

            }else{
                // Per-channel light configuration decides whether advanced settings are shown
                boolean isRedActive = false;
                List<Integer> colorList = value.getLight_Conf();
                if(colorList != null) {
                    // The list is indexed by channel number, and the size check guards that index.
                    // For example, dev_ch_no 2 with [0,0,1] shows the row, while a list of size 2
                    // hides it.
                    if (colorList.size() > node.getDev_ch_no() && colorList.get(node.getDev_ch_no()) == 1) {

                        isRedActive = true;
                    }
                }
                if(isRedActive){
                    tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
                }else {

                    tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Runs on a worker thread and blocks on the custom command. It sends operation 109 with
     * request type 0 under command 66051.
     */
    private void requestDevAbility(DeviceCommandClient client, Cls0723PlayNode node) {
        Cls0723ReqDevAbilityLevel req = new Cls0723ReqDevAbilityLevel();
        req.setOperation(109);
        req.setRequest_Type(0);
        // A null response or ret -1 returns early. devAbilityLevel stays null (loadDeviceInfo
        // cleared it) and no row visibility changes.
        DevResponse response = client.sendCustomCommand(node.getConnParams(), 66051, req.toBytes());

        if (response == null || response.ret == -1)
        {

            return;
        }
        else
        {
            LogHelper.info("devAbilityLevel", "devAbilityLevel:" + response.responseJson);
            // The field is assigned here on the worker thread, and the row update is then posted
            // to the UI thread.
            devAbilityLevel = JSON.parseObject(response.responseJson, Cls0723DevAbilityLevel.class);
            runOnUiThread(() -> updateAbilityViews(node));
        }
    }

    /**
     * Runs on the UI thread through uiHandler. A result of 0 means the query succeeded.
     */
    private void onDevInfoResult(int result, DeviceCommandClient client, Cls0723PlayNode node) {
        dismissWaitingDialog();
        if(result == 0) {
            PlayerLog.info("devVersion: " + devInfo.usDevVerNo);
            // Version 534 marks the device old and skips the ability request, so its rows stay
            // hidden. Version 535 or higher requests abilities on another worker.
            if (devInfo.usDevVerNo < 535) {

                oldDevice = true;
            } else {

                oldDevice = false;
                ThreadUtil.execute(() -> requestDevAbility(client, node));
            }
        }else {

            // On failure, oldDevice keeps the value from the previous channel load.
            devInfo = null;
            ToastHelper.show(getActivity(), R.string.get_dev_versiontsstr0723__failed);
        }
    }

    /**
     * Runs on a worker thread. The client is reset before each query, and the returned code is
     * handed to the UI thread.
     */
    private void fetchDevInfo(DeviceCommandClient client, Cls0723PlayNode node) {
        client.reset();
        int result = client.queryDevInfo(node.getConnParams(), devInfo);
        uiHandler.post(() -> onDevInfoResult(result, client, node));
    }

    /**
     * Channel-scoped rows. Each branch either builds an intent aimed at selectedChannel, or shows
     * a dialog or toast and leaves the intent null.
     */
    @OnClick({R.id.tsid0723_ll_channel, R.id.tsid0723_ll_modify_name, R.id.tsid0723_ll_video_plan, R.id.tsid0723_ll_common_alarm, R.id.tsid0723_ll_video_image_control, R.id.tsid0723_ll_video_advance_setting})
    public void onViewClicked1(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.tsid0723_ll_video_plan:

                // Old devices only get a toast for the video plan.
                if(oldDevice){

                    ToastHelper.show(this, R.string.dev_nottsstr0723__support);
                }else {

                    intent = new Intent(this, Nknet914VideoPlanActivity.class);
                    intent.putExtra("currentId", selectedChannel.getConnParams());
                    // The video plan screen receives the channel's parent node id, not the
                    // channel's own id.
                    intent.putExtra("dwNodeId", selectedChannel.node.dwParentNodeId);
                    intent.putExtra("iChNo", selectedChannel.getDev_ch_no());
                }

                break;
            case R.id.tsid0723_ll_video_advance_setting:

                intent = new Intent(this, AcDevAdvanceSettings.class);
                intent.putExtra("currentId", selectedChannel.getConnParams());
                intent.putExtra("dev_ch_no", selectedChannel.dev_ch_no);
                intent.putExtra("deviceName", selectedChannel.getName());
                // devAbilityLevel is passed as is and can still be null if the ability request has
                // not finished or has failed.
                intent.putExtra("devAbilityLevel", devAbilityLevel);
                break;
            case R.id.tsid0723_ll_video_image_control:

                intent = new Intent(this, Nknet914AcDevImageControl.class);
                intent.putExtra("currentId", selectedChannel.getConnParams());


                // The inversion flag is added only when abilities are present, so the receiving
                // screen may get no "reversion" extra.
                if(devAbilityLevel != null && devAbilityLevel.getValue() != null){

                    intent.putExtra("reversion", devAbilityLevel.getValue().getEnable_Inversion());
                }

                intent.putExtra("dev_ch_no", selectedChannel.dev_ch_no);
                intent.putExtra("deviceName", selectedChannel.getName());
                break;
            case R.id.tsid0723_ll_common_alarm:

                // A multi-alarm flag of 1 picks the multi-alarm screen, which also receives the
                // ability set. Anything else, including missing abilities, falls back to the basic
                // alert screen. The extras after this branch go to both screens.
                if (devAbilityLevel != null && devAbilityLevel.getValue() != null && devAbilityLevel.getValue().getEnable_Milti_Alarm() == 1){

                    intent = new Intent(this, AcMultiAlarmSettings.class);
                    intent.putExtra("DevAbilityLevel", devAbilityLevel);
                }else{

                    intent = new Intent(this, Nknet914AcAlertSettings.class);
                }
                intent.putExtra("currentId", selectedChannel.getConnParams());
                intent.putExtra("sDevId", selectedChannel.node.sDevId);
                intent.putExtra("dwNodeId", selectedChannel.node.dwNodeId);
                intent.putExtra("deviceName", selectedChannel.getName());
                break;
            case R.id.tsid0723_ll_modify_name:

                // Renaming is offered only when share_to is empty. Otherwise a toast explains it
                // is not supported.
                if(TextUtils.isEmpty(selectedChannel.share_to)){
                    showRenameDialog();
                }else {

                    showToast(getString(R.string.not_support_modify));
                }
                break;
            case R.id.tsid0723_ll_channel:
                if (!channelNodes.isEmpty())
                {

                    // Picker labels come from list positions, so "CH1" is always the first list
                    // entry whatever its dev_ch_no.
                    String chStrings[] = new String[channelNodes.size()];
                    int selectIndex = 0;
                    for (int i = 0; i < channelNodes.size(); i++)
                    {
                        int ch = i + 1;
                        chStrings[i] = "CH" + ch;
                        // Preselects the entry with the current channel's node id, and defaults to
                        // the first entry when none matches.
                        if (selectedChannel.getNodeId().equals(channelNodes.get(i).getNodeId()))
                        {

                            selectIndex = i;
                        }
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.select_channel).setSingleChoiceItems(chStrings, selectIndex, (dialog, which) ->
                    {
                        dialog.dismiss();

                        // Picking an entry switches the channel, relabels it from the picked
                        // position, and restarts the info and ability chain.
                        selectedChannel = channelNodes.get(which);
                        tv_channel_name.setText("" + selectedChannel.getName());
                        tv_channel.setText("CH" + (which + 1));

                        loadDeviceInfo(selectedChannel);
                    }).show();
                }
                break;
        }
        // Branches that only showed a toast or a dialog leave the intent null, so nothing starts.
        if (intent != null)
        {

            startActivity(intent);
        }
    }

    /**
     * Runs on the dialog's positive button. The text is read from the dialog's input field here,
     * not from the input callback.
     */
    private void onRenameInput(MaterialDialog inputDialog, DialogAction which) {

        String name = inputDialog.getInputEditText().getText().toString();
        LogUtil.debug("输入的内容=" + name);
        // An empty name shows a hint and closes the dialog without sending anything.
        if (TextUtils.isEmpty(name))
        {

            Toast.makeText(getActivity(), R.string.sensor_tsstr0723_inputname_hint, Toast.LENGTH_SHORT).show();
            inputDialog.dismiss();
        }
        else
        {

            saveChannelName(name);
        }
    }

    /**
     * The input is prefilled with the current channel name. Its callback is empty because
     * onRenameInput reads the text on confirm.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.modify_tsstr0723_nickname).input("", selectedChannel.getName(), (dialog, input) -> {

        }).autoDismiss(true).positiveText(R.string.confirmtsstr0723_).negativeText(R.string.stringtsstr0723__cancel).onPositive((dialog, which) -> onRenameInput(dialog, which)).onNegative((dialog, which) ->
                dialog.dismiss()).build().show();
    }

    /**
     * Sends the new name through DeviceRequestHelper. Both callbacks dismiss the waiting dialog
     * and report the returned code.
     */
    private void saveChannelName(final String name) {
        DeviceConfigRequest deviceConfigRequest = new DeviceConfigRequest();
        deviceConfigRequest.setNode(selectedChannel);
        deviceConfigRequest.setName(name);
        DeviceRequestHelper.send(deviceConfigRequest, new ResponseListener<Integer, Integer>() {
            @Override
            public void onFailure(Integer errorCode) {
                dismissWaitingDialog();
                showResult(errorCode);
            }

            @Override
            public void onSuccess(Integer result) {
                dismissWaitingDialog();
                showResult(result);
                // On success, the local node and its label are updated, and a NodeChangedEvent is
                // posted on the default EventBus for other subscribers.
                selectedChannel.setName(name);
                tv_channel_name.setText(name);
                EventBus.getDefault().post(new NodeChangedEvent(selectedChannel));
            }
        });
    }

    /**
     * Device-scoped rows, mostly built from currentNode. The record storage screen mixes the
     * selected channel node with the device's connection parameters. The 4G row uses the selected
     * channel's umid.
     */
    @OnClick({R.id.tsid0723_ll_record_storage, R.id.tsid0723_ll_wifi, R.id.tsid0723_ll_dev_share, R.id.tsid0723_ll_dev_info, R.id.tsid0723_ll_pwd_manager, R.id.tsid0723_ll_time_set, R.id.tsid0723_ll_4g_recharge})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tsid0723_ll_4g_recharge:

                requestFourGRecharge(selectedChannel.getUmid());
                break;
            case R.id.tsid0723_ll_wifi:

                intent = new Intent(this, AcApWifiList.class);
                intent.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.tsid0723_ll_record_storage:

                intent = new Intent(this, AcRecordStorageManage.class);
                intent.putExtra("DevAbilityLevel", devAbilityLevel);
                intent.putExtra("node", selectedChannel);
                intent.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.tsid0723_ll_dev_share:

                AccountShareActivity.launch(this, currentNode);
                break;
            case R.id.tsid0723_ll_dev_info:

                intent = new Intent(this, Nknet914AcDevInfoNew.class);
                intent.putExtra("currentId", currentNode.getConnParams());
                intent.putExtra("deviceName", currentNode.getName());
                intent.putExtra("isOldDev", oldDevice);
                break;
            case R.id.tsid0723_ll_pwd_manager:

                // For a camera, the password is set on its parent. A full camera starts as its own
                // parent, but a list node whose dwNodeId equals the camera's parent id replaces
                // it. If neither is found, the intent stays null and the tap does nothing.
                if(currentNode.isCamera()){

                    Cls0723PlayNode parentNode = null;
                    if(currentNode.isFullCamera()) {
                        parentNode = currentNode;
                    }
                    // A matching parent node in the list takes precedence
                    List<Cls0723PlayNode> allNodeList = app.getPlayNodes();
                    for (int pos = 0; pos < allNodeList.size(); pos++) {
                        Cls0723PlayNode node=allNodeList.get(pos);
                        if (node.node.dwNodeId.equals(currentNode.getParentId())) {
                            parentNode = node;
                            break;
                        }
                    }

                    if(parentNode != null){

                        intent = new Intent(this, Nknet914AcDevSetPassword.class);
                        intent.putExtra("currentId", parentNode.getConnParams());
                        intent.putExtra("devuser", parentNode.dev_user);
                        intent.putExtra("nodeId", parentNode.node.dwNodeId);
                        intent.putExtra("deviceName", parentNode.getName());
                    }

                }else {

                    intent = new Intent(this, Nknet914AcDevSetPassword.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("devuser", currentNode.dev_user);
                    intent.putExtra("nodeId", currentNode.node.dwNodeId);
                    intent.putExtra("deviceName", currentNode.getName());
                }

                break;
            case R.id.tsid0723_ll_time_set:

                // Old devices use the older time screen. Both screens receive the same extras.
                if(oldDevice){
                    intent = new Intent(this, Nknet914AcDevTime.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                }else {

                    intent = new Intent(this, Nknet914AcDevTimeNew.class);
                    intent.putExtra("currentId", currentNode.getConnParams());
                    intent.putExtra("title", currentNode.getName());
                }


                break;
        }
        if (intent != null)
        {

            startActivity(intent);
        }
    }

    /**
     * Queries the cloud registration record for this uid and opens the payment screen only when
     * the record carries an iccid. The handler is created on the thread making the click call, so
     * handleMessage runs on that thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private void requestFourGRecharge(String umId){

        CloudService cloudService = CloudService.getInstance();
        // The body is built by concatenation as {"uid":"<umId>"}, with umId inserted unescaped.
        String sendCloudJsonStr = "{" +
                " \"uid\":\"" + umId + "\"" +
                "}";
        LogUtil.debug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
        // Posts to the "/iot/uid/reg/query" path with version string "1.0.1". The response comes
        // back as msg.obj.
        cloudService.postJson("1.0.1", "/iot/uid/reg/query", sendCloudJsonStr, new Handler(){
            @Override
            public void handleMessage(Message msg) {

                ResponseNewBaseDictionary dictionary = (ResponseNewBaseDictionary)msg.obj;
                if(dictionary != null) {
                    // Only a code of 200 with non-empty data continues. Any other response returns
                    // silently.
                    if(dictionary.code == 200) {
                        if(!TextUtils.isEmpty(dictionary.data.toString())) {

                            LogHelper.info("/iot/uid/reg/query",
                                    dictionary.data.toString());
                            Nknet914DvrSetActivity.this.dismissWaitingDialog();
                            String iccid = null;

                            try {
                                // Only the first record is used. Its attr string is itself parsed
                                // as JSON to read "iccid".
                                List<QueryUidInfo> queryUidInfoList = JSON.parseArray(dictionary.data.toString(), QueryUidInfo.class);
                                if(queryUidInfoList != null && queryUidInfoList.size() > 0){

                                    QueryUidInfo queryUidInfo = queryUidInfoList.get(0);
                                    JSONObject obj = JSON.parseObject(queryUidInfo.attr);
                                    iccid = obj.getString("iccid");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogHelper.error("QueryUidInfo", e.getMessage());
                            }

                            // A non-empty iccid opens the payment screen with the uid, an empty
                            // name and product type 105.
                            if (!TextUtils.isEmpty(iccid)){

                                Intent intent = new Intent(getActivity(),
                                        Nknet914PayYunServiceActivity.class);
                                intent.putExtra("name", "");
                                intent.putExtra("umid", umId);
                                intent.putExtra("pt", 105);
                                intent.putExtra("iccid", iccid);
                                startActivity(intent);
                            }else {

                                Nknet914DvrSetActivity.this.showToast(getString(R.string.dev_not_4G));
                            }
                        }
                    }
                }
            }});
    }
}
