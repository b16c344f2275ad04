/*
 * Settings menu for one camera channel: it receives a play node through the intent, shows its
 * name, and offers rename, image control, lighting, alarm and recording-plan screens. initData
 * starts a background task that connects through the application's shared DeviceSession, fills
 * devInfo and, for version 0x0217 or later, queries the device's ability level as JSON. On the UI
 * thread, that result decides which menu rows are visible and which alarm screen opens, and the
 * version decides whether the recording plan is offered. onDestroy releases the shared session.
 * Until the task finishes, abilityLevel is null and oldDevice is false, and onViewClicked handles
 * both states.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.tsDevice.AcDevAdvanceSettings;
import com.CalriLor.app.ui.tsDevice.AcMultiAlarmSettings;
import com.CalriLor.app.ui.tsDevice.Nknet914AcAlertSettings;
import com.CalriLor.app.ui.tsDevice.Nknet914AcDevImageControl;
import com.CalriLor.app.ui.tsDevice.Nknet914VideoPlanActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723ReqDevAbilityLevel;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import core.app.common.event.NodeChangedEvent;
import core.device.request.DeviceConfigRequest;
import common.core.ui.ToastUtil;
import sdk.app.account.ApiResponse;
import core.common.request.DeviceRequestHelper;
import util.LogUtil;
import com.common.util.ThreadUtil;
import common.device.session.DeviceSession;
import core.device.logging.LogHelper;

import java.util.List;

public class Nknet914CameraSetActivity extends Nknet914WithBackActivity {
    /**
     * Sends the node as a Serializable extra under "node", the key that readIntentExtras reads,
     * and starts the screen for a result with request code 1.
     */
    public static void launch(Activity context, Cls0723PlayNode node) {
        Intent intent = new Intent(context, Nknet914CameraSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @BindView(com.CalriLor.android.R.id.tsid0723_title)
    public TextView tsf0723title;
    @BindView(com.CalriLor.android.R.id.tsid0723_ll_video_image_control)
    public LinearLayout tsf0723ll_video_image_control;//图像控制
    @BindView(com.CalriLor.android.R.id.tsid0723_ll_video_advance_setting)
    public LinearLayout tsid0723_ll_video_advance_setting;//灯光设置

    /**
     * Set by handleDevVersion to true when the reported version is below 0x0217; it stays false if
     * the version could not be read.
     */
    private boolean oldDevice;
    private Cls0723PlayNode node;
    /**
     * Filled by connectDevice on the worker thread and read by handleDevVersion; set back to null
     * after a failed connect.
     */
    private DevInfo devInfo;
    /**
     * Written on the worker thread after a successful ability query. It stays null before then,
     * and also when the device is too old or the request fails.
     */
    public Cls0723DevAbilityLevel abilityLevel;
    public Nknet914MyApplication app;

    @Override
    public boolean readIntentExtras(Intent intent) {
        // This must yield a node, because initViews and every menu action dereference it.
        node = (Cls0723PlayNode) intent.getSerializableExtra("node");
        return super.readIntentExtras(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The shared DeviceSession comes from this application object, both for the query and for
        // the release in onDestroy.
        app = (Nknet914MyApplication) getApplicationContext();
        initDevInfo();
    }

    private void initDevInfo() {
        // The guard stops a repeat call from starting a second connection while devInfo exists;
        // handleDevVersion resets it to null after a failed connect.
        if (devInfo == null) {
            devInfo = new DevInfo();
            initNodeInfo();
            // connectDevice and request block on the device, so they run off the main thread;
            // their results come back through runOnUiThread and the handler.
            ThreadUtil.runAsync(() -> {
                loadDevAbilityLevel();//查询设备支持的指令能力
            });
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tsf0723title.setText(node.getName());
    }

    @Override
    public int getLayoutId() {
        return com.CalriLor.android.R.layout.lay_ts0723activity_camera_set;
    }


    /**
     * 重命名
     *
     * @param name
     */
    private void renameDevice(String name) {
        // The request carries the whole node so the device can be identified; the local name
        // changes only once the request reports success.
        DeviceConfigRequest request = new DeviceConfigRequest();
        request.setNode(node);
        request.setName(name);
        DeviceRequestHelper.send(request, new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onFailure(Integer result) {
                hideLoading();
                showResult(result);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showResult(result);
                // The node is updated before the title so that the screen and the event agree.
                // NodeChangedEvent lets other subscribers on the default EventBus refresh the same
                // node.
                node.setName(name);
                tsf0723title.setText(node.getName());
                org.greenrobot.eventbus.EventBus.getDefault().post(new NodeChangedEvent(node));
            }
        });
    }

    /**
     * 重命名
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(com.CalriLor.android.R.string.modify_tsstr0723_nickname)
                .input("", node.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .autoDismiss(true)
                .positiveText(com.CalriLor.android.R.string.confirmtsstr0723_)
                .negativeText(com.CalriLor.android.R.string.stringtsstr0723__cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String name = dialog.getInputEditText().getText().toString();
                        LogUtil.log("输入的内容=" + name);
                        // An empty name is rejected with a toast and no request is sent.
                        // Whitespace-only names pass TextUtils.isEmpty and are sent.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getActivity(), com.CalriLor.android.R.string.sensor_tsstr0723_inputname_hint, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            renameDevice(name);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the application-wide session that loadDevAbilityLevel connected with.
        app.getDeviceSession().release();
    }

    @OnClick({com.CalriLor.android.R.id.tsid0723_ll_modify_name, com.CalriLor.android.R.id.tsid0723_ll_video_image_control, com.CalriLor.android.R.id.tsid0723_ll_video_advance_setting, com.CalriLor.android.R.id.tsid0723_ll_common_alarm, com.CalriLor.android.R.id.tsid0723_ll_video_plan})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Rename builds no intent, and the recording-plan case can return early, so only the other
        // three cases reach startActivity.
        switch (view.getId()) {
            case com.CalriLor.android.R.id.tsid0723_ll_modify_name://修改名称
                showRenameDialog();
                break;
            case com.CalriLor.android.R.id.tsid0723_ll_video_image_control:
                //图像控制
                intent = new Intent(this, Nknet914AcDevImageControl.class);
                // currentId carries the node's connection parameters, the same ones used for the
                // ability query.
                intent.putExtra("currentId", node.getConnParams());
                // The inversion flag is sent only after the ability query has answered; before
                // that, the image screen gets no "reversion" extra.
                if (abilityLevel != null && abilityLevel.getValue() != null)
                    intent.putExtra("reversion", abilityLevel.getValue().getEnable_Inversion());
                intent.putExtra("dev_ch_no", node.dev_ch_no);//通道号
                intent.putExtra("deviceName", node.getName());
                break;
            case com.CalriLor.android.R.id.tsid0723_ll_video_advance_setting:
                //灯光
                intent = new Intent(this, AcDevAdvanceSettings.class);
                intent.putExtra("currentId", node.getConnParams());
                intent.putExtra("dev_ch_no", node.dev_ch_no);
                intent.putExtra("deviceName", node.getName());
                // Passed even while it is still null, so the lighting screen receives whatever has
                // loaded so far.
                intent.putExtra("devAbilityLevel", abilityLevel);
                break;
            case com.CalriLor.android.R.id.tsid0723_ll_common_alarm:
                //普通警报
                if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    //多种警报
                    intent = new Intent(this, AcMultiAlarmSettings.class);
                    intent.putExtra("DevAbilityLevel", abilityLevel);
                } else {
                    //普通警报
                    intent = new Intent(this, Nknet914AcAlertSettings.class);
                }
                intent.putExtra("currentId", node.getConnParams());
                intent.putExtra("sDevId", node.node.sDevId);
                intent.putExtra("dwNodeId", node.node.dwNodeId);
                intent.putExtra("deviceName", node.getName());
                break;
            case com.CalriLor.android.R.id.tsid0723_ll_video_plan:
                // oldDevice is false until the version check finishes, so a tap before then, or
                // after a failed check, opens the plan screen.
                if (oldDevice) {
                    ToastUtil.showToast(this, com.CalriLor.android.R.string.dev_nottsstr0723__support);
                    return;
                }
                intent = new Intent(this, Nknet914VideoPlanActivity.class);
                intent.putExtra("currentId", node.getConnParams());
                // The plan screen gets the parent node id under the "dwNodeId" key, while the
                // alarm screens get the node's own id under that key.
                intent.putExtra("dwNodeId", node.node.dwParentNodeId);
                intent.putExtra("iChNo", node.getDev_ch_no());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //handle Version
    private void handleDevVersion(int ret) {
        // Always posted to the handler after the worker finishes, so the loading state ends
        // whether or not the connect worked.
        hideLoading();
        if (ret != 0) {
            // Any nonzero ret counts as failure. Dropping devInfo lets initDevInfo build a fresh
            // one if it runs again, and oldDevice keeps its previous value.
            devInfo = null;
            ToastUtil.showToast(getActivity(), com.CalriLor.android.R.string.get_dev_versiontsstr0723__failed);
        } else {
            LogHelper.debug("devVersion: " + devInfo.usDevVerNo);
            // Example: version 0x0216 marks the device as old and blocks the recording plan, while
            // 0x0217 and above do not; this matches the threshold used for the ability query.
            if (devInfo.usDevVerNo < 0x0217) {
                oldDevice = true;
            } else {
                oldDevice = false;
            }
        }
    }

    /**
     * 刷新控件
     */
    private void refreshAbilityViews() {
        // Runs on the UI thread after abilityLevel is set. A null value leaves the image row as it
        // was but hides the lighting row.
        Cls0723DevAbilityLevel.ValueBean value = abilityLevel.getValue();
        if (value != null) {
            // Image control is shown only when Picture_Ctrl is exactly 1.
            if (value.getPicture_Ctrl() == 1) {
                tsf0723ll_video_image_control.setVisibility(View.VISIBLE);
            } else {
                tsf0723ll_video_image_control.setVisibility(View.GONE);
            }
        }
        if (value != null) {
            if (value.getLamp_Light() == 1) {
                //灯光都显示
                tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
            } else {
                // Without the global Lamp_Light flag, Light_Conf is read per channel, indexed by
                // dev_ch_no. Example: with Light_Conf [0, 1], channel 1 shows the row and channel
                // 0 hides it; channel 2 also hides it, because the list has only two entries.
                List<Integer> light_conf = value.getLight_Conf();
                if (light_conf != null) {
                    if (light_conf.size() > node.getDev_ch_no()) {
                        Integer lightOn = light_conf.get(node.getDev_ch_no());
                        if (lightOn == 1) {
                            //灯光都显示
                            tsid0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
                        } else {
                            tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
                        }
                    } else {
                        tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
                    }
                } else {
                    tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
                }
            }
        } else {
            tsid0723_ll_video_advance_setting.setVisibility(View.GONE);
        }

    }

    private void loadDevAbilityLevel() {
        DeviceSession deviceSession = app.getDeviceSession();
        // connectDevice fills devInfo, which is read right below. Its return code is kept and
        // reported through handleDevVersion even when the version check skips the query.
        int ret = deviceSession.connectDevice(node.getConnParams(), devInfo);
        //查询设备支持的指令能力
        if (devInfo.usDevVerNo >= 0x217) {
            Cls0723ReqDevAbilityLevel reqDevAbilityLevel = new Cls0723ReqDevAbilityLevel();
            reqDevAbilityLevel.setOperation(0x006D);
            reqDevAbilityLevel.setRequest_Type(0x0);
            // The query goes over the same session and connection parameters, with the operation
            // and command codes passed as given.
            DevResponse response = deviceSession.request(node.getConnParams(), 66051, reqDevAbilityLevel.toBytes());
            // A null response, or a ret of -1, leaves abilityLevel unchanged and the views
            // untouched.
            if (response != null && response.ret != -1) {
                abilityLevel = JSON.parseObject(response.responseJson, Cls0723DevAbilityLevel.class);
                //刷新控件
                runOnUiThread(() -> refreshAbilityViews());
            }
        }
        handler.post(() -> handleDevVersion(ret));
    }
}
