/*
 * Runs the live-view screen for one or more camera nodes handed over in an Intent. parseIntent
 * reads the node list and may start an async flow or cloud-order check, then initViews builds the
 * bottom menu and registers listeners on playLayout before starting playback through it.
 * playLayout callbacks for selection, recording, audio, stream type, privacy, alerter and light
 * update the title, buttons and menu entries, while clicks and touches go back out through
 * playLayout for recording, snapshots, talk, stream switching and PTZ moves. Preset slots come
 * from a local SQLite table merged with placeholders, and a slot is saved after a capture. Fields
 * such as currentNode, streamMode, editMode and talkActive link the handlers; EventBus
 * registration runs from initData to onDestroy, and playback is resumed in onResume and stopped in
 * onPause.
 */
package com.CalriLor.app.ui.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.CalriLor.android.R;
import com.CalriLor.app.adapter.Cls0723MenuAdapter;
import com.CalriLor.app.adapter.PrePointAdapter;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914DvrSetActivity;
import com.CalriLorLibs.entity.CloudOrder;
import com.CalriLorLibs.entity.FlowInfo;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723MenuBean;
import com.CalriLorLibs.play.Cls0723PlayLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723ReqDevAbilityLevel;
import com.CalriLorLibs.play.DevAlerter;
import com.CalriLorLibs.play.DevLightSwitch;
import com.CalriLorLibs.play.DevPrivacy;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.db.tables.PrePoint;
import app.db.tables.PrePointModelAdapter;
import sdk.app.common.dialog.ListSelectDialog;
import core.app.common.event.NodeChangedEvent;
import account.AccountApi;
import sdk.app.account.ApiResponse;
import sdk.base.device.DeviceUtil;
import sdk.base.play.OnCaptureListener;
import sdk.base.play.OnSelectChangeListener;
import sdk.base.play.OnStateChangeListener;
import common.core.ui.ToastUtil;
import sdk.base.ui.permission.PermissionCallback;
import sdk.tools.core.ResultHolder;
import util.LogUtil;
import app.core.log.Logger;
import sdk.tools.user.account.AccountHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备播放界面**/
public class Nknet914PlayActivity extends Nknet914WithBackActivity {


    /**
     * Static, so the value from the most recently parsed Intent is seen by every instance.
     * parseIntent sets it from the "isWifiConnect" extra; initMenu and initPlayListeners read it
     * to drop the split-screen entries and force one tile with the main stream.
     */
    public static boolean isWifiConnect = false;

    /**
     * Nodes from the "nodes" extra. The index playLayout reports on selection change is used
     * directly as an index into this list, so its order must match the order passed to initPlay.
     */
    private List<Cls0723PlayNode> playNodes;
    /**
     * Created lazily by refreshPrePoints the first time the PTZ panel opens. toggleEditMode and
     * the preset delete handler use it without a null check, so they expect the panel to have been
     * shown at least once.
     */
    private PrePointAdapter prePointAdapter;
    public Cls0723MenuAdapter menuAdapter;
    /**
     * Node whose name is in the title. parseIntent sets it to the first node, and onSelectChange
     * replaces it with the selected node; its dev id, umid and channel feed presets, talk, cloud
     * and playback actions.
     */
    private Cls0723PlayNode currentNode;
    @BindView(R.id.tsid0723_title)
    public TextView title;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;

    @BindView(R.id.tsid0723_title_layout)
    public View title_layout;
    /**
     * ptzPanel and streamGroup are not bound by ButterKnife. findLayoutViews looks them up during
     * initViews, and the landscape click handlers and setTalkMode (in landscape) rely on them
     * being set.
     */
    public RelativeLayout ptzPanel;

    public RadioGroup streamGroup;

    @BindView(R.id.tsid0723_layout_bottom_menu2)
    public RecyclerView layoutMenu;

    @BindView(R.id.tv_preset_edit)
    public ImageButton tv_preset_edit;

    @BindView(R.id.tsid0723_btn_audio)
    public ImageButton btnAudio;

    @BindView(R.id.playviewtsid0723cloud_sound)
    public ImageButton btnAudioLand;

    @BindView(R.id.tsid0723_btn_talk)
    public ImageButton btnTalk;

    @BindView(R.id.playviewtsid0723cloud_talk)
    public ImageButton btnTalkLand;

    @BindView(R.id.tsid0723_rb_stream1)
    public RadioButton rb_stream1;

    @BindView(R.id.tsid0723_rb_stream2)
    public RadioButton rb_stream2;

    @BindView(R.id.tsid0723_rb_stream3)
    public RadioButton rb_stream3;

    @BindView(R.id.recycler_prepoint)
    public RecyclerView recycler_prepoint;

    @BindView(R.id.ll_talk_press_land)
    public LinearLayout ll_talk_press_land;

    @BindView(R.id.tsid0723_tsid0723_btn_record)
    public ImageButton btnRecord;
    @BindView(R.id.btntsid0723record)
    public ImageButton btnRecordLand;


    @BindView(R.id.tsid0723_tsid0723_btn_snap)
    public ImageButton btnSnap;

    @BindView(R.id.tv_ptz_length)
    public TextView tv_ptz_length;

    @BindView(R.id.seek_ptz)
    public SeekBar seekPTZ;

    @BindView(R.id.tsid0723_btn_setting)
    public ImageView btnSetting;


    @BindView(R.id.tv_warning)
    public TextView tv_warning;

    @BindView(R.id.tsid0723_layout_bottom_ptz)
    public View layoutPtz;

    @BindView(R.id.tsid0723_layout_bootom_stream)
    public View layoutStream;

    @BindView(R.id.tsid0723_layout_bottom_talk)
    public View layoutTalk;

    @BindView(R.id.tsid0723_layout_bottom_light_lamp)
    public View layout_light_lamp;

    @BindView(R.id.tsid0723_ib_exit_full_screen)
    public View ib_exit_full_screen;

    @BindView(R.id.ll_land_control_layout1)
    public View ll_land_control_layout1;
    @BindView(R.id.ll_land_control_layout2)
    public View ll_land_control_layout2;

    @BindView(R.id.tsid0723_ll_menu)
    public View ll_menu;

    @BindView(R.id.tsid0723_playLayout)
    public Cls0723PlayLayout playLayout;

    @BindView(R.id.tsid0723quality_high)
    public RadioButton tsf0723rbMainStream;

    @BindView(R.id.tsid0723quality_clear)
    public RadioButton tsf0723rbSubStream;

    @BindView(R.id.tsid0723quality_fhd)
    public RadioButton tsid0723quality_fhd;

    @BindView(R.id.tsid0723_rg_light)
    public RadioGroup rg_light;

    @BindView(R.id.tsid0723_tv_light_time)
    public TextView tv_light_time;

    @BindView(R.id.tsid0723_seekbar_light)
    public SeekBar seekBarLight;

    /**
     * Ids of the three light radio buttons in order. getLightMode uses its own switch to map the
     * checked one to 0, 1 or 2.
     */
    public int[] lightRadioIds = {R.id.tsid0723_rb_light1, R.id.tsid0723_rb_light2, R.id.tsid0723_rb_light3};

    /**
     * 0 is normal preset mode and 1 is edit mode. Only toggleEditMode switches it; onPrePointClick
     * branches on it to choose between select/jump and check/uncheck.
     */
    private int editMode = 0;
    /**
     * Last stream type seen from playLayout, compared against STREAM_MAIN, STREAM_SUB and
     * STREAM_FHD. It starts at -1 so the first STATE_PLAYING event never matches and always syncs
     * the UI. initPlayListeners may preset it to STREAM_MAIN before initPlay.
     */
    private int streamMode = -1;
    /**
     * Tiles per page passed to setOnePageNum after initPlay; initPlayListeners picks 1, 4, 9 or
     * 16.
     */
    private int pageNum = 1;
    /**
     * Cleared on the first ready playback event so audio is auto-opened at most once per activity
     * instance.
     */
    private boolean firstPlay = true;

    private static final int ACTION_NONE = 0;
    private static final int ACTION_ONE = 1;
    /**
     * Request codes handed to checkPermissions, one for each flow: record, screenshot and speak.
     */
    private static final int REQUEST_RECORD_PERMISSION = 256;
    private static final int REQUEST_SCREENSHOT_PERMISSION = 257;
    private static final int REQUEST_SPEAK_PERMISSION = 258;

    /**
     * 10 000 ms, passed to showPermissionDeniedDialog whenever a permission is permanently denied.
     */
    private static final int PERMISSION_DIALOG_DELAY = 1000 * 10;

    /**
     * Values passed to setMediaStreamType and compared with getStreamType. Main is 0, sub is 1 and
     * FHD is 3; no constant here uses 2.
     */
    private static final int STREAM_MAIN = 0;
    private static final int STREAM_SUB = 1;
    private static final int STREAM_FHD = 3;

    /**
     * While true, pressing the talk button calls startDirectTalk; the startChannelTalk path that
     * uses talkChannel runs only when this is false.
     */
    private volatile boolean useDirectTalk = true;  // 是否使用实时对讲
    /**
     * Set and cleared only inside setTalkMode; toggleTalk reads it to decide between stopping and
     * starting talk.
     */
    private boolean talkActive = false; // 对讲是否进行中
    /**
     * parseIntent clears it when the nodes have different parent ids or any node has
     * isWKSDeviceType 0. When false, the nine and sixteen tile menu entries are added, the page
     * size depends on the node count, and setSubTransmit receives 1 instead of 2.
     */
    public boolean isSingleDevice = true;
    /**
     * Defaults to true; only startMultiSelect passes false. When false, parseIntent skips the flow
     * and cloud checks and initViews does not apply the tall layout.
     */
    public boolean isSingleSelect = true;
    /**
     * 0, 1 or 2 as mapped from the chosen talk label in startTalkWithType; startChannelTalk
     * receives it together with the node's channel.
     */
    public int talkChannel = 0;

    /**
     * Only asks playLayout to toggle recording. The record buttons change through the
     * onRecordChanged callback, not here. Exceptions are printed and otherwise ignored.
     */
    private void startRecording() {  //录制
        try {
            playLayout.toggleRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs after the storage permission step in takeScreenshot. On success it shows a toast with
     * the saved path; on failure the error code goes to showErrorCode.
     */
    private void takeSnapshot() {  //用于截屏的方法：
        try {
            playLayout.capture(new OnCaptureListener() {
                @Override
                public void onSuccess(String path) {
                    onCaptureResult(path);
                    showToast(getString(R.string.image_tsstr0723_save_in) + path);
                }

                @Override
                public void onFail(Integer errorCode) {
                    showErrorCode(errorCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures a preview image for a preset and persists it. The PrePoint passed in is the object
     * held by the adapter, so once devId and image path are stamped on it and it is saved,
     * notifyDataSetChanged shows the image without a reload. The loading dialog is dismissed on
     * both outcomes.
     */
    private void savePrePoint(String devId, PrePoint point) {
        LogUtil.log("doSnapPrePoint serNum: " + point.getSerNum());
        showLoadingDialog();
        try {
            playLayout.capturePrePoint(new OnCaptureListener() {
                @Override
                public void onSuccess(String img) {
                    dismissLoadingDialog();
                    // If recycler_prepoint is null by the time the callback arrives, the image is
                    // dropped and nothing is saved or shown.
                    if(recycler_prepoint == null) {
                        return;
                    }
                    // 99 is the guard slot that buildPrePointList puts first when the player
                    // reports a guard point, so it gets its own message instead of a number.
                    if(point.getSerNum() == 99) {
                        showToast(getString(R.string.preset_add_guard));
                    } else {
                        showToast(getString(R.string.preset_add) + point.getSerNum());
                    }
                    point.setDevId(devId);
                    point.setImgPath(img);
                    LogUtil.log("prePoint.setSerNum(serNum) serNum: " + point.getSerNum());
                    point.save();
                    prePointAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(Integer errorCode) {
                    dismissLoadingDialog();
                    // ERROR_NOT_PLAYING has its own preset-failed message and 0 shows nothing. Any
                    // other code goes through showErrorCode.
                    if(errorCode == Cls0723PlayLayout.ERROR_NOT_PLAYING) {
                        showToast(getString(R.string.preset_add_failed));
                    } else if(errorCode != 0) {
                        showErrorCode(errorCode);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Talk can only be started or stopped while the selected tile is playing; otherwise a toast
     * explains why and nothing changes.
     */
    private void toggleTalk() {
        if (!playLayout.isPlaying()) {
            Toast.makeText(Nknet914PlayActivity.this, R.string.only_play_tsstr0723_speak, Toast.LENGTH_SHORT).show();
            return;
        }
        if (talkActive) {
            setTalkMode(false);
        } else {
            startTalk();
        }
    }

    /**
     * Sends an ability request with request type 0 to the player of the selected tile. The reply
     * JSON is parsed into Cls0723DevAbilityLevel; a result of 1 passes the three per-channel talk
     * capability lists and the current node's channel number to showTalkOptions.
     */
    private void queryDevAbilityLevel() {
        showLoadingDialog();
        Cls0723ReqDevAbilityLevel reqLevel = new Cls0723ReqDevAbilityLevel();
        reqLevel.setOperation(Cls0723PlayLayout.OP_ABILITY);
        reqLevel.setRequest_Type(0);
        LogUtil.log("getDevAbilityLevel: " + playLayout.players[playLayout.selectedIndex].deviceId);
        // handler is passed so DeviceUtil can deliver the response; both callbacks close the
        // loading dialog that was opened above.
        DeviceUtil.sendCustomCommand(playLayout.players[playLayout.selectedIndex].handle, reqLevel.toBytes(), handler, new ApiResponse.ResponseListener<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                dismissLoadingDialog();
                LogUtil.log("getDevAbilityLevel" + response.responseJson + "   " + response.ret);
                Cls0723DevAbilityLevel level = JSON.parseObject(response.responseJson, Cls0723DevAbilityLevel.class);
                if (level.getResult() == 1) {
                    List<Integer> talk_Local = level.getValue().getTalk_Local();
                    List<Integer> talk_Radio = level.getValue().getTalk_Radio();
                    List<Integer> talk_Front_End = level.getValue().getTalk_Front_End();
                    showTalkOptions(currentNode.getDev_ch_no(), talk_Local, talk_Radio, talk_Front_End);
                } else {
                    ToastUtil.show(getActivity(), R.string.tsstr0723_connect_fail);
                }

            }

            @Override
            public void onError(Integer errCode) {
                dismissLoadingDialog();
                ToastUtil.show(getActivity(), errCode);
            }

        });
    }

    /**
     * Always returns exactly six slots. With a guard point the list is the 99 slot followed by 1
     * to 5; without one it is 1 to 6. Each slot is the stored row with that serNum, or a default
     * placeholder with no image. The query keeps only the six lowest serNums. Example: rows 2 and
     * 99 with a guard give [99 stored, 1 empty, 2 stored, 3, 4, 5 empty]. Rows 1 to 6 plus 99 with
     * a guard give an empty 99 slot, because 99 falls outside the limit.
     */
    private List<PrePoint> buildPrePointList() {
        List<PrePoint> list = new ArrayList(6);
        boolean hasGuard = playLayout.hasGuardPoint();
        Cls0723PlayNode node = playLayout.getCurrentNode();
        List<PrePoint> realPoints = SQLite.select()
                .from(PrePoint.class)
                .where(PrePointModelAdapter.devIdProperty.eq(node.getDevId()))
                .orderBy(PrePointModelAdapter.serNumProperty, true)
                .limit(6)
                .queryList();
        // Guard branch: slot 99 goes first and the loop below fills only serNums 1 to 5, so the
        // total stays at six.
        if(hasGuard) {
            PrePoint prePoint = new PrePoint();
            prePoint.setDevId(node.getDevId());
            prePoint.setSerNum(99);
            prePoint.setDefault(true);
            boolean hasData = false;
            PrePoint p = null;
            for (PrePoint realPoint : realPoints) {
                if (realPoint.getSerNum() == 99) {
                    hasData = true;
                    p = realPoint;
                    break;
                }
            }
            if (!hasData) {
                list.add(prePoint);
            } else {
                list.add(p);
            }
            for (int j = 1; j < 6; j++) {
                hasData = false;
                p = null;
                prePoint = new PrePoint();
                prePoint.setDevId(node.getDevId());
                prePoint.setSerNum(j);
                prePoint.setDefault(true);
                for (PrePoint realPoint : realPoints) {
                    if (realPoint.getSerNum() == prePoint.getSerNum()) {
                        hasData = true;
                        p = realPoint;
                        break;
                    }
                }
                if (!hasData) {
                    list.add(prePoint);
                } else {
                    list.add(p);
                }
            }
            return list;
        }

        // No guard: six slots numbered j+1, so 1 to 6. A stored row whose serNum is outside 1 to 6
        // is never shown.
        for (int j = 0; j < 6; j++) {
            boolean hasData = false;
            PrePoint realPresetPoint = null;
            PrePoint prePoint = new PrePoint();
            prePoint.setDevId(node.getDevId());
            prePoint.setSerNum(j+1);
            prePoint.setDefault(true);

            for (PrePoint realPoint : realPoints) {
                if (realPoint.getSerNum() == prePoint.getSerNum()) {
                    hasData = true;
                    realPresetPoint = realPoint;
                    break;
                }
            }
            if (!hasData) {
                list.add(prePoint);
            } else {
                list.add(realPresetPoint);
            }
        }
        return list;
    }

    /**
     * Returns early when playLayout has no current node. The first call creates a three-column
     * grid and the click listener; later calls only replace the data with a freshly built list, so
     * database changes appear on the next call.
     */
    private void refreshPrePoints() {
        if(playLayout.getCurrentNode() == null) {
            return;
        }
        if(prePointAdapter == null) {
            recycler_prepoint.setLayoutManager(new GridLayoutManager(this, 3));
            prePointAdapter = new PrePointAdapter();
            recycler_prepoint.setAdapter(prePointAdapter);
            prePointAdapter.setOnItemClickListener((adapter, view, position) -> onPrePointClick(adapter, view, position));
        }
        prePointAdapter.replaceData(buildPrePointList());
    }

    /**
     * An empty image path marks an unused slot. In normal mode, tapping one sets a preset there;
     * in edit mode the tap is ignored. A used slot toggles its check mark in edit mode and moves
     * the camera to it otherwise.
     */
    private void onPrePointClick(BaseQuickAdapter adapter, View view, int position) {
        PrePoint prePoint = prePointAdapter.getData().get(position);
        if(TextUtils.isEmpty(prePoint.getImgPath())) {
            // 点击空点位
            if(editMode == 1) {
                // 编辑状态点击无效
            } else {
                onPrePointSelected(prePoint);
            }
        } else {
            if(editMode == 1) {
                // 已设置点位进入编辑状态， 选中/取消
                prePoint.setChecked(!prePoint.isChecked());
                prePointAdapter.notifyDataSetChanged();
            } else {
                // 点击点位，执行跳转
                jumpToPrePoint(prePoint);
            }
        }
    }

    /**
     * Masks the size class out of screenLayout; large and xlarge devices return true. The
     * exit-full-screen button uses this to finish the activity instead of rotating.
     */
    private boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * On API 30 and above recording starts without asking for storage. Below that,
     * checkPermissions returns true when WRITE_EXTERNAL_STORAGE is already held, and recording
     * starts at once; otherwise the callback starts it after a grant or after the user returns
     * from settings with the permission.
     */
    private void requestRecordPermission() {
        if (Build.VERSION.SDK_INT >= 30) {  // 安卓11
            startRecording();
        } else {
            /* 申请SD卡读写权限 */
            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean ret = checkPermissions(R.string.permissions_tsstr0723_desc_record
                    , REQUEST_RECORD_PERMISSION, new PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode, List<String> perms) {
                            startRecording();
                        }

                        @Override
                        public void onReturnFromSettings() {
                            if (hasPermissions(permissions)) {
                                startRecording();
                            }
                        }

                        @Override
                        public void onPermanentlyDenied(int requestCode, List<String> perms) {
                            showPermissionDeniedDialog(R.string.permissions_tsstr0723_denied, R.string.permission_tsstr0723_content, PERMISSION_DIALOG_DELAY);
                        }

                        @Override
                        public void onDenied(int requestCode, List<String> perms) {
                            Toast.makeText(getActivity(), R.string.record_tsstr0723_failed, Toast.LENGTH_SHORT).show();
                        }
                    }, permissions);
            if (ret) {
                startRecording();
            }
        }
    }
    /**
     * Same storage flow as requestRecordPermission, ending in takeSnapshot; a denial shows the
     * screenshot-failed toast instead.
     */
    private void takeScreenshot() {
        if (Build.VERSION.SDK_INT >= 30) { // 安卓11
            takeSnapshot();
        } else {
            // 申请SD卡读写权限
            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean ret = checkPermissions(R.string.permissions_tsstr0723_desc_screen_shot
                    , REQUEST_SCREENSHOT_PERMISSION, new PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode, List<String> perms) {
                            takeSnapshot();
                        }

                        @Override
                        public void onReturnFromSettings() {
                            if (hasPermissions(permissions)) {
                                takeSnapshot();
                            }
                        }

                        @Override
                        public void onPermanentlyDenied(int requestCode, List<String> perms) {
                            showPermissionDeniedDialog(R.string.permissions_tsstr0723_denied, R.string.permission_tsstr0723_content, PERMISSION_DIALOG_DELAY);
                        }

                        @Override
                        public void onDenied(int requestCode, List<String> perms) {
                            Toast.makeText(getActivity(), R.string.screen_tsstr0723_shot_failed, Toast.LENGTH_SHORT).show();
                        }
                    }, permissions);
            if (ret) {
                takeSnapshot();
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO. toggleTalk runs only when checkPermissions reports the permission as
     * already held; the granted and settings callbacks start nothing, so talk begins on the next
     * tap.
     */
    private void requestTalkPermission() {
        boolean ret = checkPermissions(R.string.permissions_tsstr0723_desc_speak, REQUEST_SPEAK_PERMISSION, new PermissionCallback() {
            @Override
            public void onGranted(int requestCode, List<String> perms) {
            }

            @Override
            public void onReturnFromSettings() {
            }

            @Override
            public void onPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionDeniedDialog(R.string.permissions_tsstr0723_denied, R.string.permission_tsstr0723_content, PERMISSION_DIALOG_DELAY);
            }

            @Override
            public void onDenied(int requestCode, List<String> perms) {
                Toast.makeText(getActivity(), R.string.speak_stringtsstr0723__failed, Toast.LENGTH_SHORT).show();
            }
        }, new String[]{
                Manifest.permission.RECORD_AUDIO
        });
        if (ret) {
            toggleTalk();
        }
    }

    /**
     * Sends PTZ command 39 with the preset number, then confirms with the guard message for slot
     * 99 or the slot number otherwise.
     */
    private void jumpToPrePoint(PrePoint point) {
        sendPtzCommand(39, point.getSerNum());
        if(point.getSerNum() == 99) {
            showToast(getString(R.string.preset_jump_guard));
        } else {
            showToast(getString(R.string.preset_jump) + point.getSerNum());
        }
    }

    /**
     * Switches the bottom area between the talk panel and the menu. Both directions call
     * resetPtzState first, so an open PTZ view closes and the previous page size returns. Entering
     * talk mode also enables audio, hides the stream panel and the warning; leaving restores the
     * menu and disables audio.
     */
    public void setTalkMode(boolean isTalk) {
        if(isTalk) {
            talkActive = true;
            btnTalk.setImageResource(R.drawable.ic_ts0723talk_select);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.color_ts0723_colorPrimary));
            resetPtzState();
            layoutMenu.setVisibility(View.GONE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.VISIBLE);
            ll_talk_press_land.setVisibility(View.VISIBLE);
            playLayout.setIsAudio(true);
            layoutStream.setVisibility(View.GONE);
            tv_warning.setVisibility(View.GONE);
        } else {
            talkActive = false;
            btnTalk.setImageResource(R.drawable.ic_ts0723talk_unselect);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.color_ts0723_white));
            resetPtzState();
            layoutMenu.setVisibility(View.VISIBLE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.GONE);
            ll_talk_press_land.setVisibility(View.GONE);
            playLayout.setIsAudio(false);
            layoutStream.setVisibility(View.GONE);
        }

        // In landscape the floating PTZ and stream groups are hidden in both directions, so they
        // never overlap the talk controls.
        if(isLandscape) {
            ptzPanel.setVisibility(View.GONE);
            streamGroup.setVisibility(View.GONE);
        }
    }

    private void onTalkTypeChosen(String[] talkType, int which) {
        // talkType is the same array shown in the dialog, so which indexes the chosen label.
        startTalkWithType(talkType[which]);
    }

    /**
     * The preset is set on the device with PTZ command 15 before savePrePoint captures the image
     * and stores the slot locally.
     */
    private void onPrePointSelected(PrePoint prePoint) {
        sendPtzCommand(15, prePoint.getSerNum());
        savePrePoint(currentNode.getDevId(), prePoint);
    }

    /**
     * Flips only between main and sub. Any value other than main, including FHD or the initial -1,
     * leads to main; for example streamMode 3 switches to main. streamMode itself changes only
     * when the next STATE_PLAYING callback arrives.
     */
    private void toggleStreamType() {
        if(streamMode == STREAM_MAIN) {
            playLayout.setMediaStreamType(STREAM_SUB);
        } else {
            playLayout.setMediaStreamType(STREAM_MAIN);
        }
    }

    /**
     * The Cloud entry is removed when the current node has no umid, does not support OSS, or the
     * account is a local login. Otherwise it is appended only if findMenuBean finds none, so
     * repeated calls never add a duplicate. Removal stops after the first match.
     */
    private void updateCloudMenu() {
        if(menuAdapter == null) {
            return;
        }
        if(TextUtils.isEmpty(currentNode.getUmid()) || !currentNode.isSupportOss() || AccountHelper.getInstance().isLocalLogin()) {
            List<Cls0723MenuBean> list = menuAdapter.getData();
            for(int j = 0; j < list.size(); j++) {
                if(list.get(j).type == Cls0723MenuBean.MenuType.Cloud) {
                    menuAdapter.remove(j);
                    menuAdapter.notifyDataSetChanged();
                    break;
                }
            }
            return;
        }
        if(findMenuBean(Cls0723MenuBean.MenuType.Cloud) == null) {
            menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Cloud
                    , R.drawable.ic_ts0723cloud_normal
                    , getString(R.string.cloud_tsstr0723_service)));
        }
    }

    /**
     * 开始对讲
     * */
    public void startTalkWithType(String talkType) {
        // The chosen label is matched against the same localized strings that showTalkOptions
        // offered: device talk gives 0, radio gives 1 and front-end gives 2. A label that matches
        // none of them keeps 0. Talk mode is entered in every case.
        try {
            talkChannel = 0;
            if (talkType.equals(getString(R.string.dev_talk))) {
                talkChannel = 0;
            } else if (talkType.equals(getString(R.string.radio_talk))) {
                talkChannel = 1;
            } else if (talkType.equals(getString(R.string.front_end_talk))) {
                talkChannel = 2;
            }
            setTalkMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from initViews after initMenu and before initPlayListeners, so later callbacks that
     * call setTalkMode find both views set.
     */
    private void findLayoutViews() {
        this.ptzPanel = findViewById(R.id.rg_ptz);
        this.streamGroup = findViewById(R.id.rg_stream);
    }

    /**
     * Each list is indexed by channel, and an entry of 1 means that talk type is supported; a null
     * list is skipped. A non-null list with no entry at channel throws outside the try block.
     * Example: channel 2, local [1,1,0], radio [0,0,1], front null yields only radio talk, which
     * starts at once without a dialog. No matches shows the not-supported toast; two or more open
     * a selection dialog.
     */
    private void showTalkOptions(int channel, List<Integer> speak_local, List<Integer> speak_radio, List<Integer> speak_front) {
        List<String> dev_radios = new LinkedList<>();
        if (speak_local != null && speak_local.get(channel) == 1) {
            dev_radios.add(getString(R.string.dev_talk));
        }
        if (speak_radio != null && speak_radio.get(channel) == 1) {
            dev_radios.add(getString(R.string.radio_talk));
        }
        if (speak_front != null && speak_front.get(channel) == 1) {
            dev_radios.add(getString(R.string.front_end_talk));
        }
        if (dev_radios.size() <= 0) {
            ToastUtil.show(getActivity(), R.string.device_not_support);
            return;
        }
        if (dev_radios.size() == 1) {
            startTalkWithType(dev_radios.get(0));
        } else {
            try {
                String[] talkType = dev_radios.toArray(new String[0]);
                ListSelectDialog startTalkDialogFragment = new ListSelectDialog("", talkType);
                startTalkDialogFragment.setOnItemClickListener(
                        (which) -> {
                            onTalkTypeChosen(talkType, which);
                        }
                );
                startTalkDialogFragment.setOnCancelListener(() -> {});
                startTalkDialogFragment.show(getSupportFragmentManager(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(getActivity(), R.string.data_tsstr0723_error);
            }
        }
    }

    private void onCaptureResult(Object ret) {
    }

    /**
     * The one and four tile entries are added only when the layout is not tall and not Wi-Fi; nine
     * and sixteen also need several devices. HD, Playback and PTZ are always present and Cloud
     * depends on updateCloudMenu. Privacy, Alerter and LightLamp are appended later by playLayout
     * callbacks, so the order of entries depends on when those arrive.
     */
    public void initMenu() {
        layoutMenu.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new Cls0723MenuAdapter(R.layout.lay_ts0723layout_menu_item);
        menuAdapter.bindToRecyclerView(layoutMenu);
        if (!playLayout.isTallLayout && !isWifiConnect) {
            menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.OneScreen
                    , R.drawable.ic_ts0723btn_one_selector
                    , getString(R.string.screen1tsstr0723_)));
            menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.FourScreen
                    , R.drawable.ic_ts0723btn_four_selector
                    , getString(R.string.screen4tsstr0723_)));

            if (!isSingleDevice) {
                menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.NineScreen
                        , R.drawable.ic_ts0723btn_nine_selector
                        , getString(R.string.screen9tsstr0723_)));
                menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.SixteenScreen
                        , R.drawable.ic_ts0723btn_sixteen_selector
                        , getString(R.string.screen16)));
            }
        }

        menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.HD
                , R.drawable.ic_ts0723btn_hd
                , getString(R.string.video_mode_tsstr0723_hd)));
        menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Playback
                , R.drawable.ic_ts0723btn_playback_normal
                , getString(R.string.play_tsstr0723_back)));


        menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.PTZ
                , R.drawable.ic_ts0723btn_ptz_normal
                , getString(R.string.cloud_tsstr0723_ctrl)));
        updateCloudMenu();

        // Child clicks, not item clicks, are routed here; the position indexes the adapter data at
        // click time.
        menuAdapter.setOnItemChildClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));

    }

    /**
     *菜单点击事件
    * **/
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is read by position from live adapter data. Entries added or removed by
        // callbacks shift positions, so the type decides the action rather than the index.
        Cls0723MenuBean mb = menuAdapter.getData().get(position);
        switch (mb.type) {
            case OneScreen:
                // resetPage runs before each tile count change so the new count starts from the
                // first page.
                playLayout.resetPage();
                playLayout.setOnePageNum(1);
                break;
            case FourScreen:
                playLayout.resetPage();
                playLayout.setOnePageNum(4);
                break;
            case NineScreen:
                playLayout.resetPage();
                playLayout.setOnePageNum(9);
                break;
            case SixteenScreen:
                playLayout.resetPage();
                playLayout.setOnePageNum(16);
                break;
            case HD:
                // When the device reports super definition, the three-way stream panel opens.
                // Without ability info (null) or with it disabled, a tap simply flips between main
                // and sub.
                Cls0723DevAbilityLevel level = playLayout.getDevAbilityLevelInfo();
                if (level != null && level.getValue().getEnable_SuperDef() == 1) {
                    switchToStreamLayout(true);
                } else {
                    toggleStreamType();
                }
                break;
            case PTZ:
                showPtzPanel();
                break;
            case Playback:
                // Builds today's window from 00:00:00 to 23:59:59 in the device's time zone. MONTH
                // is zero-based in Calendar, hence the +1; for example January gives 0 and is
                // stored as 1.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                TDateTime endTime = new TDateTime();
                TDateTime startTime = new TDateTime();
                endTime.iYear = (short) year;
                endTime.iMonth = (short) month;
                endTime.iDay = (byte) day;
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;
                // 开始时间00:00:00
                startTime.iYear = (short) year;
                startTime.iMonth = (short) month;
                startTime.iDay = (byte) day;
                startTime.iHour = 0;
                startTime.iMinute = 0;
                startTime.iSecond = 0;

                Nknet914PlayBackActivity.start(Nknet914PlayActivity.this, currentNode, startTime,  endTime);
                break;

            case Cloud:
                // Opens the cloud service screen for the current node with its umid, name and
                // channel as extras.
                Intent intent = new Intent(getActivity(), Nknet914PayYunServiceActivity.class);
                intent.putExtra("umid", currentNode.getUmid());
                intent.putExtra("name", currentNode.getName());
                intent.putExtra("channel", currentNode.getDev_ch_no());
                startActivity(intent);
                break;
            case LightLamp:
                // The lamp entry only calls setLightValue(0); its icon changes later through
                // onLightChanged.
                playLayout.setLightValue(0);
                break;
            case Privacy:
                playLayout.togglePrivacy();
                break;
            case Alerter:// 报警器
                playLayout.toggleAlerter();
                break;
        }
    }

    /**
     * Listeners are registered before initPlay so callbacks raised during start-up are not missed.
     * The method then picks page size and stream, starts playback, applies the page size and
     * finally applies the current orientation.
     */
    public void initPlayListeners() {
        playLayout.setSelectChangeListener(new OnSelectChangeListener() {
            @Override
            public void onSelectChange(int index) {
                // An index past the end of playNodes is treated as an empty tile: the title
                // becomes the generic live label and currentNode keeps its old value.
                if (index > playNodes.size() -  1) {
                    //没有设备了
                    if (title != null) {
                        title.setText(R.string.main_tsstr0723_category_live);
                    }
                } else {
                    currentNode = playNodes.get(index);
                    if (title != null) {
                        title.setText(currentNode.getName());
                    }
                    // Switching to another node leaves talk mode, because talk is tied to the
                    // previously selected node.
                    if (layoutTalk.getVisibility() == View.VISIBLE) {
                        setTalkMode(false);
                    }
                }
            }
        });
        playLayout.setStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onRecordChanged(int index, boolean recording) {
                // Callbacks may arrive when bound views are null; each one returns early in that
                // case.
                if (btnRecord == null) {
                    return;
                }
                if (recording) {
                    btnRecord.setImageResource(R.drawable.ic_ts0723btn_recording);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.color_ts0723_colorPrimary));
                } else {
                    btnRecord.setImageResource(R.drawable.ic_ts0723btn_record_new);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.color_ts0723_white));
                }
            }

            @Override
            public void onSizeChanged(int pageNum, int page) {

            }

            @Override
            public void onTalkChanged(int index, boolean talking) {

            }

            @Override
            public void onAudioChanged(int index, boolean on) {
                if (btnAudio == null) {
                    return;
                }
                if (on) {
                    btnAudio.setImageResource(R.drawable.ic_ts0723btn_voice_open_sel);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_sound_hic_ts0723);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.color_ts0723_colorPrimary));
                } else {
                    btnAudio.setImageResource(R.drawable.ic_ts0723btn_voice_close_nor);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_soundic_ts0723);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.color_ts0723_white));
                }
            }

            @Override
            public void onPrivacyChanged(int index, boolean has) {
                // Keeps at most one Privacy entry. When privacy is present, an entry is added or
                // its icon refreshed from Enable == 1; when the device data is null nothing
                // changes. When privacy is absent, the first matching entry is removed.
                // onAlerterChanged and onLightChanged follow the same pattern.
                if (menuAdapter != null) {
                    if (has) {
                        Cls0723MenuBean mb = findMenuBean(Cls0723MenuBean.MenuType.Privacy);
                        DevPrivacy privacy = playLayout.players[index].getDevPrivacy();
                        if (mb == null) {
                            if (privacy != null) {
                                if (privacy.getValue().Enable == 1) {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Privacy, R.drawable.privacy_on, getString(R.string.privacy_mode)));
                                } else {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Privacy, R.drawable.privacy_off, getString(R.string.privacy_mode)));
                                }
                            }

                        } else {
                            if (privacy != null) {
                                if (privacy.getValue().Enable == 1) {
                                    mb.icon = R.drawable.privacy_on;
                                } else {
                                    mb.icon = R.drawable.privacy_off;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        List<Cls0723MenuBean> list = menuAdapter.getData();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).type == Cls0723MenuBean.MenuType.Privacy) {
                                menuAdapter.remove(j);
                                menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onConnectChanged(int index, boolean connected) {

            }

            @Override
            public void onPlayReady(int index, boolean ready) {
                // Auto-opening audio is gated on both the first ready event and the saved
                // AccountApi.autoOpenAudio setting, so toggling audio later is not overridden.
                if (firstPlay && ready) {
                    firstPlay = false;
                    if (AccountApi.autoOpenAudio) {
                        playLayout.toggleAudio();
                    }
                }
            }

            @Override
            public void onAlerterChanged(int index, boolean has) {
                if (menuAdapter != null) {
                    if (has) {
                        Cls0723MenuBean mb = findMenuBean(Cls0723MenuBean.MenuType.Alerter);
                        DevAlerter alerter = playLayout.players[index].getDevAlerter();
                        if (mb == null) {
                            if (alerter != null) {
                                if (alerter.getValue().Enable == 1) {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Alerter, R.drawable.player_device_alarm, getString(R.string.device_alerter)));
                                } else {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.Alerter, R.drawable.player_device_disalarm, getString(R.string.device_alerter)));
                                }
                            }
                        } else {
                            if (alerter != null) {
                                if (alerter.getValue().Enable == 1) {
                                    mb.icon = R.drawable.player_device_alarm;
                                } else {
                                    mb.icon = R.drawable.player_device_disalarm;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        List<Cls0723MenuBean> list = menuAdapter.getData();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).type == Cls0723MenuBean.MenuType.Alerter) {
                                menuAdapter.remove(j);
                                menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlayStateChanged(int index, int state, String info, String detail, int code) {
                if (playLayout == null) {
                    return;
                }
                // Only STATE_PLAYING is handled. streamMode is cached, so repeated events with an
                // unchanged stream type return early. Because the initial value is -1, the first
                // such event always syncs the radio buttons.
                if(state == Cls0723PlayLayout.STATE_PLAYING) {
                    if (streamMode == playLayout.getStreamType()) {
                        return;
                    }
                    streamMode = playLayout.getStreamType();
                    // Portrait and landscape radio groups are checked together: sub selects
                    // stream1 and clear, FHD selects stream3 and fhd, and any other type selects
                    // stream2 and high.
                    if (streamMode == STREAM_SUB) {
                        tsf0723rbSubStream.setChecked(true);
                        rb_stream1.setChecked(true);
                    } else if (streamMode == STREAM_FHD) {
                        rb_stream3.setChecked(true);
                        tsid0723quality_fhd.setChecked(true);
                    } else {
                        rb_stream2.setChecked(true);
                        tsf0723rbMainStream.setChecked(true);
                    }

                    if (menuAdapter == null) {
                        return;
                    }
                    List<Cls0723MenuBean> list = menuAdapter.getData();
                    // Only the HD entry is relabelled to show the active quality. The method
                    // returns after the first HD entry, so a later one would be left unchanged.
                    for (Cls0723MenuBean bean : list) {
                        if (bean.type == Cls0723MenuBean.MenuType.HD) {
                            if (streamMode == STREAM_MAIN) {
                                bean.icon = R.drawable.ic_ts0723btn_hd;
                                bean.title = getString(R.string.video_mode_tsstr0723_hd);
                            } else if(streamMode == STREAM_FHD) {
                                bean.icon = R.drawable.ic_ts0723btn_fhd;
                                bean.title = getString(R.string.tsstr0723_fhd);
                            } else {
                                bean.icon = R.drawable.ic_ts0723btn_sd;
                                bean.title = getString(R.string.video_mode_tsstr0723_sd);
                            }
                            menuAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onLightChanged(int index, boolean has) {
                if (menuAdapter != null) {
                    if (has) {
                        Cls0723MenuBean mb = findMenuBean(Cls0723MenuBean.MenuType.LightLamp);
                        DevLightSwitch dls = playLayout.players[index].getDevLightSwitch();
                        if (mb == null) {
                            if (dls != null) {
                                if (dls.getValue().LampState == 1) {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.LightLamp, R.drawable.ic_ts0723btn_light_lamp, getString(R.string.light_lamptsstr0723_)));
                                } else {
                                    menuAdapter.addData(new Cls0723MenuBean(Cls0723MenuBean.MenuType.LightLamp, R.drawable.ic_ts0723btn_light_lamp_off, getString(R.string.light_lamptsstr0723_)));
                                }
                            }

                        } else {
                            if (dls != null) {
                                if (dls.getValue().LampState == 1) {
                                    // LampState == 1 picks the lit icon; any other value picks the
                                    // off icon.
                                    mb.icon = R.drawable.ic_ts0723btn_light_lamp;
                                } else {
                                    mb.icon = R.drawable.ic_ts0723btn_light_lamp_off;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        List<Cls0723MenuBean> list = menuAdapter.getData();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).type == Cls0723MenuBean.MenuType.LightLamp) {
                                menuAdapter.remove(j);
                                menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onReset() {

            }

        });
        playLayout.setOnSelectNumListener(new Cls0723PlayLayout.OnSelectNumListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelectNum(int num) {
                // Tile counts other than 1, 4, 9 and 16 leave the menu selection as it was.
                if (num == 1) {
                    selectScreenMenu(Cls0723MenuBean.MenuType.OneScreen);
                } else if (num == 4) {
                    selectScreenMenu(Cls0723MenuBean.MenuType.FourScreen);
                } else if (num == 9) {
                    selectScreenMenu(Cls0723MenuBean.MenuType.NineScreen);
                } else if (num == 16) {
                    selectScreenMenu(Cls0723MenuBean.MenuType.SixteenScreen);
                }
            }
        });

        // Page size: Wi-Fi gives 1, a single device gives 4, otherwise it follows the node count,
        // with more than 9 giving 16, 5 to 9 giving 9, 2 to 4 giving 4 and 1 giving 1. Example: 6
        // nodes give 9. In the multi-device case streamMode is forced to main only for a single
        // node and otherwise stays -1 when passed to initPlay.
        if (isWifiConnect) {
            pageNum = 1;
            streamMode = STREAM_MAIN;
        } else if (isSingleDevice) {
            pageNum = 4;
            streamMode = STREAM_MAIN;
        } else {
            if (playNodes != null) {
                if (playNodes.size() > 9) {
                    pageNum = 16;
                } else if (playNodes.size() > 4) {
                    pageNum = 9;
                } else if (playNodes.size() > 1) {
                    pageNum = 4;
                } else {
                    pageNum = 1;
                    streamMode = STREAM_MAIN;
                }
            }
        }
        // setSubTransmit receives 2 for a single device and 1 otherwise.
        playLayout.setSubTransmit(isSingleDevice ? 2 : 1);
        playLayout.initPlay(this, playNodes, streamMode, AccountApi.playConfig);
        playLayout.setOnePageNum(pageNum);
        // Applied at the end so the layout matches the current rotation even when no configuration
        // change arrives.
        applyOrientation(getResources().getConfiguration());
    }

    /**
     * Returns the first entry of the given type, or null. menuAdapter must already exist; callers
     * that can run before initMenu check it first.
     */
    public Cls0723MenuBean findMenuBean(Cls0723MenuBean.MenuType menuType) {
        List<Cls0723MenuBean> list = this.menuAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Cls0723MenuBean mb = list.get(i);
            if (mb.type == menuType) {
                return mb;
            }
        }
        return null;

    }

    /**
     * Swaps the menu for the stream panel, or back, and always hides the warning, PTZ, lamp and
     * talk panels. The portrait radio matching streamMode is checked, and -1 or main both select
     * stream2.
     */
    public void switchToStreamLayout(boolean show) {
        if (show) {
            layoutMenu.setVisibility(View.GONE);
            layoutStream.setVisibility(View.VISIBLE);
        } else {
            layoutMenu.setVisibility(View.VISIBLE);
            layoutStream.setVisibility(View.GONE);
        }
        tv_warning.setVisibility(View.GONE);
        layoutPtz.setVisibility(View.GONE);
        layout_light_lamp.setVisibility(View.GONE);
        layoutTalk.setVisibility(View.GONE);
        ll_talk_press_land.setVisibility(View.GONE);
        if (streamMode == STREAM_SUB) {
            rb_stream1.setChecked(true);
        } else if (streamMode == STREAM_FHD) {
            rb_stream3.setChecked(true);
        } else {
            rb_stream2.setChecked(true);
        }

    }

    /**
     * Marks the matching entry selected and clears every other one, including non-screen entries.
     * Does nothing before initMenu has created the adapter.
     */
    public void selectScreenMenu(Cls0723MenuBean.MenuType menuType) {
        if (menuAdapter == null) {
            return;
        }
        List<Cls0723MenuBean> menuList = menuAdapter.getData();
        Cls0723MenuBean m;
        for (int i = 0; i < menuList.size(); i++) {
            m = menuList.get(i);
            if (m.type == menuType) {
                m.setSelected(true);
            } else {
                m.setSelected(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. The event node's name is copied onto currentNode when it is
     * that node.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNodeChanged(NodeChangedEvent e) {
        // Compares node ids, so currentNode must be set; the rename only affects the node
        // currently shown.
        if (!e.getNode().getNodeId().equals(currentNode.getNodeId())) {
            return;
        }
        currentNode.setName(e.getNode().getName());
        if (title != null) {
            title.setText(currentNode.getName());
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void checkCloudOrder() {
        // Orders are checked in list order and the first one that triggers a warning stops the
        // loop. State 2 warns as expired. State 1 warns only when the end time lies within the
        // last seven days (604 800 000 ms). Example: end three days ago warns; eight days ago or
        // in the future does not. An unparsable or empty end_time leaves end at 0, which never
        // falls in that window.
        AccountApi.queryCloudOrders(playNodes, new ApiResponse.ResponseListener<List<CloudOrder>, Integer>() {
            @Override
            public void onSuccess(List<CloudOrder> orders) {
                // The pattern is parsed in the device's default time zone; a new formatter is
                // created for each response.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (CloudOrder o : orders) {
                    long end = 0;
                    long currentTime = System.currentTimeMillis();
                    try {
                        if (!TextUtils.isEmpty(o.end_time)) {
                            Date endDate = sdf.parse(o.end_time);
                            if (endDate != null) {
                                end = endDate.getTime();
                            }
                        }
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    if (o.state == 2) {
                        showWarning(o, getString(R.string.cloud_expired1));
                        break;
                    }

                    // 到期7天内显示
                    if (o.state == 1 && (end < currentTime) && (end > (currentTime - 1000L * 3600 * 24 * 7))) {
                        showWarning(o, getString(R.string.cloud_expired));
                        break;
                    }
                }
            }

            @Override
            public void onError(Integer errCode) {
            }
        });
    }

    public void checkFlow() {
        // surplus_flow arrives as text; empty means 0, and a non-numeric value throws from
        // parseDouble. Between 0 and 100 inclusive (excluding 0) gives the run-out warning. Any
        // other nonzero value with gmt_expiry (seconds) not yet passed moves on to
        // checkCloudOrder. Everything else, including 0 or an expired plan, gives the second
        // warning. Example: 50 warns, 500 with future expiry checks orders, 500 expired warns.
        AccountApi.queryFlowInfo(null, currentNode.umid, new ApiResponse.ResponseListener<FlowInfo, Integer>() {
            @Override
            public void onSuccess(FlowInfo info) {
                double remainingFlow = 0;
                if (!TextUtils.isEmpty(info.getSurplus_flow())) {
                    remainingFlow = Double.parseDouble(info.getSurplus_flow());
                }
                long expiry = info.getGmt_expiry();
                long now = System.currentTimeMillis() / 1000;
                if (remainingFlow > 0 && remainingFlow <= 100) {
                    showWarning(info, getString(R.string.flow_run_out));
                } else if (remainingFlow != 0 && expiry >= now) {
                    checkCloudOrder();
                } else {
                    showWarning(info, getString(R.string.flow_run_out1));
                }
            }

            @Override
            public void onError(Integer errCode) {
            }
        });

    }

    /**
     * Counts blink ticks. A nonzero value means the blink loop is already running, so later
     * showWarning calls only replace the text and click target.
     */
    public int warningBlinkCount = 0;

    /**
     * The click target depends on the object type: FlowInfo opens recharge with uid and ICCID,
     * CloudOrder opens the cloud service with uid and channel, and anything else removes the click
     * listener.
     */
    public void showWarning(final Object o, String msg) {
        tv_warning.setVisibility(View.VISIBLE);
        tv_warning.setText(msg);
        if (o instanceof FlowInfo) {
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final FlowInfo f = (FlowInfo) o;
                    Intent intent = new Intent(getActivity(), Nknet914PayYunServiceActivity.class);
                    intent.putExtra("name", currentNode.getName());
                    intent.putExtra("umid", f.getUid());
                    intent.putExtra("pt", 105);
                    intent.putExtra("iccid", f.getIcc_id());
                    startActivity(intent);
                }
            });
        } else if (o instanceof CloudOrder) {
            final CloudOrder c = (CloudOrder) o;
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), Nknet914PayYunServiceActivity.class);
                    intent.putExtra("umid", c.uid);
                    intent.putExtra("name", currentNode.getName());
                    intent.putExtra("channel", c.channel);
                    startActivity(intent);
                }
            });
        } else {
            tv_warning.setOnClickListener(null);
        }
        if (warningBlinkCount > 0) {
            return;
        }
        // Blink loop: the first tick after 1000 ms makes the count odd and turns the text black,
        // the next after 500 ms makes it even and turns it red, so red holds 1000 ms and black 500
        // ms. The loop stops once the activity is finishing.
        tv_warning.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                warningBlinkCount++;
                if (warningBlinkCount % 2 == 0) {
                    tv_warning.setTextColor(ContextCompat.getColor(Nknet914PlayActivity.this, R.color.color_ts0723_color_red));
                    tv_warning.postDelayed(this, 1000);
                } else {
                    tv_warning.setTextColor(ContextCompat.getColor(Nknet914PlayActivity.this, R.color.color_ts0723_color_black));
                    tv_warning.postDelayed(this, 500);
                }
            }
        }, 1000);
    }

    /**
     * Shows a recharge prompt whose positive button opens the payment screen for the flow card's
     * uid and ICCID, passing an empty name; cancel just closes it.
     */
    public void showRechargeDialog(final Activity activity, final FlowInfo flowInfo, int messageId) {
        new AlertDialog.Builder(activity).setMessage(messageId)
                .setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, Nknet914PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", flowInfo.getUid());
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(intent);
                    }
                }).setNegativeButton(R.string.tsstr0723_cancel, null).show();
    }

    /**
     * The extra keys here must match those read in parseIntent. Nodes go as a Serializable
     * ArrayList.
     */
    public static void startWithWifi(Context context, ArrayList<Cls0723PlayNode> playNodes, boolean isWifiConnect) {
        Intent intent = new Intent(context, Nknet914PlayActivity.class);
        intent.putExtra("isWifiConnect", isWifiConnect);
        intent.putExtra("nodes", playNodes);
        context.startActivity(intent);
    }

    /**
     * The only entry that passes isSingleSelect false, which skips the flow and cloud checks and
     * the tall layout.
     */
    public static void startMultiSelect(Context context, ArrayList<Cls0723PlayNode> playNodes) {
        Intent intent = new Intent(context, Nknet914PlayActivity.class);
        intent.putExtra("nodes", playNodes);
        intent.putExtra("isSingleSelect", false);
        context.startActivity(intent);
    }

    /**
     * Leaves both flags at their parseIntent defaults: not Wi-Fi and single select.
     */
    public static void startWithNodes(Context context, ArrayList<Cls0723PlayNode> playNodes) {
        Intent intent = new Intent(context, Nknet914PlayActivity.class);
        intent.putExtra("nodes", playNodes);
        context.startActivity(intent);
    }

    /**
     * Maps the checked light radio to 0, 1 or 2. No selection and light1 both give 0.
     */
    public int getLightMode() {
        int rbId = rg_light.getCheckedRadioButtonId();
        int id = 0;
        switch (rbId) {
            case R.id.tsid0723_rb_light2:
                id = 1;
                break;
            case R.id.tsid0723_rb_light3:
                id = 2;
                break;

        }
        return id;
    }

    /**
     * Thin pass-through used for preset set, jump and other one-shot PTZ commands.
     */
    public void sendPtzCommand(final int command, final int param) {
        playLayout.ptzControl(command, param);
    }

    /**
     * 云台按钮事件：按下时发送指令，抬起或取消时发送停止指令
     */
    public void onPtzMotion(final MotionEvent event, final int command, final int param) {
        // Only down, up and cancel are handled, so holding a button produces one start and one
        // stop. The stop sends command 0 with the same param; move events send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://摁下
                playLayout.ptzControl(command, param);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.ptzControl(0, param);
                break;
        }
    }

    /**
     * Requires a current node. Hides warning, menu and lamp, disables paging and shows only the
     * selected tile, which resetPtzState later undoes. The distance slider is bound to the saved
     * AccountApi.ptzLength, and each change is saved at once. The preset grid is refreshed last.
     */
    public void showPtzPanel() {
        if (this.playLayout.getCurrentNode() == null) {
            return;
        }
        this.tv_warning.setVisibility(View.GONE);
        this.layoutPtz.setVisibility(View.VISIBLE);
        this.layoutMenu.setVisibility(View.GONE);
        this.layout_light_lamp.setVisibility(View.GONE);
        this.playLayout.setCanScroll(false);
        playLayout.resetPage();
        playLayout.setOnePageOneNum(playLayout.selectedIndex);
        this.tv_preset_edit.setVisibility(View.GONE);

        seekPTZ.setProgress(AccountApi.ptzLength);
        tv_ptz_length.setText(String.valueOf(AccountApi.ptzLength));
        seekPTZ.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AccountApi.ptzLength = progress;
                tv_ptz_length.setText(String.valueOf(progress));
                AccountApi.saveSettings(Nknet914PlayActivity.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        refreshPrePoints();
    }

    /**
     * Restores scrolling and the tile count stored in lastPageNum, undoing the single-tile view
     * set by showPtzPanel.
     */
    public void resetPtzState() {
        this.layoutPtz.setVisibility(View.GONE);
        this.playLayout.setCanScroll(true);
        this.playLayout.setOnePageNum(this.playLayout.lastPageNum);
    }

    /**
     * Returns silently when nothing is playing; otherwise it shows the loading dialog and hands a
     * TalkStartTask for this activity to DeviceUtil.execute.
     */
    private void startTalk() {
        try {
            if (!playLayout.isPlaying()) {
                return;
            }
            showLoadingDialog();
            DeviceUtil.execute(new TalkStartTask(this, new ResultHolder(), new DevInfo()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Landscape hides the title and menu, shows the overlay controls and gives the play view the
     * "h,0:0" ratio pinned to both edges. Portrait restores the bars and uses 16:18 for the tall
     * layout or 4:3 otherwise. Example: width 1080 px in portrait gives height 810 px at 4:3, or
     * 1215 px at 16:18.
     */
    public void applyOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            hideSystemBars();

            title_layout.setVisibility(View.GONE);
            ll_menu.setVisibility(View.GONE);
            playLayout.setLand(isLandscape);
            ib_exit_full_screen.setVisibility(View.VISIBLE);
            ll_land_control_layout1.setVisibility(View.VISIBLE);
            ll_land_control_layout2.setVisibility(View.VISIBLE);


            ConstraintSet cSet = new ConstraintSet();
            cSet.clone(cl_parent);
            cSet.setDimensionRatio(R.id.fl_play_view, "h,0:0");
            cSet.connect(R.id.fl_play_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            cSet.connect(R.id.fl_play_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            cSet.applyTo(cl_parent);

        } else {
            isLandscape = false;
            showSystemBars();

            title_layout.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
            playLayout.setLand(isLandscape);
            ib_exit_full_screen.setVisibility(View.GONE);
            ll_land_control_layout1.setVisibility(View.GONE);
            ll_land_control_layout2.setVisibility(View.GONE);

            ConstraintSet cSet = new ConstraintSet();
            cSet.clone(cl_parent);
            if(playLayout.isTallLayout) {
                cSet.setDimensionRatio(R.id.fl_play_view, "h,16:18");
            } else {
                cSet.setDimensionRatio(R.id.fl_play_view, "h,4:3");
            }
            cSet.connect(R.id.fl_play_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            cSet.connect(R.id.fl_play_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            cSet.applyTo(cl_parent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_play;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // isWifiConnect and isSingleSelect are read from getIntent rather than the parameter. Only
        // a single-select launch runs a check on the first node: dev_type 2 checks flow and
        // otherwise OSS support checks cloud orders. Both checks finish asynchronously and can
        // show a warning later.
        playNodes = (ArrayList) intent.getSerializableExtra("nodes");
        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
        if (playNodes != null && playNodes.size() > 0) {
            currentNode = playNodes.get(0);
            if (isSingleSelect) {
                if (currentNode.dev_type == 2) {
                    checkFlow();
                } else if (currentNode.isSupportOss()) {
                    checkCloudOrder();
                }
            }
        }
        if(currentNode != null) {
            // Any node with a different parent id than the first, or with isWKSDeviceType 0, ends
            // the scan with isSingleDevice false. Example: three nodes under one parent, all
            // nonzero, keep it true.
            for(int j = 0; j < playNodes.size(); j++) {
                Cls0723PlayNode node = playNodes.get(j);
                if(!currentNode.getParentId().equals(node.getParentId())) {
                    isSingleDevice = false;
                    break;
                }
                if(node.isWKSDeviceType == 0) {
                    isSingleDevice = false;
                    break;
                }
            }
        }
        // Reports whether a node exists; an empty or missing list gives false.
        return currentNode != null;
    }

    @Override
    public void initData() {
        super.initData();
        // The isRegistered check keeps a repeated initData call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handled here rather than by recreation, so the same playback keeps running
        // while the layout is rebuilt.
        applyOrientation(newConfig);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sensor orientation lets the device rotate freely; applyOrientation reacts through
        // onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        playLayout.setKeepScreenOn(true);
        // currentNode is guaranteed here because parseIntent returned true only when it was set.
        title.setText(currentNode.getName());
        // dev_type 7 under single select switches to the tall layout. This must be set before
        // initMenu, which skips screen entries for it, and before applyOrientation picks the
        // ratio.
        if(isSingleSelect && currentNode.dev_type == 7) {
            playLayout.isTallLayout = true;
        }
        initMenu();
        findLayoutViews();
        initPlayListeners();
    }

    @Override
    public void onResume() {
        // Playback resumes before the base class's onResume and stops before its onPause.
        playLayout.resumePlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        playLayout.stopPlay(true, 0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped again here, and EventBus is unregistered only when registered,
        // matching initData.
        playLayout.stopPlay(true, 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Adds or removes FLAG_FULLSCREEN through the window attributes together with
     * FLAG_LAYOUT_NO_LIMITS, so the two always change as a pair.
     */
    public void setFullScreen(boolean fullScreen) {
        final Window win = getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (!fullScreen) {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.setAttributes(winParams);
            win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.setAttributes(winParams);
            win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Flips editMode, pushes the flag to every PrePoint so the grid draws edit state, and shows or
     * hides the edit bar. prePointAdapter must already exist.
     */
    public void toggleEditMode() {
        if (editMode == 1) {
            editMode = 0;
            for(int j = 0; j < prePointAdapter.getData().size(); j++) {
                prePointAdapter.getData().get(j).setEditMode(false);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.GONE);
        } else {
            editMode = 1;
            for(int j = 0; j < prePointAdapter.getData().size(); j++) {
                prePointAdapter.getData().get(j).setEditMode(true);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.VISIBLE);
        }
    }

    @OnClick({
            R.id.btntsid0723snap,
            R.id.btntsid0723record,
            R.id.playviewtsid0723cloud_sound,
            R.id.playviewtsid0723cloud_ptz,
            R.id.playviewtsid0723cloud_stream,
            R.id.playviewtsid0723cloud_talk,
            R.id.tsid0723quality_clear,
            R.id.tsid0723quality_high,
            R.id.tsid0723quality_fhd,
    })
    public void onLandViewClick(View view) {
        // The PTZ and stream groups are exclusive: opening one hides the other and the landscape
        // talk button. Quality buttons set their stream only while playing; when not playing they
        // fall back to toggleStreamType, which flips main and sub whatever button was tapped.
        switch (view.getId()) {
            case R.id.btntsid0723record:
                requestRecordPermission();
                break;
            case R.id.btntsid0723snap:
                takeScreenshot();
                break;
            case R.id.playviewtsid0723cloud_ptz:
                if (ptzPanel.getVisibility() == View.VISIBLE) {
                    ptzPanel.setVisibility(View.GONE);
                } else {
                    ptzPanel.setVisibility(View.VISIBLE);
                }
                streamGroup.setVisibility(View.GONE);
                ll_talk_press_land.setVisibility(View.GONE);
                break;
            case R.id.playviewtsid0723cloud_sound:
                playLayout.toggleAudio();
                break;
            case R.id.playviewtsid0723cloud_stream: {
                ptzPanel.setVisibility(View.GONE);
                if (streamGroup.getVisibility() == View.VISIBLE) {
                    streamGroup.setVisibility(View.GONE);
                } else {
                    streamGroup.setVisibility(View.VISIBLE);
                }
                ll_talk_press_land.setVisibility(View.GONE);
                // The FHD option is shown only when the cached ability info reports super
                // definition; without ability info it stays hidden.
                Cls0723DevAbilityLevel level = playLayout.getDevAbilityLevelInfo();
                if (level != null && level.getValue().getEnable_SuperDef() == 1) {
                    tsid0723quality_fhd.setVisibility(View.VISIBLE);
                } else {
                    tsid0723quality_fhd.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.playviewtsid0723cloud_talk:
                requestTalkPermission();
                break;
            case R.id.tsid0723quality_clear:
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_SUB);
                } else {
                    toggleStreamType();
                }
                break;
            case R.id.tsid0723quality_high:
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_MAIN);
                } else {
                    toggleStreamType();
                }
                break;
            case R.id.tsid0723quality_fhd:
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_FHD);
                } else {
                    toggleStreamType();
                }
                break;
        }
    }

    @OnTouch({
            R.id.tsid0723ptz_up,
            R.id.tsid0723ptz_left,
            R.id.tsid0723ptz_right,
            R.id.tsid0723ptz_down,
            R.id.tsid0723_ptz_up,
            R.id.tsid0723_ptz_right,
            R.id.tsid0723_ptz_down,
            R.id.tsid0723_ptz_left,
            R.id.tsid0723_ptz_add_zoom,
            R.id.tsid0723_ptz_addn_zoom,
            R.id.tsid0723_ptz_add_focus,
            R.id.tsid0723_ptz_addn_focus,
            R.id.tsid0723_ptz_add_aperture,
            R.id.tsid0723_ptz_addn_aperture,
            R.id.tsid0723_ptz_center,
            R.id.btn_talk_press,
            R.id.btn_talk_press_land,
    })
    public boolean onPtzTouch(View view, MotionEvent event) {
        // Press-to-talk starts on down and releases with setPPT(false) on up or cancel.
        // Directional, zoom, focus and aperture buttons send their command with param 6 through
        // onPtzMotion. Returning false lets the button keep handling the touch itself; only the
        // center button consumes it.
        switch (view.getId()) {
            case R.id.btn_talk_press:
            case R.id.btn_talk_press_land:
                //对讲（长按摁钮）
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //摁下
                        if (useDirectTalk) {
                            playLayout.startDirectTalk();
                        } else {
                            try {
                                playLayout.startChannelTalk(currentNode.getDev_ch_no(), talkChannel);
                                playLayout.setTalking(true);
                            } catch (Exception e){ e.printStackTrace(); }
                        }
                        Logger.print("onTouch", "MotionEvent.ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起
                        playLayout.setPPT(false);
                        Logger.print("onTouch", "MotionEvent.ACTION_UP");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        playLayout.setPPT(false);
                        Logger.print("onTouch", "MotionEvent.ACTION_CANCEL");
                        break;
                }
                break;
            case R.id.tsid0723_ptz_up:
            case R.id.tsid0723ptz_up:
                onPtzMotion(event, 9, 6);
                break;
            case R.id.tsid0723_ptz_down:
            case R.id.tsid0723ptz_down:
                onPtzMotion(event, 10, 6);
                break;
            case R.id.tsid0723_ptz_left:
            case R.id.tsid0723ptz_left:
                onPtzMotion(event, 11, 6);
                break;
            case R.id.tsid0723_ptz_center:
                onPtzMotion(event, 102, 6);
                return true;
            case R.id.tsid0723_ptz_right:
            case R.id.tsid0723ptz_right:
                onPtzMotion(event, 12, 6);
                break;
//        开光圈
            case R.id.tsid0723_ptz_addn_aperture:
                onPtzMotion(event, 14, 6);
                break;
//        关光圈
            case R.id.tsid0723_ptz_add_aperture:
                onPtzMotion(event, 13, 6);
                break;
//        拉近
            case R.id.tsid0723_ptz_add_zoom:
                onPtzMotion(event, 6, 6);
                break;
//        拉远
            case R.id.tsid0723_ptz_addn_zoom:
                onPtzMotion(event, 5, 6);
                break;
//        收进
            case R.id.tsid0723_ptz_add_focus:
                onPtzMotion(event, 7, 6);
                break;
//        吐出
            case R.id.tsid0723_ptz_addn_focus:
                onPtzMotion(event, 8, 6);
                break;

        }
        return false;
    }

    @OnClick({
            R.id.tsid0723_iv_close,
            R.id.tsid0723_iv_close1,
            R.id.tsid0723_iv_close2,
            R.id.tsid0723_iv_close3,
    })
    public void onPtzViewClicked(View view) {
        // close, close1 and close3 restore the menu and hide the PTZ, lamp, talk and stream
        // panels; close2 leaves talk mode through setTalkMode.
        switch (view.getId()) {
            case R.id.tsid0723_iv_close:
            case R.id.tsid0723_iv_close1:
            case R.id.tsid0723_iv_close3:
                resetPtzState();
                layoutMenu.setVisibility(View.VISIBLE);
                layout_light_lamp.setVisibility(View.GONE);
                layoutTalk.setVisibility(View.GONE);
                layoutStream.setVisibility(View.GONE);
                break;
            case R.id.tsid0723_iv_close2:
                setTalkMode(false);
                break;
        }
    }

    @OnClick({
            R.id.tsid0723_iv_full_screen,
            R.id.tsid0723_btn_talk,
            R.id.tsid0723_btn_audio,
            R.id.tsid0723_tsid0723_btn_record,
            R.id.tsid0723_tsid0723_btn_snap,
            R.id.tsid0723_btn_setting,
            R.id.tsid0723_ib_exit_full_screen,
            2131297365,
            2131297366,
            2131297367,
            R.id.rb_menu_ptz,
            R.id.rb_menu_preset,
            R.id.tv_preset_edit,
            R.id.tv_preset_delete,
            R.id.tv_preset_cancel,
            2131297371,
            2131297372,
            2131297373,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid0723_tsid0723_btn_record:
                requestRecordPermission();
                break;
            case R.id.tsid0723_tsid0723_btn_snap:
                takeScreenshot();
                break;
            case R.id.tsid0723_btn_audio:
                playLayout.toggleAudio();
                break;
            case R.id.tsid0723_btn_talk:
                requestTalkPermission();
                break;
            case R.id.tsid0723_ib_exit_full_screen:
                if(isLargeScreen(this)) {
                    finish();
                } else {
                    changeOrientation();
                }
                // 继续执行下一分支
            case R.id.tsid0723_iv_full_screen:
                changeOrientation();
                break;
            case R.id.tsid0723_btn_setting:
                Nknet914DvrSetActivity.startWithWifiFlag(Nknet914PlayActivity.this, currentNode, isWifiConnect);
                break;
            // The portrait stream radios change quality only while playing; unlike the landscape
            // buttons they do nothing otherwise.
            case R.id.tsid0723_rb_stream1: // 流畅
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_SUB);
                }
                break;
            case R.id.tsid0723_rb_stream2: // 高清
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_MAIN);
                }
                break;
            case R.id.tsid0723_rb_stream3: // 全高清
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(STREAM_FHD);
                }
                break;
            case R.id.rb_menu_ptz:
                // Switches the PTZ panel between direction controls and presets; the edit button
                // is visible only on the preset tab.
                findViewById(R.id.ll_ptz_menu).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_preset_menu).setVisibility(View.GONE);
                tv_preset_edit.setVisibility(View.GONE);
                break;
            case R.id.rb_menu_preset:
                findViewById(R.id.ll_ptz_menu).setVisibility(View.GONE);
                findViewById(R.id.ll_preset_menu).setVisibility(View.VISIBLE);
                tv_preset_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_preset_edit:
                toggleEditMode();
                break;
            case R.id.tv_preset_cancel:
                toggleEditMode();
                break;
            case R.id.tv_preset_delete: {
                // Each checked slot is unchecked, its image path cleared and saved, and PTZ
                // command 16 is sent with its number. An empty path makes onPrePointClick treat
                // the slot as unused again. Edit mode is then left.
                List<PrePoint> realList = prePointAdapter.getData();
                for (PrePoint prePoint : realList) {
                    if (prePoint.isChecked()) {
                        prePoint.setChecked(false);
                        prePoint.setImgPath("");
                        prePoint.save();
                        playLayout.ptzControl(16, prePoint.getSerNum());
                    }
                }
                toggleEditMode();
                break;
            }
        }
    }
}
