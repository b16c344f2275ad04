/*
 * Shows and edits one camera channel's alarm detectors, plus the push-notification switch, for one
 * device. initViews reads the device identifiers from the launching intent and then starts two
 * loads at once. queryAlarmSettings asks the cloud web API for the notification state.
 * loadAlarmSettings asks the device itself, on a background thread, for its MultiChannelAlarm and
 * lays out every detector section from it. That reply is kept in the static currentAlarm, which
 * each switch, level picker and trip-wire dialog edits in place, and setDeviceAlarm sends the
 * whole object back, with save results reaching the UI through the handler field.
 */
package com.CalriLor.app.ui.tsDevice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.Cls0723ChannelInfoRep;
import com.CalriLor.app.json.Cls0723ChannelInfoReq;
import com.CalriLor.app.json.MultiChannelAlarm;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import common.app.core.account.auth.TokenManager;
import common.app.core.alarm.AlarmDisableTask;
import common.app.core.alarm.AlarmEnableTask;
import common.app.core.control.AlarmController;
import common.core.ui.ToastUtil;
import common.base.util.AlarmUtil;
import common.base.util.PlayNodeUtil;
import player.core.DeviceCommandClient;
import common.device.cloud.api.DeviceWebApi;

/**
 * Activity for the ac_multi_alarm layout; sections of that layout are hidden one by one when the
 * device reply has no entry for the matching detector.
 */
public class AcMultiAlarmSettings extends Nknet914WithBackActivity {
    private static final int REQUEST_CODE_BASE = 11;
    /**
     * Message codes posted to handler. SAVE_OK and SAVE_FAILED come from setDeviceAlarm,
     * REFRESH_NOTIFY and QUERY_FAILED from queryAlarmSettings, LOAD_FAILED from loadAlarmSettings.
     * Codes with no case in handleMessage fall to default, which only hides the loading indicator.
     */
    public static final int MSG_SAVE_DONE = 0;
    public static final int MSG_SAVE_REVERT = 1;
    public static final int MSG_SAVE_OK = 2;
    public static final int MSG_SAVE_FAILED = 3;
    public static final int MSG_REFRESH_NOTIFY = 4;
    public static final int MSG_QUERY_FAILED = 5;
    public static final int MSG_RESERVED = 6;
    public static final int MSG_LOAD_FAILED = 7;
    private final int defaultId = 13;
    public LinearLayout motionTimerLayout;
    public LinearLayout videoHideTimerLayout;
    public LinearLayout humanMotionTimerLayout;
    public LinearLayout helmetTimerLayout;
    public LinearLayout flameTimerLayout;
    public LinearLayout ebikeTimerLayout;
    public LinearLayout tripWireTimerLayout;
    public LinearLayout humanMotionRelayLayout;
    public TextView motionLevelText;
    public TextView humanMotionLevelText;
    public TextView videoHideLevelText;
    public TextView helmetLevelText;
    public TextView flameLevelText;
    public TextView ebikeLevelText;
    public TextView tripWireLevelText;
    public String deviceName;
    /**
     * currentId addresses the commands sent through DeviceCommandClient. devId, from the sDevId
     * extra, is used for the cloud web API, the custom-audio screen and the alarm enable and
     * disable tasks.
     */
    public String currentId;
    public String devId;
    public AlarmController alarmController;
    public Nknet914MyApplication app;
    /**
     * Sensitivity labels indexed by level minus one: level 1 shows sensorTypes[0] and level 3
     * shows sensorTypes[2]. Filled in initViews before either load starts.
     */
    public String[] sensorTypes = null;
    /**
     * Last successful device reply, held statically. Every edit mutates it and setDeviceAlarm
     * sends it whole. It is null before the first load succeeds and after a failed load; the edit
     * handlers then return and send nothing.
     */
    public static MultiChannelAlarm currentAlarm;
    public Cls0723DevAbilityLevel abilityLevel;
    public SwitchCompat notifySwitch;
    public TextView moveDistanceText;
    public TextView alarmTypeText;
    @SuppressLint("HandlerLeak")
    private TextView nameText;
    private Cls0723PlayNode playNode;
    /**
     * Cloud alarm settings for the device. Set only by a successful queryAlarmSettings reply,
     * through setAlarmSetInfo, and read by the REFRESH_NOTIFY case.
     */
    private TAlarmSetInfor alarmSetInfo;

    private SwitchCompat motionSwitch;
    private SwitchCompat videoLoseSwitch;
    private SwitchCompat humanMotionSwitch;
    private SwitchCompat smartTrackSwitch;
    private SwitchCompat videoHideSwitch;
    private SwitchCompat humanVoiceSwitch;
    private SwitchCompat helmetSwitch;
    private SwitchCompat flameSwitch;
    private SwitchCompat ebikeSwitch;
    private SwitchCompat tripWireSwitch;
    private SwitchCompat pictureFrameSwitch;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case MSG_SAVE_OK: {
                    ToastUtil.showToast(AcMultiAlarmSettings.this, R.string.modify_tsstr0723_success);
                    break;
                }
                case MSG_SAVE_FAILED: {
                    ToastUtil.showToast(AcMultiAlarmSettings.this, R.string.modify_tsstr0723_failed);
                    break;
                }
                // Shows the same success toast as MSG_SAVE_OK, so either code can report a
                // finished change.
                case MSG_SAVE_DONE: {
                    ToastUtil.showToast(AcMultiAlarmSettings.this, R.string.modify_tsstr0723_success);
                    break;
                }
                // The user's click had already flipped the notify switch, so toggling it again
                // puts it back to the state that failed to change.
                case MSG_SAVE_REVERT: {
                    notifySwitch.setChecked(!notifySwitch.isChecked());
                    ToastUtil.showToast(AcMultiAlarmSettings.this, R.string.modify_tsstr0723_failed);
                    break;
                }
                // The notify switch is on only when bIfSetAlarm is 1 and AlarmUtil also reports
                // notifications enabled for the current token. Any other bIfSetAlarm value leaves
                // it off without asking AlarmUtil.
                case MSG_REFRESH_NOTIFY: {
                    boolean opened = false;
                    if (getAlarmSetInfo(AcMultiAlarmSettings.this).bIfSetAlarm == 1) {
                        opened = AlarmUtil.isNotifyEnabled(AcMultiAlarmSettings.this, getAlarmSetInfo(AcMultiAlarmSettings.this), TokenManager.getToken());
                    }
                    notifySwitch.setChecked(opened);
                    break;
                }
                default:
                    break;
            }
            // Every message ends the loading indicator, including the failure codes that match no
            // case.
            dismissLoading(AcMultiAlarmSettings.this);
        }
    };

    /**
     * Opens the system notification page for this app. Android releases differ in which extras
     * they read, so both the older app_package and app_uid extras and
     * android.provider.extra.APP_PACKAGE are supplied.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each time this screen is created while the app's notifications are blocked, the system
        // settings page is opened on top of it.
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        if (!manager.areNotificationsEnabled())
            openNotificationSettings(this);
    }

    /**
     * The custom-audio screen receives the cloud device id and the play node, and the relay row
     * opens the repeater screen for the same node. The audio row is visible only when the device
     * ability reports Enable_Audio 1.
     */
    @OnClick({R.id.ll_define_audio, R.id.ll_human_motion_relay})
    public void setClick(View v) {
        if (v.getId() == R.id.ll_define_audio) {
            startActivity(new Intent(AcMultiAlarmSettings.this, AcCustomAudio.class)
                    .putExtra("sDevId", devId).putExtra("node", playNode));
        }else if (v.getId() == R.id.ll_human_motion_relay) {
            AcAlarmRepeater.start(this,playNode);
        }
    }

    /**
     * Every timer row opens the same AcAlarmTimer screen; only the static editTimerType differs,
     * recording which detector's schedule is being edited. It is assigned in the same click, and
     * startActivity returns before the new screen is created, so the value is set by the time that
     * screen runs.
     */
    @OnClick({R.id.ll_video_hide_timer, R.id.ll_human_motion_timer,R.id.ll_motion_timer,R.id.ll_helmet_timer,
            R.id.ll_flame_timer,R.id.ll_ebike_timer,R.id.ll_TripWire_timer})
    public void setTimer(View v){
        if (v.getId() == R.id.ll_video_hide_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.video_hide;
        }else if (v.getId() == R.id.ll_human_motion_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.human_motion;
        }else if (v.getId() == R.id.ll_motion_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.motion;
        }else if (v.getId() == R.id.ll_helmet_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.helmet;
        }else if (v.getId() == R.id.ll_flame_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.flame;
        }
        else if (v.getId() == R.id.ll_ebike_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.ebike;
        }
        else if (v.getId() == R.id.ll_TripWire_timer) {
            AcAlarmTimer.start(this,playNode);
            editTimerType = EditTimerType.tripWire;
        }
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        app = (Nknet914MyApplication) getApplicationContext();
        //动静检测
        motionSwitch = findViewById(R.id.tsid0723_toggle_action_switch);    //动静
        videoHideSwitch = findViewById(R.id.tsid0723_toggle_video_hide_switch);  //视频遮挡
        videoLoseSwitch = findViewById(R.id.tsid0723_toggle_video_lose_switch);  //视频丢失
        humanMotionSwitch = findViewById(R.id.tsid0723_toggle_human_motion_switch);
        smartTrackSwitch = findViewById(R.id.tsid0723_toggle_smart_track_switch);
        humanVoiceSwitch = findViewById(R.id.tsid0723_toggle_human_motion_voice);
        helmetSwitch = findViewById(R.id.tsid0723_toggle_helmet_switch);
        flameSwitch = findViewById(R.id.tsid0723_toggle_flame_switch);
        ebikeSwitch = findViewById(R.id.tsid0723_toggle_ebike_switch);
        tripWireSwitch = findViewById(R.id.tsid0723_toggle_TripWire);
        pictureFrameSwitch = findViewById(R.id.tsid0723_toggle_picture_frame);
        //各种检测的等级
        motionLevelText = findViewById(R.id.tv_motion_level);   //动静检测等级
        humanMotionLevelText = findViewById(R.id.tv_human_motion_level);   //人体感应等级
        videoHideLevelText = findViewById(R.id.tv_video_hide_level);  //视频遮挡等级
        helmetLevelText = findViewById(R.id.tv_helmet_level);
        flameLevelText = findViewById(R.id.tv_flame_level);
        ebikeLevelText = findViewById(R.id.tv_ebike_level);
        tripWireLevelText = findViewById(R.id.tv_trip_wire_level);
        moveDistanceText = findViewById(R.id.tv_move_distance);
        alarmTypeText = findViewById(R.id.tv_alarm_type);

        motionTimerLayout = findViewById(R.id.ll_motion_timer);//动静检测定时器;
        videoHideTimerLayout = findViewById(R.id.ll_video_hide_timer);//视频遮挡定时器;
        humanMotionTimerLayout = findViewById(R.id.ll_human_motion_timer);//人体感应定时器;
        humanMotionRelayLayout = findViewById(R.id.ll_human_motion_relay);//继电器;

        helmetTimerLayout = findViewById(R.id.ll_helmet_timer);
        flameTimerLayout = findViewById(R.id.ll_flame_timer);
        ebikeTimerLayout = findViewById(R.id.ll_ebike_timer);
        tripWireTimerLayout = findViewById(R.id.ll_TripWire_timer);

        abilityLevel = (Cls0723DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        deviceName = getIntent().getStringExtra("deviceName");
        nameText = findViewById(R.id.tsid0723_tv_name);
        nameText.setText(deviceName);
        currentId = getIntent().getStringExtra("currentId");
        devId = getIntent().getStringExtra("sDevId");
        // Loaded before the loads start, because the load's UI block indexes this array by each
        // detector's level.
        sensorTypes = getResources().getStringArray(R.array.sensor_type);
        String nodeId = getIntent().getStringExtra("dwNodeId");
        // Finds the channel's node in the application's node list by the dwNodeId extra.
        // loadAlarmSettings takes its channel number from this node, and the audio, relay, timer
        // and draw-area screens receive it.
        playNode = PlayNodeUtil.findPlayNode(app.getNodeList(), nodeId);

        notifySwitch = findViewById(R.id.tsid0723_toggle_notify);
        // Click listeners are used instead of checked-change listeners. The setChecked calls that
        // fill the screen from the device reply therefore never trigger a save; only a user tap
        // does.
        notifySwitch.setOnClickListener(v -> onNotifySwitchClick(v));
        findViewById(R.id.ll_motion_level).setOnClickListener(v -> onMotionLevelClick(v));
        findViewById(R.id.ll_human_motion_level).setOnClickListener(v -> onHumanLevelClick(v));
        findViewById(R.id.ll_video_hide_level).setOnClickListener(v -> onVideoHideLevelClick(v));
        findViewById(R.id.ll_helmet_level).setOnClickListener(v -> onHelmetLevelClick(v));
        findViewById(R.id.ll_flame_level).setOnClickListener(v -> onFlameLevelClick(v));
        findViewById(R.id.ll_ebike_level).setOnClickListener(v -> onEbikeLevelClick(v));
        findViewById(R.id.ll_trip_wire_level).setOnClickListener(v -> onTripWireLevelClick(v));

        motionSwitch.setOnClickListener(v -> onMotionSwitchClick(v));
        videoHideSwitch.setOnClickListener(v -> onVideoHideSwitchClick(v));
        videoLoseSwitch.setOnClickListener(v -> onVideoLoseSwitchClick(v));
        humanMotionSwitch.setOnClickListener(v -> onHumanMotionSwitchClick(v));
        smartTrackSwitch.setOnClickListener(v -> onSmartTrackSwitchClick(v));
        humanVoiceSwitch.setOnClickListener(v -> onHumanVoiceSwitchClick(v));
        helmetSwitch.setOnClickListener(v -> onHelmetSwitchClick(v));
        flameSwitch.setOnClickListener(v -> onFlameSwitchClick(v));
        ebikeSwitch.setOnClickListener(v -> onEbikeSwitchClick(v));
        tripWireSwitch.setOnClickListener(v -> onTripWireSwitchClick(v));
        pictureFrameSwitch.setOnClickListener(v -> onPictureFrameSwitchClick(v));

        findViewById(R.id.ll_alarm_type).setOnClickListener(v -> onAlarmTypeClick(v));
        findViewById(R.id.ll_move_distance).setOnClickListener(v -> onMoveDistanceClick(v));
        // 设备支持自定义音频时才显示
        if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEnable_Audio() == 1) {
            findViewById(R.id.ll_define_audio).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_define_audio).setVisibility(View.GONE);
        }
        // Both requests run at once and neither waits for the other. The cloud query fills the
        // notify switch, and the device request fills the detector sections.
        queryAlarmSettings();
        loadAlarmSettings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_multi_alarm;
    }

    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();

        DeviceWebApi.getInstance().queryAlarmSettings(devId, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                ResponseQueryAlarmSettings rsp = (ResponseQueryAlarmSettings) msg.obj;
                if (rsp != null && rsp.h != null) {
                    if (rsp.h.e == 200 && rsp.b != null && rsp.b.devs != null && rsp.b.devs.length > 0) {
                        // get data
                        setAlarmSetInfo(AcMultiAlarmSettings.this, TAlarmSetInfor.toTAlarmSetInfor(rsp.b.devs[0]));
                        handler.sendEmptyMessage(MSG_REFRESH_NOTIFY);
                    } else {
                        handler.sendEmptyMessage(MSG_QUERY_FAILED);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_QUERY_FAILED);
                }
                super.handleMessage(msg);
            }
        });
    }

    /**
     * When this click listener runs the switch has already toggled, so isChecked is the state the
     * user asked for. With an empty login token nothing is sent, no loading indicator appears, and
     * the switch keeps its new position. The tasks receive the activity's handler, whose
     * MSG_SAVE_REVERT case is the one that flips this switch back.
     */
    private void onNotifySwitchClick(android.view.View v) {
        String token = TokenManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            if (notifySwitch.isChecked()) {
                // enable alarm
                new AlarmEnableTask(this, devId, token, playNode, handler).execute();
            } else {
                // disable alarm
                new AlarmDisableTask(this, devId, token, playNode, handler).execute();
            }
            showLoading();
        }
    }

    /**
     * Static accessors take the activity explicitly; the anonymous handler and thread classes call
     * them with AcMultiAlarmSettings.this.
     */
    public static TAlarmSetInfor getAlarmSetInfo(AcMultiAlarmSettings activity) {
        return activity.alarmSetInfo;
    }

    public static TAlarmSetInfor setAlarmSetInfo(AcMultiAlarmSettings activity, TAlarmSetInfor alarmSetInfo) {
        activity.alarmSetInfo = alarmSetInfo;
        return alarmSetInfo;
    }

    public static void dismissLoading(AcMultiAlarmSettings activity) {
        activity.hideLoading();
    }

    // 动静检测报警等级
    private void onMotionLevelClick(View v) {
        // Every level row opens the same Nknet914AcAlarmMotionDetect picker. Only the request
        // code, 111 to 117, tells onActivityResult which detector's level to update.
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 111);
    }

    private void onHumanLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 112);
    }

    private void onVideoHideLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 113);
    }

    private void onHelmetLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 114);
    }

    private void onFlameLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 115);
    }

    private void onEbikeLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 116);
    }

    private void onTripWireLevelClick(View v) {
        Intent intent = new Intent(this, Nknet914AcAlarmMotionDetect.class);
        startActivityForResult(intent, 117);
    }

    /**
     * Pattern shared by the detector switches. The click is ignored while no device reply is held,
     * or while the reply has no entry for this detector. Otherwise the handler writes 1 for on or
     * 0 for off into the shared model and sends the whole object.
     */
    private void onMotionSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getMotion() == null) {
            return;
        }
        int enable = motionSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getMotion().setEnable(enable);
        setDeviceAlarm();
    }

    private void onVideoHideSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getVideoBlind() == null) {
            return;
        }
        int enable = videoHideSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getVideoBlind().setEnable(enable);
        setDeviceAlarm();
    }

    private void onVideoLoseSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getVideoLose() == null) {
            return;
        }
        int enable = videoLoseSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getVideoLose().setEnable(enable);
        setDeviceAlarm();
    }

    private void onHumanMotionSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getHuman() == null) {
            return;
        }
        int enable = humanMotionSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getHuman().setEnable(enable);
        setDeviceAlarm();
    }

    private void onSmartTrackSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getSmartTrack() == null) {
            return;
        }
        int enable = smartTrackSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getSmartTrack().setEnable(enable);
        setDeviceAlarm();
    }

    /**
     * Voice uses 1 for on and 2 for off, not 0. loadAlarmSettings reads a voice of 0 as
     * unsupported and hides the row, so off must stay non-zero for the row to remain on the next
     * load.
     */
    private void onHumanVoiceSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getHuman() == null) {
            return;
        }
        int enable = humanVoiceSwitch.isChecked() ? 1 : 2;
        currentAlarm.getValue().getHuman().setVoice(enable);
        setDeviceAlarm();
    }

    private void onHelmetSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getHelmet() == null) {
            return;
        }
        int enable = helmetSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getHelmet().setEnable(enable);
        setDeviceAlarm();
    }

    private void onFlameSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getFlame() == null) {
            return;
        }
        int enable = flameSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getFlame().setEnable(enable);
        setDeviceAlarm();
    }

    private void onEbikeSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getEbike() == null) {
            return;
        }
        int enable = ebikeSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getEbike().setEnable(enable);
        setDeviceAlarm();
    }

    private void onTripWireSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null) {
            return;
        }

        int enable = tripWireSwitch.isChecked() ? 1 : 0;
        currentAlarm.getValue().getTripWire().setEnable(enable);
        setDeviceAlarm();
    }

    /**
     * Sends the whole currentAlarm to the device as a set request. Without a non-empty currentId
     * or a loaded currentAlarm it returns before showing the loading indicator. The edit is
     * already in currentAlarm and on screen when this runs, and a failed save only shows a toast,
     * so neither is rolled back.
     */
    private void setDeviceAlarm() {
        if (TextUtils.isEmpty(currentId) || currentAlarm == null) return;
        showLoading();
        new Thread() {
            public void run() {
                DeviceCommandClient client = app.getDeviceClient();
                // Request_Type 1 marks a set and 0 a get, as in loadAlarmSettings. It is written
                // into the shared object itself and remains 1 afterwards.
                currentAlarm.setRequest_Type(1);
                Gson encoder = new Gson();
                String inputJson = encoder.toJson(currentAlarm);
                // Uses the same command code as the load; the two calls differ in their JSON body,
                // whose Request_Type is 0 or 1.
                DevResponse devResponse = client.sendCustomCommand(currentId, 66051,
                        inputJson.getBytes());
                // Success needs a reply, a ret other than -1, and a parsed result of exactly 1. A
                // body that parses to null or carries any other result posts MSG_SAVE_FAILED.
                if (devResponse != null && devResponse.ret != -1) {
                    Cls0723ChannelInfoRep rep = JSON.parseObject(devResponse.responseJson, Cls0723ChannelInfoRep.class);
                    if (rep != null && rep.getResult() == 1) {
                        handler.sendEmptyMessage(MSG_SAVE_OK);
                    } else {
                        handler.sendEmptyMessage(MSG_SAVE_FAILED);
                    }

                } else {
                    handler.sendEmptyMessage(MSG_SAVE_FAILED);
                }
                super.run();
            }
        }.start();


    }

    private void onAlarmTypeClick(View v) {
        showAlarmTypeDialog();
    }

    /**
     * The picture-frame switch belongs to the trip-wire settings, so both TripWire and its
     * PicFrame must exist. Enable is written directly as a public field and then sent.
     */
    private void onPictureFrameSwitchClick(View v) {
        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null || currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        currentAlarm.getValue().getTripWire().getPicFrame().Enable = pictureFrameSwitch.isChecked() ? 1 : 0;
        setDeviceAlarm();
    }

    private void onMoveDistanceClick(View v) {
        showMoveDistanceDialog();
    }

    /**
     * Lets the user pick the trip-wire alarm type, a 1-based index into trip_wire_type. If the
     * current Type is 0 or below, no dialog opens at all. A choice updates only the model and the
     * label and sends nothing; the new Type reaches the device with the next save made by any
     * other control.
     */
    public void showAlarmTypeDialog() {

        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null || currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        MultiChannelAlarm.TripWirePicFrame pictureFrame = currentAlarm.getValue().getTripWire().getPicFrame();
        int select = 0;
        if (pictureFrame.Type <= 0) {
            return;
        }
        // Converts the 1-based Type to the list position to preselect: Type 1 preselects types[0]
        // and Type 2 preselects types[1].
        select = pictureFrame.Type - 1;
        final String[] types = getResources().getStringArray(R.array.trip_wire_type);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.wire_alarm_type)
                .setSingleChoiceItems(types, select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reverse of the mapping above: list position 1 stores Type 2.
                        pictureFrame.Type = which + 1;
                        alarmTypeText.setText(types[which]);

                        // Only Type 2 opens the drawing screen for this play node after the
                        // choice. The dialog is then cancelled.
                        if (pictureFrame.Type == 2) {
                            AcDrawArea.launch(AcMultiAlarmSettings.this, playNode);
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();

    }

    /**
     * Edits the trip-wire move distance Slip, which runs from 1 to 31, with a seek bar from 0 to
     * 30, so Slip is progress + 1. For a stored Slip of 10, the bar starts at 9 and the title
     * reads "[1~31]   10".
     */
    public void showMoveDistanceDialog() {

        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null || currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        MultiChannelAlarm.TripWirePicFrame pictureFrame = currentAlarm.getValue().getTripWire().getPicFrame();

        View sensitivityView = LayoutInflater.from(this).inflate(R.layout.layout_seek_view, null);
        TextView titleText = sensitivityView.findViewById(R.id.dialog_title);
        SeekBar seekBar = sensitivityView.findViewById(R.id.dialog_seek);
        // A maximum of 30 plus the offset of one gives the 1 to 31 range shown in the title.
        seekBar.setMax(30);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                titleText.setText("[1~31]" + "   " + (progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Called after the listener is attached, so the title shows the stored distance. SeekBar
        // clamps a stored Slip outside 1 to 31 into its 0 to 30 range.
        seekBar.setProgress(pictureFrame.Slip - 1);

        new AlertDialog.Builder(this)
                .setTitle(R.string.move_distance)
                .setView(sensitivityView)
                .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> applyMoveDistance(pictureFrame, seekBar, dialog, which))
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
    }

    /**
     * Reverse mapping: progress 9 becomes Slip 10. Unlike the alarm type choice, the new value is
     * shown and sent to the device at once.
     */
    private void applyMoveDistance(MultiChannelAlarm.TripWirePicFrame pictureFrame, SeekBar seekBar, DialogInterface dialog, int which) {
        pictureFrame.Slip = seekBar.getProgress() + 1;
        moveDistanceText.setText(String.valueOf(pictureFrame.Slip));
        setDeviceAlarm();
    }

    /**
     * Reads the channel's alarm configuration from the device on a background thread. Without a
     * currentId it returns before showing any loading indicator. The request is a get,
     * Request_Type 0, for operation 112, with the play node's channel number set both inside value
     * and at the top level.
     */
    private void loadAlarmSettings() {
        if (TextUtils.isEmpty(currentId)) return;

        showLoading();
        new Thread() {
            public void run() {
                DeviceCommandClient client = app.getDeviceClient();
                Cls0723ChannelInfoReq channelInfoReq = new Cls0723ChannelInfoReq();
                channelInfoReq.setOperation(112);
                channelInfoReq.setRequest_Type(0);//0：获取；1：设置；
                Cls0723ChannelInfoReq.ValueBean valueBean = new Cls0723ChannelInfoReq.ValueBean();
                // The play node was resolved in initViews before this thread started, and the
                // thread only reads it.
                valueBean.setChannel(getPlayNode(AcMultiAlarmSettings.this).getDev_ch_no());
                channelInfoReq.setValue(valueBean);
                channelInfoReq.setChannel(getPlayNode(AcMultiAlarmSettings.this).getDev_ch_no());

                Gson encoder = new Gson();
                String inputJson = encoder.toJson(channelInfoReq);
                DevResponse devResponse = client.sendCustomCommand(currentId, 66051,
                        inputJson.getBytes());
                // Only a successful reply replaces the shared currentAlarm; a failed load clears
                // it, so nothing is saved from it.
                if (devResponse != null && devResponse.ret != -1) {
                    MultiChannelAlarm reply = JSON.parseObject(devResponse.responseJson, MultiChannelAlarm.class);
                    if (reply != null && reply.getResult() == 1) {
                        // Assigned on the worker thread before the UI block is queued. The view
                        // code and every later edit therefore work on this same object.
                        currentAlarm = reply;
                        // View changes must run on the main thread. Each detector follows one
                        // rule. If it is present in the reply, its switch is set, its level label
                        // is set only when the level is above 0 (level 2 shows sensorTypes[1]),
                        // and its timer row is shown only when a timer exists. If it is absent,
                        // its whole section is hidden.
                        runOnUiThread(() -> {
                            //动静检测
                            if (currentAlarm.getValue().getMotion() != null) {
                                getMotionSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getMotion().getEnable() == 1);
                                if (currentAlarm.getValue().getMotion().getLevel() > 0) motionLevelText.setText(sensorTypes[currentAlarm.getValue().getMotion().getLevel() - 1]);
                                if(currentAlarm.getValue().getMotion().getTimer() != null)
                                    motionTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    motionTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_motion).setVisibility(View.GONE);
                            }

                            //视频丢失
                            if (currentAlarm.getValue().getVideoLose() != null) {
                                getVideoLoseSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getVideoLose().getEnable() == 1);
                            } else {
                                findViewById(R.id.rl_video_loss).setVisibility(View.GONE);
                            }
                            //人体感应检测
                            if (currentAlarm.getValue().getHuman() != null) {
                                getHumanMotionSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getHuman().getEnable() == 1);
                                if (currentAlarm.getValue().getHuman().getLevel() > 0) humanMotionLevelText.setText(sensorTypes[currentAlarm.getValue().getHuman().getLevel() - 1]);
                                // Voice has three states: 0 hides the voice row, 1 shows it
                                // checked, and any other value shows it unchecked.
                                if (currentAlarm.getValue().getHuman().getVoice() == 0) {
                                    findViewById(R.id.ll_human_motion_voice).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.ll_human_motion_voice).setVisibility(View.VISIBLE);
                                    getHumanVoiceSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getHuman().getVoice() == 1);
                                }
                                if(currentAlarm.getValue().getHuman().getTimer() != null)
                                    humanMotionTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    humanMotionTimerLayout.setVisibility(View.GONE);
                                //继电器
                                if (currentAlarm.getValue().getHuman().getRepeater() != null)
                                    humanMotionRelayLayout.setVisibility(View.VISIBLE);
                                else
                                    humanMotionRelayLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_human_motion).setVisibility(View.GONE);
                            }
                            //智能跟踪
                            if (currentAlarm.getValue().getSmartTrack() != null) {
                                getSmartTrackSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getSmartTrack().getEnable() == 1);
                            }
                            else {
                                findViewById(R.id.rl_smart_track).setVisibility(View.GONE);
                            }
                            //视频遮挡
                            if (currentAlarm.getValue().getVideoBlind() != null) {
                                getVideoHideSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getVideoBlind().getEnable() == 1);
                                if (currentAlarm.getValue().getVideoBlind().getLevel() > 0) videoHideLevelText.setText(sensorTypes[currentAlarm.getValue().getVideoBlind().getLevel() - 1]);
                                if(currentAlarm.getValue().getVideoBlind().getTimer() != null)
                                    videoHideTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    videoHideTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_video_hide).setVisibility(View.GONE);
                            }
                            //头盔检测
                            if (currentAlarm.getValue().getHelmet() != null) {
                                getHelmetSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getHelmet().getEnable() == 1);
                                if (currentAlarm.getValue().getHelmet().getLevel() > 0) helmetLevelText.setText(sensorTypes[currentAlarm.getValue().getHelmet().getLevel() - 1]);
                                if (currentAlarm.getValue().getHelmet().getTimer() != null)
                                    helmetTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    helmetTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_helmet).setVisibility(View.GONE);
                            }
                            //火焰/烟雾监测
                            if (currentAlarm.getValue().getFlame() != null) {
                                getFlameSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getFlame().getEnable() == 1);
                                if (currentAlarm.getValue().getFlame().getLevel() > 0) flameLevelText.setText(sensorTypes[currentAlarm.getValue().getFlame().getLevel() - 1]);
                                if (currentAlarm.getValue().getFlame().getTimer() != null)
                                    flameTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    flameTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_flame).setVisibility(View.GONE);
                            }
                            //E-bike检测
                            if (currentAlarm.getValue().getEbike() != null) {
                                getEbikeSwitch(AcMultiAlarmSettings.this).setChecked(currentAlarm.getValue().getEbike().getEnable() == 1);
                                if (currentAlarm.getValue().getEbike().getLevel() > 0) ebikeLevelText.setText(sensorTypes[currentAlarm.getValue().getEbike().getLevel() - 1]);
                                if (currentAlarm.getValue().getEbike().getTimer() != null)
                                    ebikeTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    ebikeTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_ebike).setVisibility(View.GONE);
                            }
                            //绊线/炸线/图形边框
                            MultiChannelAlarm.TripWireEnable enable = currentAlarm.getValue().getTripWire();//绊线/炸线/图形边框;
                            if (enable != null) {
                                getTripWireSwitch(AcMultiAlarmSettings.this).setChecked(enable.getEnable() == 1);
                                MultiChannelAlarm.TripWirePicFrame pictureFrame = enable.getPicFrame();
                                if (pictureFrame != null) {
                                    if (pictureFrame.Level > 0) {
                                        tripWireLevelText.setText(sensorTypes[pictureFrame.Level - 1]);
                                    }
                                    moveDistanceText.setText(String.valueOf(pictureFrame.Slip));
                                    getPictureFrameSwitch(AcMultiAlarmSettings.this).setChecked(pictureFrame.Enable == 1);
                                    //报警方式
                                    if (pictureFrame.Type > 0) {
                                        String[] types = getResources().getStringArray(R.array.trip_wire_type);
                                        alarmTypeText.setText(types[pictureFrame.Type - 1]);
                                    }
                                }
                                if (enable.getTimer() != null)
                                    tripWireTimerLayout.setVisibility(View.VISIBLE);
                                else
                                    tripWireTimerLayout.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.cl_TripWire).setVisibility(View.GONE);
                            }


                        });

                    } else {
                        // Clearing the shared model makes every edit handler and setDeviceAlarm do
                        // nothing until a later load succeeds. MSG_LOAD_FAILED itself only hides
                        // the loading indicator.
                        currentAlarm = null; handler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                } else {
                    currentAlarm = null; handler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
                super.run();
            }
        }.start();
    }

    public static Cls0723PlayNode getPlayNode(AcMultiAlarmSettings activity) {
        return activity.playNode;
    }

    public static SwitchCompat getFlameSwitch(AcMultiAlarmSettings activity) {
        return activity.flameSwitch;
    }

    public static SwitchCompat getEbikeSwitch(AcMultiAlarmSettings activity) {
        return activity.ebikeSwitch;
    }

    public static SwitchCompat getTripWireSwitch(AcMultiAlarmSettings activity) {
        return activity.tripWireSwitch;
    }

    public static SwitchCompat getPictureFrameSwitch(AcMultiAlarmSettings activity) {
        return activity.pictureFrameSwitch;
    }

    public static SwitchCompat getMotionSwitch(AcMultiAlarmSettings activity) {
        return activity.motionSwitch;
    }

    public static SwitchCompat getVideoHideSwitch(AcMultiAlarmSettings activity) {
        return activity.videoHideSwitch;
    }

    public static SwitchCompat getVideoLoseSwitch(AcMultiAlarmSettings activity) {
        return activity.videoLoseSwitch;
    }

    public static SwitchCompat getHumanMotionSwitch(AcMultiAlarmSettings activity) {
        return activity.humanMotionSwitch;
    }

    public static SwitchCompat getSmartTrackSwitch(AcMultiAlarmSettings activity) {
        return activity.smartTrackSwitch;
    }

    public static SwitchCompat getHumanVoiceSwitch(AcMultiAlarmSettings activity) {
        return activity.humanVoiceSwitch;
    }

    public static SwitchCompat getHelmetSwitch(AcMultiAlarmSettings activity) {
        return activity.helmetSwitch;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int level = data.getIntExtra("Sensor", 1);
            if (requestCode == 111) {
                motionLevelText.setText(sensorTypes[level - 1]);

                if (currentAlarm != null && currentAlarm.getValue().getMotion() != null)
                    currentAlarm.getValue().getMotion().setLevel(level);
            } else if (requestCode == 112) {
                humanMotionLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHuman() != null)
                    currentAlarm.getValue().getHuman().setLevel(level);
            } else if (requestCode == 113) {
                videoHideLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null)
                    currentAlarm.getValue().getVideoBlind().setLevel(level);
            }else if (requestCode == 114) {
                helmetLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null)
                    currentAlarm.getValue().getHelmet().setLevel(level);
            }
            else if (requestCode == 115) {
                flameLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getFlame() != null)
                    currentAlarm.getValue().getFlame().setLevel(level);
            }
            else if (requestCode == 116) {
                ebikeLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getEbike() != null)
                    currentAlarm.getValue().getEbike().setLevel(level);
            }
            else if (requestCode == 117) {
                // For the trip wire, the level is stored in the PicFrame's public Level field, not
                // through a setter.
                tripWireLevelText.setText(sensorTypes[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null && currentAlarm.getValue().getTripWire().getPicFrame() != null)
                    currentAlarm.getValue().getTripWire().getPicFrame().Level = level;
            }
            // Runs for every RESULT_OK result, including request codes not matched above.
            // setDeviceAlarm itself returns when no model is loaded.
            setDeviceAlarm();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * One value for each detector that has a timer row. setTimer stores the chosen value in
     * editTimerType.
     */
    public   enum EditTimerType{//修改时间表类型
        motion,
        human_motion,
        video_hide,
        helmet,
        flame,
        ebike,
        tripWire

    }
    /**
     * Static, so it can be read without an instance of this activity. It keeps the last choice
     * until another timer row is clicked.
     */
    public static  EditTimerType editTimerType ;

}
