/*
 * Edits the weekly alarm schedule of one device channel: seven days, each with an enable switch
 * and a start and end time. The alarm kind is the one chosen by the static
 * AcMultiAlarmSettings.editTimerType. onInitData takes the node from the intent and picks the
 * matching alarm section from AcMultiAlarmSettings.currentAlarm, and fillTimePlan shows each day's
 * first time slot. Switch clicks and the time dialog change only this in-memory plan. Nothing
 * reaches the device until the save button sends the whole section on a worker thread through the
 * application's DeviceCommandClient, and the reply is parsed with fastjson.
 */
package com.CalriLor.app.ui.tsDevice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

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

public class AcAlarmTimer extends Nknet914WithBackActivity {

    public Nknet914MyApplication app;

    public String connParams;
    public Cls0723PlayNode node;

    /**
     * Holds the alarm section being edited. BaseEnable covers both Enable and TripWireEnable, and
     * setDeviceAlarm casts it back according to editTimerType.
     */
    public MultiChannelAlarm.BaseEnable enable;

    /**
     * Index i in these three arrays is the same day, and the same index selects that day in
     * getTimePlan().
     */
    @BindViews({R.id.tsid0723_toggle_action_switch0, R.id.tsid0723_toggle_action_switch1, R.id.tsid0723_toggle_action_switch2, R.id.tsid0723_toggle_action_switch3, R.id.tsid0723_toggle_action_switch4, R.id.tsid0723_toggle_action_switch5, R.id.tsid0723_toggle_action_switch6})
    public SwitchCompat[] scEnables;

    @BindViews({R.id.tv_start0, R.id.tv_start1, R.id.tv_start2, R.id.tv_start3, R.id.tv_start4, R.id.tv_start5, R.id.tv_start6})
    public TextView[] tvStarts;

    @BindViews({R.id.tv_end0, R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5, R.id.tv_end6})
    public TextView[] tvEnds;

    /**
     * AcMultiAlarmSettings.editTimerType and currentAlarm must be set before this call, because
     * onInitData reads both when the page opens.
     */
    public static void start(Context context, Cls0723PlayNode node) {
        Intent intent = new Intent(context, AcAlarmTimer.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 根据秒数转换成字符串
     */
    public String formatTime(int seconds) {
        // Leftover seconds are dropped: 3661 gives 1 hour and 1 minute, shown as "01:01", and
        // 86399 gives "23:59".
        int hours = seconds / 60 / 60;
        int minutes = seconds % 3600 / 60;

        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * 显示定时
     */
    public void fillTimePlan(MultiChannelAlarm.BaseEnable enable) {
        // Expects at least seven days in the plan and at least one slot per day. Only slot 0 of
        // each day is shown or edited.
        if (enable == null) {
            return;
        } else {
            for (int i = 0; i < this.tvStarts.length; ++i) {
                MultiChannelAlarm.TimeSlot timeSlot = enable.getTimer().getTimePlan()[i].getTime()[0];
                int times = timeSlot.getEnd();
                // An end of 86400 seconds would show as "24:00". It is rewritten to 86399 in the
                // slot itself, which shows as "23:59" and is the value a later save sends.
                if (times == 60 * 60 * 24) {
                    timeSlot.setEnd(60 * 60 * 24 - 1);
                }
                this.tvStarts[i].setText(formatTime(timeSlot.getStart()));
                this.tvEnds[i].setText(formatTime(timeSlot.getEnd()));
                // A day enable of 1 checks the switch; any other value, such as the 2 written by
                // setEnable, leaves it unchecked.
                this.scEnables[i].setChecked(enable.getTimer().getTimePlan()[i].getEnable() == 1);
            }
        }
    }

    /**
     * 设置时间
     */
    @SuppressLint("DefaultLocale")
    public void showTimePickerDialog(int pos) {

        if (pos > this.scEnables.length) {
            return;
        }
        // The loop leaves timeSlotItem set to the first slot of day pos.
        MultiChannelAlarm.TimeSlot timeSlotItem = null;
        for (int i = 0; i < this.scEnables.length; ++i) {
            if (pos == i) {
                timeSlotItem = enable.getTimer().getTimePlan()[i].getTime()[0];
            }
        }
        int start = timeSlotItem.getStart();
        // Splits the stored seconds for the pickers. For example, a start of 30600 gives 8 hours
        // and 30 minutes; leftover seconds are ignored.
        int startHour = start / 60 / 60;
        int startMinute = start % 3600 / 60;
        int end = timeSlotItem.getEnd();
        int endHour = end / 60 / 60;
        int endMinute = end % 3600 / 60;

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        final TimePicker tpStart = view.findViewById(R.id.tsid0723_tp_start);
        tpStart.setCurrentHour(startHour);
        tpStart.setCurrentMinute(startMinute);
        tpStart.setIs24HourView(true);
        final TimePicker tpEnd = view.findViewById(R.id.tsid0723_tp_end);
        tpEnd.setIs24HourView(true);
        tpEnd.setCurrentHour(endHour);
        tpEnd.setCurrentMinute(endMinute);

        // The day checkboxes let one pair of times be copied to several days. Only the tapped day
        // starts out checked.
        final int[] weekIds = new int[]{R.id.ck_week0, R.id.ck_week1, R.id.ck_week2, R.id.ck_week3, R.id.ck_week4, R.id.ck_week5, R.id.ck_week6};
        final CheckBox[] ckBoxes = new CheckBox[7];
        for (int i = 0; i < 7; ++i) {
            ckBoxes[i] = view.findViewById(weekIds[i]);
            // 只选中当前选择的
            if (i == pos) {
                ckBoxes[i].setChecked(true);
            }
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.time_tsstr0723_set)
                .setView(view)
                .setPositiveButton(R.string.confirmtsstr0723_, new DialogInterface.OnClickListener() {
                    // Runs on confirm. Each checked day gets both times, while unchecked days keep
                    // theirs; cancel changes nothing.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 循环要设置的每天时间
                        for (int i = 0; i < weekIds.length; ++i) {
                            // 获取对应的时间设置的多选
                            CheckBox ckBox = ckBoxes[i];
                            // 如果用户有选择
                            if (ckBox.isChecked()) {
                                // 更新到页面上
                                tvStarts[i].setText(String.format("%02d:%02d", tpStart.getCurrentHour(), tpStart.getCurrentMinute()));
                                // The end stored below adds 59 seconds so the slot covers the
                                // whole picked minute. A start of 08:30 is stored as 30600 and an
                                // end of 08:30 as 30659. An end of 23:59 becomes 86399, the same
                                // value fillTimePlan clamps 86400 to.
                                tvEnds[i].setText(String.format("%02d:%02d", tpEnd.getCurrentHour(), tpEnd.getCurrentMinute()));
                                // 更新到数据上，先获取当前星期要设置的时间
                                MultiChannelAlarm.TimeSlot timeSlotItem = enable.getTimer().getTimePlan()[i].getTime()[0];
                                // 设置开始时间秒数
                                timeSlotItem.setStart(tpStart.getCurrentMinute() * 60 + tpStart.getCurrentHour() * 3600);
                                // 设置结束时间秒数
                                timeSlotItem.setEnd(tpEnd.getCurrentMinute() * 60 + tpEnd.getCurrentHour() * 3600 + 59);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.tsstr0723_cancel, null)
                .show();
    }

    /**
     * 开关状态发生改变的回调
     */
    @OnClick({R.id.tsid0723_toggle_action_switch0, R.id.tsid0723_toggle_action_switch1, R.id.tsid0723_toggle_action_switch2, R.id.tsid0723_toggle_action_switch3, R.id.tsid0723_toggle_action_switch4, R.id.tsid0723_toggle_action_switch5, R.id.tsid0723_toggle_action_switch6})
    public void setEnable(SwitchCompat changeSwitch) {
        // With no alarm loaded there is no model to write into, so the switch changes on screen
        // only.
        if (this.enable == null) {
            return;
        }
        // Finds the day by matching the clicked view's id. The switch has already toggled when the
        // click arrives, so isChecked is its new state, stored as 1 for on and 2 for off.
        for (int i = 0; i < scEnables.length; ++i) {
            if (changeSwitch.getId() == this.scEnables[i].getId()) {
                this.enable.getTimer().getTimePlan()[i].setEnable(changeSwitch.isChecked() ? 1 : 2);
                break;
            }
        }
    }

    /**
     * 设置开始时间
     */
    @OnClick({R.id.tv_start0, R.id.tv_start1, R.id.tv_start2, R.id.tv_start3, R.id.tv_start4, R.id.tv_start5, R.id.tv_start6})
    public void setStartTime(View view) {
        // Start and end labels both open the same dialog, which sets start and end together for
        // that day.
        if (this.enable == null) {
            return;
        }
        for (int i = 0; i < tvStarts.length; ++i) {
            if (view.getId() == tvStarts[i].getId()) {
                showTimePickerDialog(i);
                break;
            }
        }
    }

    /**
     * 设置结束时间
     */
    @OnClick({R.id.tv_end0, R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5, R.id.tv_end6})
    public void setEndTime(View view) {
        // The tapped end label only chooses the day for the shared dialog.
        if (this.enable == null) {
            return;
        }
        for (int i = 0; i < tvEnds.length; ++i) {
            if (view.getId() == tvEnds[i].getId()) {
                showTimePickerDialog(i);
                break;
            }
        }
    }

    @OnClick(R.id.tsid0723_btn_save)
    public void setDeviceAlarm() {
        // Without connection parameters or a loaded alarm the click does nothing and shows no
        // message.
        if (!TextUtils.isEmpty(this.connParams) && AcMultiAlarmSettings.currentAlarm != null) {
            showProgressDialog();

            new Thread() {
                @Override
                public void run() {
                    DeviceCommandClient caller = app.getClient();

                        MultiChannelAlarm multiChannelAlarm = new MultiChannelAlarm();
                        multiChannelAlarm.setOperation(112);
                        multiChannelAlarm.setRequest_Type(1);
                        MultiChannelAlarm.ValueBean valueBean = new MultiChannelAlarm.ValueBean();

                        // Puts the section into the ValueBean field that editTimerType names. It
                        // casts to Enable for every type except tripWire, which uses
                        // TripWireEnable. If no type matches, only the channel is sent.
                        if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
                            valueBean.setHuman((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
                            valueBean.setMotion((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
                            valueBean.setVideoBlind((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
                            valueBean.setHelmet((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
                            valueBean.setFlame((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
                            valueBean.setEbike((MultiChannelAlarm.Enable) enable);
                        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire) {
                            valueBean.setTripWire((MultiChannelAlarm.TripWireEnable) enable);
                        }

                        valueBean.setChannel(node.getDev_ch_no());
                        multiChannelAlarm.setValue(valueBean);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String inputJson = gson.toJson(multiChannelAlarm);
                        // Blocks until the device answers, which is why it runs on this thread; UI
                        // updates go through runOnUiThread.
                        DevResponse devResponse = caller.callCustomFunc(connParams, 0x10203, inputJson.getBytes());

                        runOnUiThread(() -> hideLoading());

                        // No response, or a ret of -1, shows the connection-failure toast. A
                        // parsed result other than 1 just dismisses the progress dialog and keeps
                        // the edits on screen.
                        if (devResponse != null && devResponse.ret != -1) {
                            Cls0723ChannelInfoRep retStatus = JSON.parseObject(devResponse.responseJson, Cls0723ChannelInfoRep.class);
                            if (retStatus != null && retStatus.getResult() == 1) {
                                runOnUiThread(() -> closePage());
                            }
                        } else {
                            runOnUiThread(() -> showConnectFailed());
                        }

                    super.run();
                }

                private void hideLoading() {
                    AcAlarmTimer.this.dismissProgressDialog();
                }

                private void closePage() {
                    finish();
                }

                private void showConnectFailed() {
                    AcAlarmTimer.this.showToast(R.string.tsstr0723_connect_fail);
                }
            }.start();
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        // The save thread gets its DeviceCommandClient from app.
        this.app = (Nknet914MyApplication) getApplicationContext();
        super.onInitData(savedInstanceState);
        // The node comes from the extra written by start(). Without it connParams stays null and
        // saving does nothing.
        this.node = (Cls0723PlayNode) getIntent().getSerializableExtra("node");
        if (this.node != null) {
            this.connParams = this.node.getConnParams();
        }

        // Each editTimerType reads a different alarm: tripWire yields a TripWireEnable and the
        // rest an Enable. If no case matches, enable stays null and fillTimePlan and the edit
        // handlers do nothing; so too without a current alarm (its load failed).
        if (AcMultiAlarmSettings.currentAlarm == null) {
            enable = null;
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.human_motion) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getHuman();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.motion) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getMotion();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.video_hide) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getVideoBlind();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.helmet) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getHelmet();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.flame) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getFlame();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.ebike) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getEbike();
        } else if (AcMultiAlarmSettings.editTimerType == AcMultiAlarmSettings.EditTimerType.tripWire) {
            enable = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
        }
        fillTimePlan(enable);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_alarm_timer;
    }
}
