/*
 * Shows a device's cloud-stored event recordings for a time range in a list and plays the one the
 * user taps. initData reads the extras that launch puts, hands the play node to the player, builds
 * the list and the date picker, then calls loadFileList, which posts the range to the cloud
 * service and fills the adapter with the parsed events, each given an alarm label from its numeric
 * type. A tap runs playFile, which reuses a cached play URL for that event id or asks the service
 * for one and caches it when the reply is playable. Picking a day in the popup reloads the list
 * for that whole day, and the toolbar buttons drive audio, snapshots, recording and full screen.
 */
package com.CalriLor.app.ui.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.adapter.CloudFileAdapter;
import com.CalriLor.app.json.Cls0723QueryFileRequest;
import com.CalriLor.app.json.Cls0723QueryFileResult;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.widget.VideoLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.QueryVideoUrlRequest;
import com.CalriLorLibs.play.QueryVideoUrlResponse;
import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import common.base.listener.SnapListener;
import common.base.util.DateUtils;
import common.base.util.Tracer;
import core.base.net.cloud.CloudService;
import app.core.log.Logger;
import common.sdk.media.RecordListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HandlerLeak is suppressed because both network calls pass anonymous Handler subclasses, which
 * keep a reference to this activity until the reply is handled.
 */
@SuppressLint({ "HandlerLeak" })
public class Nknet914CloudStoragePLayActivity extends Nknet914WithBackActivity {

    @BindView(R.id.tsid0723_player)
    public VideoLayout player;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.tsid0723_btn_audio)
    public ImageButton btnAudio;
    @BindView(R.id.tsid0723_tsid0723_btn_record)
    public ImageButton btnRecord;

    @BindView(R.id.tv_date_select)
    public TextView tv_date_select;

    // Set in initData rather than bound, so it is null until initData has run.
    public RecyclerView recyclerView;
    // playFile looks up an event's id by list position here, so the adapter data and the positions
    // the user taps must stay in step.
    public CloudFileAdapter fileAdapter;
    // Built once in initDatePopup. The date label click shows it, so initDatePopup must run before
    // that click can be handled.
    private PopupWindow datePopup;

    public Cls0723PlayNode playNode;
    public int channel;
    public String uid;
    // Set from the intent extras and used only for the first load and the first date label. Later
    // day picks pass their own range and leave these fields unchanged.
    public TDateTime startTime, endTime;

    // Maps an event id to the play-URL reply that passed playFile's checks. Entries are only ever
    // added, so a second tap on the same event plays without a network call.
    public Map<String, QueryVideoUrlResponse> videoUrlCache = new HashMap<>();

    // Passed to startRecord. Only the record status callback does anything.
    public RecordListener recordListener = new RecordListener() {
        @Override
        public void onSnapshot(boolean success, Bitmap bitmap) {
            // no used
        }

        @Override
        public void onRecordStatus(boolean success, String filePath) {
            // A successful status switches the button back to the idle record icon set in
            // onViewClicked.
            if (success) {
                //将正在录像的标志为改为可录像状态
                btnRecord.setImageResource(R.drawable.ic_ts0723btn_record_new);
            }
        }
    };


    // The listener forwards the status to onSnapStatus and shows the message prefixed with the
    // saved-in text. An exception from setSnap is printed and dropped, so a failed snapshot does
    // not end the activity.
    private void takeSnapshot() {
        try {
            player.setSnap(new SnapListener() {
                @Override
                public void onSnapStatus(Integer result) {
                    Nknet914CloudStoragePLayActivity.this.onSnapStatus(result);
                }

                @Override
                public void onSnapMessage(String msg) {
                    Nknet914CloudStoragePLayActivity.this.showSnapMessage(getString(R.string.image_tsstr0723_save_in) + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts playback of the reply's file_url, or does nothing if the player view is absent.
    private void playVideo(QueryVideoUrlResponse queryVideoUrlResponse) {
        if (player == null)
            return;

        player.play(queryVideoUrlResponse.file_url);
    }

    // showLoading only decides whether a failed lookup shows the no-file toast; it starts no
    // loading indicator. position must be a valid index into the adapter data, and an empty list
    // returns before any lookup.
    private void playFile(boolean showLoading, final int position) {
        if (fileAdapter.getData().size() == 0)
            return;
        CloudService api = CloudService.getInstance();
        final String file_id = fileAdapter.getData().get(position).id;
        // A cache hit plays at once with no request and no toast.
        if (videoUrlCache.containsKey(file_id)) {
            playVideo(videoUrlCache.get(file_id));
        } else {
            QueryVideoUrlRequest queryVideoUrlRequest = new QueryVideoUrlRequest();
            queryVideoUrlRequest.event_id = file_id;
            queryVideoUrlRequest.url_type = 2;
            String sendCloudJsonStr = JSON.toJSONString(queryVideoUrlRequest);
            Logger.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
            // The Handler is built without a Looper argument, so handleMessage runs on the looper
            // of the thread that called playFile.
            api.postJson("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message eventObj) {
                    ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) eventObj.obj;
                    // A null result or null data returns silently, with no toast even when
                    // showLoading is true.
                    if (result == null) {
                        Logger.debug("ResponseNewBaseDictionary is null!!");
                        return;
                    }
                    if (result.data == null) {
                        Logger.debug("ResponseNewBaseDictionary.data is null!!");
                        return;
                    }

                    String data = result.data.toString();
                    Logger.info("QueryVideoUrlResponse.data:" + data);
                    // The body is parsed before the result code is checked, so the parse also runs
                    // for non-200 replies.
                    // A body that is not a JSON object counts as no file.
                    QueryVideoUrlResponse response;
                    try {
                        response = JSON.parseObject(data, QueryVideoUrlResponse.class);
                    } catch (JSONException e) {
                        response = null;
                    }

                    // A reply is playable only when all of these hold: code 200, a non-empty
                    // file_url, file_type 1 and file_code 6. For example, file_type 1 with
                    // file_code 5 falls to the toast branch. Only playable replies are cached, so
                    // an event that failed is requested again on its next tap.
                    if (result.code == 200) {
                        if (response != null && !TextUtils.isEmpty(response.file_url) && response.file_type == 1 && response.file_code == 6) {
                            fileAdapter.notifyDataSetChanged();
                            videoUrlCache.put(file_id, response);
                            playVideo(response);
                        } else if (showLoading)
                            Toast.makeText(Nknet914CloudStoragePLayActivity.this, R.string.no_video_tsstr0723_file, Toast.LENGTH_SHORT).show();
                    } else if (showLoading) {
                        Toast.makeText(Nknet914CloudStoragePLayActivity.this, R.string.no_video_tsstr0723_file, Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }
    }


    @SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
    private void loadFileList(TDateTime stTime, TDateTime edTime) {
        // hideLoading is the first step of the reply handler, so every reply path, including the
        // early returns, clears this indicator.
        showLoading();

        // %02d pads month, day and time parts to two digits, so month 3 and hour 7 become "03" and
        // "07". A four-digit year is printed whole.
        String startTime = String.format("%02d-%02d-%02d %02d:%02d:%02d", stTime.iYear, stTime.iMonth, stTime.iDay,
                stTime.iHour, stTime.iMinute, stTime.iSecond);
        String endTime = String.format("%02d-%02d-%02d %02d:%02d:%02d", edTime.iYear, edTime.iMonth, edTime.iDay,
                edTime.iHour, edTime.iMinute, edTime.iSecond);
        Cls0723QueryFileRequest queryFileRequest = new Cls0723QueryFileRequest();
        queryFileRequest.channel = 1;
        queryFileRequest.is_url = 1;
        // A single request asks for page 0 with up to 1000 entries, and no further page is
        // requested.
        queryFileRequest.page_no = 0;
        queryFileRequest.page_size = 1000;
        queryFileRequest.uid = uid;
        // This is the channel from the intent, which launch has already raised by one.
        queryFileRequest.channel = channel;
        queryFileRequest.start_time = startTime;
        queryFileRequest.end_time = endTime;
        queryFileRequest.is_user = 1;
        String sendCloudJsonStr = JSON.toJSONString(queryFileRequest);
        Logger.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
        CloudService api = CloudService.getInstance();
        api.postJson("1.0.2", "/oss/event/get", sendCloudJsonStr, new Handler() {
            @Override
            public void handleMessage(Message eventObj) {
                hideLoading();

                // When result or data is null, the handler returns and leaves the previous list
                // and the no-file view as they were.
                ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) eventObj.obj;
                if (result == null) {
                    Logger.debug("ResponseNewBaseDictionary is null!!");
                    return;
                }
                if (result.data == null) {
                    Logger.debug("ResponseNewBaseDictionary is null!!");
                    return;
                }

                String data = result.data.toString();
                Logger.info("ResponseNewBaseDictionary.data:" + data);
                try {
                    // A body that is not a JSON array throws JSONException. It is caught below,
                    // shows the data error toast and leaves the list unchanged.
                    List<Cls0723QueryFileResult> queryFileResults = JSON.parseArray(data, Cls0723QueryFileResult.class);
                    // An empty or null list clears the adapter through showEmptyState, so events
                    // from an earlier day do not stay on screen.
                    if (queryFileResults == null || queryFileResults.size() == 0) {
                        Logger.debug("queryFileResults is null");
                        showEmptyState();
                        return;
                    }
                    // Each event's numeric type picks its label string. Any type not named here,
                    // such as 0 or 2, falls to the last branch and gets the move label.
                    for (Cls0723QueryFileResult file : queryFileResults) {
                        int type = file.type;
                        if (type == 3)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_video_cover));
                        else if (type == 1)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_equipment));
                        else if (type == 4)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_video_lose));
                        else if (type == 5)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_probe));
                        else if (type == 10)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_cross_line));
                        else if (type == 11)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_area_intrusion));
                        else if (type == 12)
                            file.setAlarmType(getString(R.string.alarminfo_area_tsstr0723_in));
                        else if (type == 13)
                            file.setAlarmType(getString(R.string.alarminfo_area_tsstr0723_out));
                        else if (type == 14)
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_object_forget));
                        else if (type == 15)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_pickup));
                        else if (type == 17)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_face_recoginition));
                        else if (type == 30)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_person_alert));
                        else if (type == 26)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_temperature));
                        else if (type == 38)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_uvlight));
                        else if (type == 49)
                            file.setAlarmType(getString(R.string.helmet_alarm));
                        else if (type == 50)
                            file.setAlarmType(getString(R.string.flame_alarm));
                        else if (type == 42)
                            file.setAlarmType(getString(R.string.ebike_alarm));
                        else if (type == 32)
                            file.setAlarmType(getString(R.string.alarminfo_object_tsstr0723_call_info));
                        else
                            file.setAlarmType(getString(R.string.tsstr0723_alarminfo_move));
                    }

                    // The no-file view is hidden before the data is replaced, because an earlier
                    // empty day may have shown it.
                    findViewById(R.id.ll_no_file).setVisibility(View.GONE);
                    fileAdapter.replaceData(queryFileResults);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Nknet914CloudStoragePLayActivity.this, R.string.data_tsstr0723_error, Toast.LENGTH_SHORT).show();
                }
            }

            // A member of the anonymous Handler. findViewById and fileAdapter resolve to the
            // enclosing activity.
            private void showEmptyState() {
                fileAdapter.replaceData(new ArrayList<>());
                findViewById(R.id.ll_no_file).setVisibility(View.VISIBLE);
            }
        });


    }

    private void initDatePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.lay_ts0723layout_filte_time, null);
        // The popup spans the full width. Outside touch plus focus let a tap outside it or the
        // back key close it.
        datePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        final MaterialCalendarView calendarView = contentView.findViewById(R.id.tsid0723_calendarView);
        // Today is preselected, but selecting it again is what triggers a load.
        calendarView.setSelectedDate(new Date());
        //隐藏不筛选时间控件
        TextView tv_no_filte = contentView.findViewById(R.id.tsid0723_tv_no_filte_time);
        // The no-filter option is hidden, so every pick is a specific day.
        tv_no_filte.setVisibility(View.GONE);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                //点击筛选时间后...
                Date time = date.getDate();

                // selectDate is only traced. The label shows the same day in
                // DateUtils.DEFAULT_FORMAT.
                String selectDate = DateUtils.format(time, new SimpleDateFormat("yyyy-MM-dd"));
                tv_date_select.setText(DateUtils.format(time, DateUtils.DEFAULT_FORMAT));
                Tracer.trace("selectDate: " + selectDate);

                // Only the date fields are set on the start time; its hour, minute and second keep
                // whatever a new TDateTime holds. The end time is 23:59:59 on the same day.
                TDateTime stTime = new TDateTime();
                stTime.iYear = date.getYear();
                // getMonth is treated as zero-based, so one is added to match the one-based month
                // that loadFileList formats.
                stTime.iMonth = date.getMonth() + 1;
                stTime.iDay = date.getDay();
                TDateTime edTime = new TDateTime();
                edTime.iYear = date.getYear();
                edTime.iMonth = date.getMonth() + 1;
                edTime.iDay = date.getDay();
                edTime.iHour = 23;
                edTime.iMinute = 59;
                edTime.iSecond = 59;
                loadFileList(stTime, edTime);
                // The popup closes right after the request is sent. The list fills later, when the
                // handler gets the reply.
                datePopup.dismiss();
            }
        });

    }

    // Passes true so a failed lookup for a tapped item shows the no-file toast.
    private void onFileItemClick(BaseQuickAdapter adapter, View v, final int position) {
        playFile(true, position);
    }

    public static void launch(Context context, Cls0723PlayNode cloudNode, String umid, int channel, TDateTime stTime, TDateTime edTime) {
        Intent intent = new Intent(context, Nknet914CloudStoragePLayActivity.class);
        intent.putExtra("playnode", cloudNode);
        intent.putExtra("umid", umid);
        // The channel is stored plus one, so a caller's 0 reaches initData as 1. initData's
        // default of 1 applies only when the extra is absent.
        intent.putExtra("channel", channel + 1);
        intent.putExtra("startTime", stTime);
        intent.putExtra("endTime", edTime);
        context.startActivity(intent);
    }

    @OnClick({ R.id.tsid0723_btn_audio, R.id.tsid0723_btn_fullscreen, R.id.tsid0723_tsid0723_btn_snap, R.id.tsid0723_tsid0723_btn_record,
            R.id.tv_date_select })
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.tsid0723_btn_audio:
                // The icon follows isAudioOn after the toggle instead of assuming the new state.
                player.toggleAudio();
                if (player.isAudioOn()) {
                    btnAudio.setImageResource(R.drawable.ic_ts0723btn_voice_open_sel);
                } else {
                    btnAudio.setImageResource(R.drawable.ic_ts0723btn_voice_close_nor);
                }
                break;
            case R.id.tsid0723_btn_fullscreen:
                toggleFullScreen();
                break;
            case R.id.tsid0723_tsid0723_btn_snap:
                takeSnapshot();
                break;
            case R.id.tsid0723_tsid0723_btn_record:
                // startRecord's boolean picks the icon: true shows recording and false shows idle.
                // recordListener later restores the idle icon when a successful status arrives.
                if (player.startRecord(recordListener)) {
                    btnRecord.setImageResource(R.drawable.ic_ts0723btn_recording);
                } else {
                    btnRecord.setImageResource(R.drawable.ic_ts0723btn_record_new);
                }
                break;

            case R.id.tv_date_select:
                // Shows the popup below the date label, 10 pixels lower. datePopup must already
                // exist from initDatePopup.
                datePopup.showAsDropDown(tv_date_select, 0, 10);
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and bottom views, replaces the player's portrait 16:9 ratio
        // and pins its start and end to the parent. Portrait shows those views again and restores
        // 16:9. isFullScreen is kept in step with both branches.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            enterFullScreen();
            findViewById(R.id.tsid0723_title_layout).setVisibility(View.GONE);
            findViewById(R.id.tsid0723_bottom_view).setVisibility(View.GONE);

            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(cl_parent);
            // "h,0:0" replaces the 16:9 ratio that the portrait branch sets.
            constraintSet.setDimensionRatio(R.id.tsid0723_player, "h,0:0");
            constraintSet.connect(R.id.tsid0723_player, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tsid0723_player, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.applyTo(cl_parent);

        } else {
            isFullScreen = false;
            exitFullScreen();
            findViewById(R.id.tsid0723_title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tsid0723_bottom_view).setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cl_parent);
            constraintSet.setDimensionRatio(R.id.tsid0723_player, "h,16:9");
            constraintSet.applyTo(cl_parent);
        }

        // super is called after the layout changes are applied.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy and only if the view exists. pause and
        // resume below follow the same guard.
        if(player != null){
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(player != null){
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(player != null){
            player.resume();
        }
    }

    @Override
    public int getLayoutId() {
        // The parent class uses this layout id for the activity's content.
        return R.layout.lay_rpl98_fg_storage;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // These casts rely on the extras that launch puts. startTime must be present, because its
        // fields are read for the label below.
        playNode = (Cls0723PlayNode) intent.getSerializableExtra("playnode");
        uid = intent.getStringExtra("umid");
        channel = intent.getIntExtra("channel", 1);
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");

        player.setPlayNode(playNode);

        // The first label is unpadded, so month 3, day 5 shows as "-3-5", while later picks use
        // DateUtils.DEFAULT_FORMAT.
        tv_date_select.setText(startTime.iYear+"-"+startTime.iMonth+"-"+startTime.iDay);
        recyclerView = findViewById(R.id.rpid98rv);
        // The adapter must exist before loadFileList runs, because its reply handler fills
        // fileAdapter.
        fileAdapter = new CloudFileAdapter(R.layout.item_video_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter.bindToRecyclerView(recyclerView);
        // Each tap goes to onFileItemClick with the tapped position.
        fileAdapter.setOnItemClickListener(Nknet914CloudStoragePLayActivity.this::onFileItemClick);

        // The popup is built before the first load, so the date label works even while that
        // request is pending.
        initDatePopup();

        // The first load uses the range passed to launch, not the single day that the popup later
        // gives.
        loadFileList(startTime, endTime);
    }
}
