/*
 * Lets the user choose cameras and channels, a time range, a stream and a kind of recording, then
 * searches each chosen node's recordings. startTime and endTime are edited in place by the time
 * picker, and which one it edits follows whichever box is checked. chooseTime keeps the two boxes
 * exclusive and loads the matching time into the picker. startPlayback checks the choice and the
 * range, then searches on a worker thread and posts the results to onSearched on the main handler.
 * onSearched either starts remote playback or returns the results to the calling activity.
 */
package com.CalriLor.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.play.Nknet914AcRemotePlay2;
import com.CalriLor.app.ui.play.Nknet914RemotePlayFragment;
import com.CalriLor.app.widget.Cls0723SimpleSwipeRefreshLayout;
import com.CalriLor.app.widget.Cls0723TimePickerView;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723VideoListResult;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import common.device.search.RecordSearchClient;
import lib.core.ui.BaseFragment;

/**
 * The playback picker: the account's cameras and channels, a start and an end time (a box
 * chooses which one the picker sets; today's whole day at first), the stream and the kind of
 * recordings. Start searches each chosen node's recordings and returns the nodes that have some,
 * with their files, the times and the stream: on home it plays them in remote playback, elsewhere
 * it returns them as the activity's result.
 */
public class Nknet914SelectPlaybackFragment extends BaseFragment {
    @BindView(R.id.tsid0723_time_picker)
    public Cls0723TimePickerView tsf0723timePickerView;
    @BindView(R.id.tsid0723_cbox_time_start)
    public CheckBox tsf0723cbox_time_start;
    @BindView(R.id.tsid0723_cbox_time_end)
    public CheckBox tsf0723cbox_time_end;
    @BindView(R.id.rgtsid0723_pb_steam_no)
    public RadioGroup tsf0723rg_stream_no;
    @BindView(R.id.tsid0723_swipe_container)
    public Cls0723SimpleSwipeRefreshLayout tsf0723swipeLayout;
    @BindView(R.id.tsid0723_lvLive)
    public ListView tsf0723listView;
    @BindView(R.id.tsid0723_start_liveview)
    public Button tsf0723btnAdd;
    @BindView(R.id.rgtsid0723_rg_playback)
    public RadioGroup tsf0723rg_playback;
    @BindView(R.id.latsid0723_pb_stream_no_checker)
    public View tsf0723LayoutStream;

    /**
     * Kept parallel to the adapter's rows, so checked position i is nodes.get(i).
     */
    public final List<Cls0723PlayNode> nodes = new ArrayList<>();
    /**
     * Field initialisers take today's date when the fragment is created: 00:00:00 to 23:59:59.
     */
    public TDateTime startTime = dayTime(0, 0, 0);
    public TDateTime endTime = dayTime(23, 59, 59);
    private ArrayAdapter<String> adapter;
    /**
     * Lets the search thread hand its results back to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds a time of day for today. Calendar months count from 0, so the +1 stores January as 1
     * in TDateTime.
     */
    private static TDateTime dayTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        TDateTime time = new TDateTime();
        time.iYear = calendar.get(Calendar.YEAR);
        time.iMonth = calendar.get(Calendar.MONTH) + 1;
        time.iDay = calendar.get(Calendar.DAY_OF_MONTH);
        time.iHour = hour;
        time.iMinute = minute;
        time.iSecond = second;
        return time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_select_playback;
    }

    @Override
    public void initView(View view) {
        // Starts from a modifiable empty list, since loadNodes clears it and adds to it.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        tsf0723listView.setAdapter(adapter);
        tsf0723swipeLayout.setOnRefreshListener(this::loadNodes);
        tsf0723cbox_time_start.setOnClickListener(v -> chooseTime(true));
        tsf0723cbox_time_end.setOnClickListener(v -> chooseTime(false));
        // Writes the picked date, hour and minute into startTime or endTime, depending on which
        // box is checked. Seconds are forced: picking 10:30 sets the start to 10:30:00 but the end
        // to 10:30:59, so an end minute is included in full.
        tsf0723timePickerView.setOnTimeChangedListener(time -> {
            TDateTime chosen = tsf0723cbox_time_start.isChecked() ? startTime : endTime;
            chosen.iYear = time.iYear;
            chosen.iMonth = time.iMonth;
            chosen.iDay = time.iDay;
            chosen.iHour = time.iHour;
            chosen.iMinute = time.iMinute;
            chosen.iSecond = chosen == endTime ? 59 : 0;
            showTimes();
        });
        tsf0723btnAdd.setOnClickListener(v -> startPlayback());
        // Starts with the start box checked and the start time in the picker.
        chooseTime(true);
    }

    @Override
    public void initData() {
        loadNodes();
    }

    /** The account's cameras and channels (not the DVRs themselves), loaded again from the platform. */
    public void loadNodes() {
        Nknet914MyApplication app = (Nknet914MyApplication) requireActivity().getApplication();
        app.reloadPlayNodes();
        nodes.clear();
        adapter.clear();
        for (Cls0723PlayNode node : app.getPlayNodes()) {
            // isCamera covers stand-alone cameras and DVR channels, but not the DVRs themselves.
            if (node.isCamera()) {
                nodes.add(node);
                adapter.add(node.getName());
            }
        }
        // Old checked positions could point at different nodes after the rebuild, so every check
        // is cleared.
        tsf0723listView.clearChoices();
        tsf0723swipeLayout.setRefreshing(false);
    }

    /**
     * Clicking an already checked box unchecks it first; setting both boxes here restores exactly
     * one checked box and loads its time into the picker.
     */
    private void chooseTime(boolean start) {
        tsf0723cbox_time_start.setChecked(start);
        tsf0723cbox_time_end.setChecked(!start);
        tsf0723timePickerView.setTime(start ? startTime : endTime);
        showTimes();
    }

    /**
     * The labels show minutes only; seconds are left out.
     */
    private void showTimes() {
        tsf0723cbox_time_start.setText(getString(R.string.tsstr0723_time_start, format(startTime)));
        tsf0723cbox_time_end.setText(getString(R.string.tsstr0723_time_end, format(endTime)));
    }

    private static String format(TDateTime t) {
        return String.format("%d-%02d-%02d %02d:%02d", t.iYear, t.iMonth, t.iDay, t.iHour, t.iMinute);
    }

    /**
     * Packs the fields as decimal digits YYYYMMDDhhmmss, so comparing keys compares times. On one
     * day, 10:30:00 ends in 103000 and 09:45:59 ends in 094559. A long is needed because the year
     * alone is multiplied by 10^10.
     */
    private static long key(TDateTime t) {
        return ((((t.iYear * 100L + t.iMonth) * 100 + t.iDay) * 100 + t.iHour) * 100 + t.iMinute) * 100 + t.iSecond;
    }

    public void startPlayback() {
        ArrayList<Cls0723PlayNode> chosen = new ArrayList<>();
        SparseBooleanArray checked = tsf0723listView.getCheckedItemPositions();
        for (int i = 0; i < nodes.size(); i++) {
            // Positions the list has not checked read as false.
            if (checked.get(i)) {
                chosen.add(nodes.get(i));
            }
        }
        if (chosen.isEmpty()) {
            showMessage(R.string.tsstr0723_choose_device);
            return;
        }
        // The end must be strictly later than the start; equal times are rejected.
        if (key(endTime) <= key(startTime)) {
            showMessage(R.string.tsstr0723_time_range_error);
            return;
        }
        // Sub stream is 1; any other choice, including none, is 0.
        int streamType = tsf0723rg_stream_no.getCheckedRadioButtonId() == R.id.tsid0723_rb_sub_stream ? 1 : 0;
        int fileType = tsf0723rg_playback.getCheckedRadioButtonId() == R.id.tsid0723_rb_alarm_records
                ? RecordSearchClient.ALARM_FILES : RecordSearchClient.ALL_FILES;
        TDateTime start = startTime;
        TDateTime end = endTime;
        showLoading();
        // One worker thread searches the chosen nodes one after another, so the main thread is not
        // blocked.
        new Thread(() -> {
            ArrayList<Cls0723PlayNode> found = new ArrayList<>();
            ArrayList<Cls0723VideoListResult> videoList = new ArrayList<>();
            for (Cls0723PlayNode node : chosen) {
                // Each node gets its own search client, which is stopped once its files are read.
                RecordSearchClient client = new RecordSearchClient(getContext());
                Cls0723VideoListResult result = new Cls0723VideoListResult();
                result.state = client.searchRecordFiles(node.getConnParams(), Nknet914RemotePlayFragment.toDeviceTime(start), Nknet914RemotePlayFragment.toDeviceTime(end), fileType);
                result.multiData = new ArrayList<>();
                // Reads files until nextRecordFile returns null.
                for (TVideoFile file = client.nextRecordFile(); file != null; file = client.nextRecordFile()) {
                    result.multiData.add(file);
                }
                client.stopSearch();
                // Nodes without files are dropped; found and videoList are added to together, so
                // their indexes stay matched.
                if (!result.multiData.isEmpty()) {
                    found.add(node);
                    videoList.add(result);
                }
            }
            // Results go back through the main-thread handler, because onSearched touches views
            // and the activity.
            handler.post(() -> onSearched(found, start, end, videoList, streamType));
        }).start();
    }

    private void onSearched(ArrayList<Cls0723PlayNode> found, TDateTime start, TDateTime end, ArrayList<Cls0723VideoListResult> videoList, int streamType) {
        // The fragment may have been removed during the search; requireActivity below would then
        // throw.
        if (!isAdded()) {
            return;
        }
        hideLoading();
        if (found.isEmpty()) {
            showMessage(R.string.no_video_tsstr0723_file);
            return;
        }
        // Both lists are ArrayLists of the node and result types, put into the intent as
        // serializable extras.
        Intent data = new Intent().putExtra("playNodes", found).putExtra("startDateTime", start)
                .putExtra("endTDateTime", end).putExtra("videoList", videoList).putExtra("tmpStreamType", streamType);
        // When hosted by the home activity the results start remote playback; any other host
        // receives them as its result and closes.
        if (requireActivity() instanceof Nknet914MainHomeActivity) {
            startActivity(data.setClass(requireContext(), Nknet914AcRemotePlay2.class));
            return;
        }
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }
}
