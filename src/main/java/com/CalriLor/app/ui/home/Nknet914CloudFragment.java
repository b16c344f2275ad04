/*
 * Lists the cloud alarm clips that one device saved on one day, and plays the clip the user taps.
 * initData picks the devices from the application's play nodes and selects the first one. Its
 * autoRefresh call fires the refresh listener, so the first load runs the same way as a pull-down.
 * The day, device and alarm pickers each change day, device or alarm and then call load again.
 * load posts one query and filters the reply on the main thread, and the loads counter makes sure
 * only the newest reply reaches the adapter. play asks the cloud for a clip's URL and hands it to
 * player.
 */
package com.CalriLor.app.ui.home;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.adapter.CloudFileAdapter;
import com.CalriLor.app.json.Cls0723QueryFileRequest;
import com.CalriLor.app.json.Cls0723QueryFileResult;
import com.CalriLor.app.widget.VideoLayout;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.QueryVideoUrlRequest;
import com.CalriLorLibs.play.QueryVideoUrlResponse;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import core.base.net.cloud.CloudService;
import lib.core.ui.BaseFragment;

/**
 * Cloud tab: the alarm clips one cloud-capable device saved on one day, from the cloud's
 * /oss/event/get, narrowed to one alarm type if chosen; pull down to reload; a tapped clip plays
 * in the player above.
 */
public class Nknet914CloudFragment extends BaseFragment {
    /** Alarm types and their labels; any other type is motion. */
    static final int[][] ALARM_TYPES = {{0, R.string.tsstr0723_alarminfo_move}, {1, R.string.tsstr0723_alarminfo_equipment},
            {3, R.string.tsstr0723_alarminfo_video_cover}, {4, R.string.tsstr0723_alarminfo_video_lose}, {5, R.string.tsstr0723_alarminfo_probe},
            {10, R.string.tsstr0723_alarminfo_cross_line}, {11, R.string.tsstr0723_alarminfo_area_intrusion}, {12, R.string.alarminfo_area_tsstr0723_in},
            {13, R.string.alarminfo_area_tsstr0723_out}, {14, R.string.tsstr0723_alarminfo_object_forget}, {15, R.string.alarminfo_object_tsstr0723_pickup},
            {17, R.string.alarminfo_object_tsstr0723_face_recoginition}, {26, R.string.alarminfo_object_tsstr0723_temperature},
            {30, R.string.alarminfo_object_tsstr0723_person_alert}, {32, R.string.alarminfo_object_tsstr0723_call_info},
            {38, R.string.alarminfo_object_tsstr0723_uvlight}, {42, R.string.ebike_alarm}, {49, R.string.helmet_alarm}, {50, R.string.flame_alarm}};

    /**
     * Released in onDestroyView; play's reply handler checks it for null before using it.
     */
    public VideoLayout player;
    public Cls0723PlayBackLayout playLayout;
    public RecyclerView tsf0723recyclerView;
    public SmartRefreshLayout tsf0723srl;
    public TextView tsf0723tv_filte_time;
    public TextView tsf0723tv_filte_device;
    public TextView tsf0723tv_filte_alarm;
    public LinearLayout tsf0723select_tab;

    /**
     * Holds only the clips that passed the alarm filter, so a tapped position indexes that
     * filtered list.
     */
    public CloudFileAdapter fileAdapter;
    /**
     * Filled once in initData; an index in the device dialog is an index here.
     */
    public final List<Cls0723PlayNode> devices = new ArrayList<>();
    /**
     * Stays null when no node qualifies, and load then only stops the refresh spinner.
     */
    public Cls0723PlayNode device;
    /**
     * Only the calendar day is used; load queries from 00:00:00 to 23:59:59 of it.
     */
    public Date day = new Date();
    /** Index into ALARM_TYPES, or -1 for all. */
    public int alarm = -1;
    /** Counts loads; a reply to any but the latest is dropped. */
    private int loads;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_cloud;
    }

    @Override
    public void initView(View view) {
        fileAdapter = new CloudFileAdapter(R.layout.item_video_file);
        tsf0723recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter.bindToRecyclerView(tsf0723recyclerView);
        // The position comes from the adapter's current data, so the tap plays the clip the row
        // shows even after a filter change.
        fileAdapter.setOnItemClickListener((adapter, v, position) -> play(fileAdapter.getData().get(position)));
        // Pull-down and autoRefresh both end in load, so there is a single path for fetching.
        tsf0723srl.setOnRefreshListener(layout -> load());
    }

    @Override
    public void initData() {
        for (Cls0723PlayNode node : ((Nknet914MyApplication) requireActivity().getApplication()).getPlayNodes()) {
            // A node needs a UMID and OSS support, because load sends the UMID as the query's uid.
            if (!TextUtils.isEmpty(node.getUmid()) && node.isSupportOss()) {
                devices.add(node);
            }
        }
        // With no qualifying node the device label keeps its layout text and every load ends at
        // once.
        if (!devices.isEmpty()) {
            device = devices.get(0);
            tsf0723tv_filte_device.setText(device.getName());
        }
        tsf0723tv_filte_time.setText(DateFormat.format("yyyy-MM-dd", day));
        // Fires the refresh listener, which runs the first load.
        tsf0723srl.autoRefresh();
    }

    public void onViewClicked(View view) {
        // Dispatches by view id; each branch updates its filter and label and then calls load.
        switch (view.getId()) {
            case R.id.tsid0723_tv_filte_time:
                chooseDay();
                break;
            case R.id.tsid0723_tv_filte_device:
                // names[i] is the name of devices.get(i), so the chosen index maps straight back
                // to a device.
                String[] names = new String[devices.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = devices.get(i).getName();
                }
                new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
                    device = devices.get(which);
                    tsf0723tv_filte_device.setText(names[which]);
                    load();
                }).show();
                break;
            case R.id.tsid0723_tv_filte_alarm:
                // Label 0 means all alarms and label i+1 is ALARM_TYPES[i]. Choosing label 2
                // therefore gives alarm = 1, which is type 1; choosing label 0 gives -1, meaning
                // no filter.
                String[] labels = new String[ALARM_TYPES.length + 1];
                labels[0] = getString(R.string.tsstr0723_all_alarms);
                for (int i = 0; i < ALARM_TYPES.length; i++) {
                    labels[i + 1] = getString(ALARM_TYPES[i][1]);
                }
                new AlertDialog.Builder(getContext()).setItems(labels, (dialog, which) -> {
                    alarm = which - 1;
                    tsf0723tv_filte_alarm.setText(labels[which]);
                    load();
                }).show();
                break;
        }
    }

    /**
     * Shows a calendar popup below the filter tab; picking a date reloads and closes the popup.
     */
    private void chooseDay() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.lay_ts0723layout_filte_time, null);
        PopupWindow popup = new PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // The "no time filter" option is hidden because load always needs a day.
        content.findViewById(R.id.tsid0723_tv_no_filte_time).setVisibility(View.GONE);
        MaterialCalendarView calendar = content.findViewById(R.id.tsid0723_calendarView);
        // Preselects the current day so the calendar opens on it.
        calendar.setSelectedDate(day);
        calendar.setOnDateChangedListener((widget, date, selected) -> {
            day = date.getDate();
            tsf0723tv_filte_time.setText(DateFormat.format("yyyy-MM-dd", day));
            load();
            popup.dismiss();
        });
        popup.showAsDropDown(tsf0723select_tab);
    }

    /**
     * Looks up the label resource for an alarm type with a linear search. Types missing from the
     * table fall back to the first entry's label, so type 2, for example, is shown as motion.
     */
    private static int labelOf(int type) {
        for (int[] t : ALARM_TYPES) {
            if (t[0] == type) {
                return t[1];
            }
        }
        return ALARM_TYPES[0][1];
    }

    public void load() {
        // Without a device the spinner must still be stopped, or it would keep spinning.
        if (device == null) {
            tsf0723srl.finishRefresh();
            return;
        }
        Cls0723QueryFileRequest request = new Cls0723QueryFileRequest();
        request.uid = device.getUmid();
        // The query's channel is one-based: a node with dev_ch_no 0 asks for channel 1.
        request.channel = device.getDev_ch_no() + 1;
        request.start_time = DateFormat.format("yyyy-MM-dd 00:00:00", day).toString();
        request.end_time = DateFormat.format("yyyy-MM-dd 23:59:59", day).toString();
        // The whole day is fetched in one request of up to 1000 entries; no further page is
        // requested.
        request.page_size = 1000;
        request.is_url = 1;
        request.is_user = 1;
        // Tags this request. If a pull-down starts load 1 and a device change then starts load 2,
        // a late reply to load 1 sees 1 != 2 and is dropped; only load 2's reply stops the
        // spinner.
        int load = ++loads;
        CloudService.getInstance().postJson("1.0.2", "/oss/event/get", JSON.toJSONString(request), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Also drops the reply once the refresh view field is null.
                if (load != loads || tsf0723srl == null) {
                    return;
                }
                // The spinner is stopped before parsing, so an empty or failed reply still ends
                // the refresh.
                tsf0723srl.finishRefresh();
                ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                // A missing reply or missing data leaves the current list as it is.
                if (result == null || result.data == null) {
                    return;
                }
                List<Cls0723QueryFileResult> shown = new ArrayList<>();
                try {
                    for (Cls0723QueryFileResult file : JSON.parseArray(result.data.toString(), Cls0723QueryFileResult.class)) {
                        // Every clip gets its label text, including clips the filter then drops.
                        file.setAlarmType(getString(labelOf(file.type)));
                        // Labels are compared rather than types, so choosing motion (alarm = 0)
                        // also shows types that are missing from the table, such as type 2,
                        // because they map to the motion label.
                        if (alarm < 0 || labelOf(file.type) == ALARM_TYPES[alarm][1]) {
                            shown.add(file);
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(getContext(), R.string.data_tsstr0723_error, Toast.LENGTH_SHORT).show();
                }
                fileAdapter.replaceData(shown);
            }
        });
    }

    /**
     * Asks /oss/file/getevent for the clip's file and plays the returned URL in player, or shows a
     * toast when nothing playable comes back.
     */
    private void play(Cls0723QueryFileResult file) {
        QueryVideoUrlRequest request = new QueryVideoUrlRequest();
        request.event_id = file.id;
        request.url_type = 2;
        CloudService.getInstance().postJson("1.0.2", "/oss/file/getevent", JSON.toJSONString(request), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The view may be gone when the reply arrives; player is then null and the reply
                // is ignored.
                if (player == null) {
                    return;
                }
                ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                // A response object is parsed only when the reply exists, has code 200 and carries
                // data; every other case falls to the toast below.
                QueryVideoUrlResponse response = result == null || result.code != 200 || result.data == null ? null
                        : JSON.parseObject(result.data.toString(), QueryVideoUrlResponse.class);
                // Plays only with a non-empty URL, file_type 1 and file_code 6; any other
                // combination shows the "no video file" toast.
                if (response != null && !TextUtils.isEmpty(response.file_url) && response.file_type == 1 && response.file_code == 6) {
                    player.play(response.file_url);
                } else {
                    Toast.makeText(getContext(), R.string.no_video_tsstr0723_file, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the base class tears the view down.
        player.release();
        super.onDestroyView();
    }
}
