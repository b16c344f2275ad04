/*
 * Remote playback screen: searches each camera node's recordings for one chosen day, with one
 * thread per node, and plays the nodes that returned files in a shared playback layout. initView
 * builds the layout, starts a first search with the constructor's time range, then sets up a
 * calendar popup and a strip of recent-day tabs; picking a date from either replaces the time
 * range and searches again. The threads share startTime/endTime, nodes, videoResults and
 * finishedCount; the last one to finish posts to the handler, which shows a combined error toast
 * and starts multi-node playback. Player events come back through StateListener, which updates the
 * control icons.
 */
package com.CalriLor.app.ui.play;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723SeekTimeBar;
import com.CalriLorLibs.play.Cls0723VideoListResult;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import lib.base.common.PlayListener;
import common.ui.util.PlayStateListener;
import common.ui.util.ToastUtils;
import lib.core.ui.BaseFragment;
import common.base.util.DateUtils;
import core.base.log.LogUtils;
import lib.player.search.FileSearcher;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 远程回放
 */
public class Nknet914RemotePlayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Codes compared with the search return value stored in each result's state, to choose which
     * error text postResults adds for a node with no files.
     */
    private static final int ACCESS_REJECTED_STATE = -111;
    private static final int OFFLINE_STATE = -112;
    private static final int PASSWORD_ERROR_STATE = -102;
    private static final int STATE_UNUSED_139 = -139;
    private static final int NOT_SUPPORTED_STATE = -144;

    public ImageButton snapButton;

    @BindView(R.id.tab_HorizontalScrollView)
    public HorizontalScrollView tab_HorizontalScrollView;

    @BindView(R.id.tab_date)
    public CommonTabLayout tabDate;

    public AlertDialog.Builder dialogBuilder;
    /**
     * Owns the player views; it is null until initView runs, which is why onPause and onResume
     * check it.
     */
    private Cls0723PlayBackLayout playBackLayout;
    /**
     * Built once in initDatePicker, shown below the date button, and dismissed after a date is
     * picked.
     */
    private PopupWindow datePopup;


    public Cls0723SeekTimeBar seekBar;

    /**
     * One slot per node index. Each QueryThread writes only its own slot, and postResults reads
     * them all once every thread has finished. A new array is made for each search.
     */
    private Cls0723VideoListResult[] videoResults;

    /**
     * After a search, showQueryResults replaces this with only the nodes that returned files, so
     * later date changes search just those nodes.
     */
    public List<Cls0723PlayNode> nodes;
    /**
     * startTime and endTime bound the next search. Tab selection replaces them with new objects; a
     * calendar pick changes them in place.
     */
    public TDateTime startTime;
    public TDateTime endTime;

    /**
     * Set by queryRecords and cleared under the fragment's lock by the last thread to finish.
     * While it is true, further search requests are dropped.
     */
    public boolean querying = false;

    @BindView(R.id.id__bottom_view)
    public LinearLayout bottom_view;

    @BindView(R.id.id__btn_select_ch)
    public Button btn_select_ch;

    public ImageView menuButton;
    @BindView(R.id.id__title_layout)
    public RelativeLayout title_layout;

    public ImageButton playButton;
    private ImageButton voiceButton;
    private ImageButton recordButton;
    private TextView statusView;
    private TextView titleView;

    private Nknet914MyApplication app;
    private Handler handler = new Handler();

    @BindView(R.id.img_date_select)
    public ImageView dateSelectButton;

    /**
     * Passed to every search; showQueryResults overwrites it with the value it is given.
     */
    private int streamType = 0;

    public boolean paused = false;
    /**
     * Counts threads finished in the current search; it is only incremented inside the block
     * synchronized on the fragment.
     */
    public int finishedCount = 0;
    public int dayCount = 30; //时间tabs 的个数
    /**
     * Holds TabDateItem entries, oldest day first, so that the last index is today.
     */
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>(dayCount);


    /**
     * The node list is copied, so later changes to the caller's list do not affect the search; the
     * two times are kept by reference and may be changed in place by onDateSelected.
     */
    public Nknet914RemotePlayFragment(List<Cls0723PlayNode> playNodes, TDateTime startTime, TDateTime endTime) {
        nodes = new ArrayList<>(playNodes);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** For the FragmentManager's re-creation; the host screen then puts one for its node in its place. */
    public Nknet914RemotePlayFragment() {
        this(new ArrayList<>(), new TDateTime(), new TDateTime());
    }


    /**
     * 初始化最近 dayCount 天的日期标签
     */
    private void initDateTabs() {

        // The calendar steps back dayCount days and the loop adds one day before each entry, so
        // the entries run from dayCount-1 days ago up to today. For example, with 30 tabs the
        // first is 29 days ago and the thirtieth is today.
        Calendar calendar = Calendar.getInstance(); //用来查询的
        calendar.add(Calendar.DAY_OF_MONTH, -dayCount);

        for (int i = 0; i < dayCount; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Nknet914PlayBackActivity.TabDateItem dateItem = new Nknet914PlayBackActivity.TabDateItem("sss", 0, 0);

            TDateTime mInnerDateTime = new TDateTime();
            mInnerDateTime.iYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based and TDateTime months are 1-based, hence the +1; the
            // comparisons in onDateSelected rely on this.
            mInnerDateTime.iMonth = calendar.get(Calendar.MONTH) + 1;
            mInnerDateTime.iDay = calendar.get(Calendar.DATE);
            mInnerDateTime.iHour = 23;
            mInnerDateTime.iMinute = 59;
            mInnerDateTime.iSecond = 59;

            dateItem.setDateTime(mInnerDateTime);
            tabItems.add(dateItem);
        }

        tabDate.setTabData(tabItems);
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Nknet914PlayBackActivity.TabDateItem item = (Nknet914PlayBackActivity.TabDateItem) tabItems.get(position);

                TDateTime innerDateTime = item.getDateTime();

                // Fresh objects span the whole tab day, from 00:00:00 to 23:59:59, so the previous
                // range objects are not altered.
                TDateTime mEndTime = new TDateTime();
                mEndTime.iYear = innerDateTime.iYear;
                mEndTime.iMonth = innerDateTime.iMonth;
                mEndTime.iDay = innerDateTime.iDay;
                mEndTime.iHour = 23;
                mEndTime.iMinute = 59;
                mEndTime.iSecond = 59;

                TDateTime mStartTime = new TDateTime();
                mStartTime.iYear = innerDateTime.iYear;
                mStartTime.iMonth = innerDateTime.iMonth;
                mStartTime.iDay = innerDateTime.iDay;
                mStartTime.iHour = 0;
                mStartTime.iMinute = 0;
                mStartTime.iSecond = 0;

                startTime = mStartTime;
                endTime = mEndTime;
                // Has no effect if a search is still running, because queryRecords returns early
                // while querying is true.
                queryRecords(nodes);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Delayed so the tab strip can be laid out first, since selectTab scrolls to a child's
        // left edge.
        tabDate.postDelayed(this::selectLastDate, 100);

    }


    private void initDatePicker() {
        // Inflated without a parent and shown full width with wrapped height; being focusable and
        // touchable outside lets a tap elsewhere close it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lay_ts0723layout_filte_time, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        datePopup = new PopupWindow(view, width, height);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        MaterialCalendarView calendarView = view.findViewById(R.id.tsid0723_calendarView);
        // The calendar opens on today, and the popup's no-filter option is hidden because a day is
        // always required.
        calendarView.setSelectedDate(new Date());
        view.findViewById(R.id.tsid0723_tv_no_filte_time).setVisibility(View.GONE);
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            onDateSelected(widget, date, selected);

        });

    }

    private void selectLastDate() {
        if (!isAdded()) return; // the screen was left within the delay
        selectTab(tabItems.size() - 1);
    }

    /**
     * Selects the tab for the picked day if that day is within the tab range, then searches that
     * day whatever the outcome. The tab's 1-based month is compared with getMonth()+1.
     */
    private void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        LogUtils.d("selectDate: " + DateUtils.format(date.getDate(), new SimpleDateFormat("yyyy-MM-dd")));

        for (int i = 0; i < tabItems.size(); i++) {
            Nknet914PlayBackActivity.TabDateItem item = (Nknet914PlayBackActivity.TabDateItem) tabItems.get(i);
            TDateTime time = item.getDateTime();
            if (time.iDay == date.getDay() && time.iYear == date.getYear() && time.iMonth == date.getMonth() + 1) {
                selectTab(i);
                break;
            }
        }

        // Only the date fields of startTime are rewritten, so its hour, minute and second stay as
        // they were; after a tab selection they are 00:00:00.
        startTime.iYear = date.getYear();
        startTime.iMonth = date.getMonth() + 1;
        startTime.iDay = date.getDay();
        endTime.iYear = date.getYear();
        endTime.iMonth = date.getMonth() + 1;
        endTime.iDay = date.getDay();

        endTime.iHour = 23;
        endTime.iMinute = 59;
        endTime.iSecond = 59;

        queryRecords(nodes);

        // Closed after the search has started; the search runs on its own threads.
        datePopup.dismiss();
    }


    /**
     * Uses only the day, hour, minute and second fields, so months and years are not counted.
     * Example: day 5 at 23:50:00 to day 6 at 00:10:00 gives 86400 - 82800 - 2400 = 1200 seconds.
     */
    public int getDurationSeconds(TVideoFile file) {
        long sday = file.sday;
        long ehour = file.ehour;
        long sminute = file.sminute;
        long shour = file.shour;
        long ssecond = file.ssecond;

        long eday = file.eday;
        long eminute = file.eminute;
        long esecond = file.esecond;

        return (int) (3600 * 24 * (eday - sday) + 3600 * (ehour - shour) + 60 * (eminute - sminute) + (esecond - ssecond));
    }

    /**
     * Narrows each field to the device struct's short or byte type; hour, minute and second always
     * fit in a byte.
     */
    public static Date_Time toDeviceTime(TDateTime tDateTime) {
        Date_Time deviceTime = new Date_Time();
        deviceTime.year = (short) tDateTime.iYear;
        deviceTime.month = (short) tDateTime.iMonth;
        deviceTime.day = (byte) tDateTime.iDay;
        deviceTime.hour = (byte) tDateTime.iHour;
        deviceTime.minute = (byte) tDateTime.iMinute;
        deviceTime.second = (byte) tDateTime.iSecond;
        return deviceTime;
    }

    /**
     * Runs from initView and on every configuration change. Landscape hides the bottom controls
     * and makes the window full screen with the playback layout in landscape mode; portrait
     * reverses all three.
     */
    public void updateOrientation(Configuration configuration) {

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            bottom_view.setVisibility(View.GONE);
            setFullScreen(true);
            playBackLayout.setLand(true);
        } else { //竖屏
            bottom_view.setVisibility(View.VISIBLE);
            setFullScreen(false);
            playBackLayout.setLand(false);

        }
    }

    /**
     * Changes the host activity's window. FLAG_FULLSCREEN is set through the window attributes and
     * FLAG_LAYOUT_NO_LIMITS through addFlags or clearFlags. requireActivity throws if the fragment
     * is detached.
     */
    public void setFullScreen(boolean enabled) {
        Window window = requireActivity().getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (!enabled) {
            winParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(winParams);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(winParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * One thread per node index. Threads never write the same videoResults slot, and only the last
     * to finish hands results to the handler.
     */
    public class QueryThread extends Thread {
        public int nodeIndex;

        public QueryThread(int index) {
            nodeIndex = index;
        }

        /**
         * Runs on the handler's thread. Nodes that returned files go on to playback, and every
         * other node adds a line to one combined toast, chosen by its state code. Nodes with no
         * files and an unmatched state are reported as having no records.
         * Once the fragment has left its screen, nothing is shown.
         */
        public void postResults() {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isAdded()) return;
                    hideLoading();
                    // resultsList and nodesList are filled together, so entry i of one belongs to
                    // entry i of the other, as showQueryResults expects. hideLoading pairs with
                    // showLoading in queryRecords.
                    List<Cls0723VideoListResult> resultsList = new ArrayList<>(videoResults.length);
                    List<Cls0723PlayNode> nodesList = new ArrayList<>();
                    String errorInfo = "";
                    for (int index = 0; index < videoResults.length; index++) {
                        Cls0723VideoListResult result = videoResults[index];
                        if (result.multiData.size() > 0) {
                            resultsList.add(videoResults[index]);
                            nodesList.add(nodes.get(index));
                        } else {
                            // Separates the lines of the combined toast; the first entry gets no
                            // leading newline.
                            if (!errorInfo.equals("")) {
                                errorInfo += "\n";
                            }

                            if (result.state == OFFLINE_STATE) {
                                // Each branch formats the node name into the title text, then
                                // appends the message for that state.
                                errorInfo += String.format(getString(R.string.message_tsstr0723_title), nodes.get(index).node.sNodeName) + getString(R.string.offlinetsstr0723_);
                            } else if (result.state == PASSWORD_ERROR_STATE) {
                                errorInfo += String.format(getString(R.string.message_tsstr0723_title), nodes.get(index).node.sNodeName) + getString(R.string.password_tsstr0723_error);
                            } else if (result.state == ACCESS_REJECTED_STATE) {
                                errorInfo += String.format(getString(R.string.message_tsstr0723_title), nodes.get(index).node.sNodeName) + getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                            } else if (result.state == NOT_SUPPORTED_STATE) {
                                errorInfo += String.format(getString(R.string.message_tsstr0723_title), nodes.get(index).node.sNodeName) + getString(R.string.not_support_subraiview0707);
                            } else {
                                errorInfo += String.format(getString(R.string.message_tsstr0723_title), nodes.get(index).node.sNodeName) + getString(R.string.not_raiview0707found_record);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(errorInfo)) {
                        ToastUtils.show(getActivity(), errorInfo);
                    }
                    // If no node returned files, the playback layout is left as it was.
                    if (resultsList.size() > 0) {
                        showQueryResults(nodesList, startTime, endTime, streamType, resultsList);
                    }
                }
            });
        }

        @Override
        public void run() {
            if (nodes.get(nodeIndex) != null) {
                FileSearcher searcher = new FileSearcher(getActivity());
                List<TVideoFile> fileList = new ArrayList<>();
                Date_Time deviceStartTime = toDeviceTime(startTime);
                Date_Time deviceEndTime = toDeviceTime(endTime);
                // The return value is stored as the node's state whatever it is; only a value
                // above zero is taken to mean that files can be read with next().
                long result = searcher.search(nodes.get(nodeIndex).getConnParams(), deviceStartTime, deviceEndTime, streamType, 0, 0, 0);
                System.out.println("查找设备号：" + nodes.get(nodeIndex).getConnParams() + "(" + deviceStartTime.hour + ":" + deviceStartTime.minute + "--" + deviceEndTime.hour + ":" + deviceEndTime.minute + "),StreamType=" + streamType + ",ret=" + result);
                if (result > 0) {
                    TVideoFile file;
                    while ((file = searcher.next()) != null) {
                        fileList.add(file);
                        String start = file.smonth + "-" + file.sday + " " + file.shour + ":" + file.sminute + ":" + file.ssecond;
                        String end = file.emonth + "-" + file.eday + " " + file.ehour + ":" + file.eminute + ":" + file.esecond;
                        System.out.println(start + "" + "------" + end + "  时长：" + getDurationSeconds(file) + ";文件类型:" + file.iCreateMode + ";报警类型:" + file.iAlarmEvent);
                    }
                    System.out.println("查找结点结束:" + fileList.size());
                    // Clips the list to the searched day: a first file that starts on another day
                    // is given startTime as its start, and a last file that ends on another day is
                    // given endTime as its end. Example: a file running from 23:30 the day before
                    // to 00:20 gets the chosen day's 00:00:00 as its start. Only the day field is
                    // compared.
                    if (fileList.size() > 0) {
                        file = fileList.get(0);
                        if (file.sday != startTime.iDay) {
                            file.syear = (short) startTime.iYear;
                            file.smonth = (short) startTime.iMonth;
                            file.sday = (byte) startTime.iDay;
                            file.shour = (byte) startTime.iHour;
                            file.sminute = (byte) startTime.iMinute;
                            file.ssecond = (byte) startTime.iSecond;
                        }
                        file = fileList.get(fileList.size() - 1);
                        if (file.eday != endTime.iDay) {
                            file.eyear = (short) endTime.iYear;
                            file.emonth = (short) endTime.iMonth;
                            file.eday = (byte) endTime.iDay;
                            file.ehour = (byte) endTime.iHour;
                            file.eminute = (byte) endTime.iMinute;
                            file.esecond = (byte) endTime.iSecond;
                        }
                    }
                }
                // Closed after all files are read and before the result is published.
                searcher.close();
                Cls0723VideoListResult videoResult = new Cls0723VideoListResult();
                videoResult.multiData = fileList;
                videoResult.state = result;
                videoResults[nodeIndex] = videoResult;
            }
            // The same monitor guards the counter for every thread. With three nodes the counts go
            // 1, 2 and 3, and only the thread that reaches 3 clears querying and posts the
            // results.
            synchronized (Nknet914RemotePlayFragment.this) {
                finishedCount++;
                if (finishedCount == videoResults.length) {
                    querying = false;
                    postResults();
                }
            }
            // The thread was created without a Runnable target, so Thread.run does nothing here.
            super.run();
        }
    }

    /**
     * Resets the result array and the counter before any thread starts, so every thread of this
     * search counts toward the new total.
     */
    public void queryRecords(List<Cls0723PlayNode> nodes) {
        if (querying) return;
        querying = true;
        videoResults = new Cls0723VideoListResult[nodes.size()];
        showLoading();
        finishedCount = 0;
        for (int index = 0; index < nodes.size(); index++) {
            new QueryThread(index).start();
        }
    }

    /**
     * Stores the given list itself, without copying it.
     */
    public void setNodes(List<Cls0723PlayNode> nodes) {
        this.nodes = nodes;
    }

    /**
     * Selects the tab, then reads the tab layout's private tab container by reflection to scroll
     * the strip. For an index above 4, the tab before it is scrolled to the left edge, so it stays
     * visible; otherwise the strip scrolls to its start. Example: index 29 scrolls to child 28,
     * and index 3 scrolls to child 0.
     */
    public void selectTab(int index) {
        tabDate.setCurrentTab(index);

        try {
            Field tabsContainer = tabDate.getClass().getDeclaredField("mTabsContainer");
            tabsContainer.setAccessible(true);

            LinearLayout mTabsContainer = (LinearLayout) tabsContainer.get(tabDate);
            if (mTabsContainer == null) return;
            if (mTabsContainer.getChildCount() <= index) return;

            int item = 0;
            if (index > 4) item = index - 1;
            int scrollTo = mTabsContainer.getChildAt(item).getLeft();
            tab_HorizontalScrollView.scrollTo(scrollTo, 0);

        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }

    /**
     * Plays one node; the callback runs onPlaybackStarted with that node.
     */
    public void playNode(Cls0723PlayNode node, TDateTime startTime, TDateTime endTime, Cls0723VideoListResult videoResult) {
        playBackLayout.startPlay(node, startTime, endTime, seekBar, videoResult, listener -> onPlaybackStarted(node, listener));
    }


    /**
     * Uses pages of four views when there are several nodes and one otherwise, replaces the node
     * list with the nodes that returned files, rebuilds the layout's views and starts playing them
     * all together. The callback switches the layout to multi-view handling.
     */
    public void showQueryResults(List<Cls0723PlayNode> nodes, TDateTime startTime, TDateTime endTime, int streamType, List<Cls0723VideoListResult> videoResults) {
        if (nodes == null || nodes.size() <= 0) return;
        this.streamType = streamType;
        setNodes(nodes);
        if (nodes.size() > 1) {
            playBackLayout.setOnePageNum(4);
        } else {
            playBackLayout.setOnePageNum(1);
        }

        playBackLayout.initPlayNodes(requireActivity(), nodes, false);
        playBackLayout.startMultiPlay(nodes, startTime, endTime, seekBar, streamType, videoResults, listener -> onPlaybackEnded(listener));
    }

    /**
     * Puts the node's name in the title, switches the layout to single-view handling and turns the
     * sound off.
     */
    private void onPlaybackStarted(Cls0723PlayNode node, PlayListener listener) {
        titleView.setText(node.getName());

        playBackLayout.handleSinglePlay();
        playBackLayout.setIsAudio(false);
    }

    private void onPlaybackEnded(PlayListener listener) {
        playBackLayout.handleMultiPlay();
    }

    @Override
    public void onPause() {
        // Pauses playback while the screen is hidden; onResume unpauses and refreshes it.
        if (playBackLayout != null)
            playBackLayout.pausePlay(true, 0);
        super.onPause();

    }

    @Override
    public void onResume() {
        if (playBackLayout != null) {
            playBackLayout.pausePlay(false, 0);
            playBackLayout.refreshPlay();
        }
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.remote_play_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        app = (Nknet914MyApplication) requireContext().getApplicationContext();

        seekBar = view.findViewById(R.id.id__seekbar);

        playButton = view.findViewById(R.id.id__btn_play);
        voiceButton = view.findViewById(R.id.id__btn_voice);
        recordButton = view.findViewById(R.id.id__id__btn_record);
        snapButton = view.findViewById(R.id.id__id__btn_snap);

        statusView = view.findViewById(R.id.id__tv_play_status);
        titleView = view.findViewById(R.id.id__tv_title);
        menuButton = view.findViewById(R.id.id__menu_btn1);

        menuButton.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);


        playBackLayout = view.findViewById(R.id.id__play_layout);
        playBackLayout.setTitleView(titleView);
        playBackLayout.setStateChangeListener(new StateListener());

        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        snapButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        btn_select_ch.setOnClickListener(this);
        dateSelectButton.setOnClickListener(this);

        view.findViewById(R.id.id__back_btn).setOnClickListener(this);

        // Starts with one view per page for the constructor's nodes; showQueryResults may change
        // this once results arrive.
        playBackLayout.initPlayNodes(getActivity(), nodes, false);
        playBackLayout.setOnePageNum(1);
        // The first search uses the time range given to the constructor.
        queryRecords(nodes);

        initDatePicker();
        initDateTabs();


        // Applies the current orientation once, since onConfigurationChanged only runs on a later
        // change.
        updateOrientation(getResources().getConfiguration());
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id__btn_play:
                playBackLayout.togglePause();
                break;
            case R.id.id__btn_voice:
                // Flips the layout's sound setting; the icon is updated when
                // StateListener.onAudioStateChanged is called.
                if (!playBackLayout.getAudio()) {
                    playBackLayout.setIsAudio(true);
                } else {
                    playBackLayout.setIsAudio(false);
                }
                break;
            case R.id.id__id__btn_record:
                try {
                    // When toggleRecord returns false, the record icon is set back to its idle
                    // image; exceptions are printed and then ignored.
                    if (!playBackLayout.toggleRecord()) {
                        recordButton.setImageResource(R.drawable.ic_ts0723btn_record);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.id__id__btn_snap:
                try {
                    playBackLayout.snapshot();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_date_select:
                // Opens the calendar 10 pixels below the date button.
                datePopup.showAsDropDown(dateSelectButton, 0, 10);
                break;


        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the playback layout's events and updates the record, play and sound icons and the
     * status text; the other events are ignored.
     */
    public class StateListener implements PlayStateListener {

        @Override
        public void onRecordStateChanged(int channel, boolean isRecording) {
            if (isRecording) {
                recordButton.setImageResource(R.drawable.ic_ts0723btn_recording);
            } else {
                recordButton.setImageResource(R.drawable.ic_ts0723btn_record_new);
            }
        }

        @Override
        public void onFullScreenChanged(int channel, boolean isFull) {

        }

        @Override
        public void onFileSaved(int channel, int errorID, String time, String filePath, int fileType) {

        }

        @Override
        public void onPauseStateChanged(int channel, boolean isPause) {
            if (isPause) {
                playButton.setImageResource(R.drawable.ic_ts0723playback_play_nor);
                statusView.setText(R.string.tsstr0723_pause);
            } else {
                playButton.setImageResource(R.drawable.ic_ts0723playback_pause_sel);
                statusView.setText(R.string.playtsstr0723_);
            }
        }

        @Override
        public void onAudioStateChanged(int channel, boolean isOpenAudio) {
            if (isOpenAudio) {
                voiceButton.setImageResource(R.drawable.ic_ts0723btn_voice_open_sel);
            } else {
                voiceButton.setImageResource(R.drawable.ic_ts0723btn_voice_close_nor);
            }

        }

        @Override
        public void onProgressChanged(int channel, int pos) {

        }

        @Override
        public void onPlayOverChanged(int channel, boolean isOver) {

        }

        @Override
        public void onChannelSelected(int channel) {

        }
    }

    /**
     * Bound by ButterKnife: the add button zooms the time bar in and the sub button zooms it out.
     */
    @OnClick({R.id.btn_sub, R.id.btn_add})
    public void zoom(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                seekBar.zoomIn();
                break;
            case R.id.btn_sub:
                seekBar.zoomOut();
                break;
        }
    }
}
