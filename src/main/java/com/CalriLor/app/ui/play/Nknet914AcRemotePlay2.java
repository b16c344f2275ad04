/*
 * Plays back recorded video from one or more devices on one screen. Given a single node, it works
 * out a search time range, searches that device's record files on a background thread, and starts
 * single playback on the main thread with the files it finds. Given a list of nodes with their
 * video lists already found, it passes them straight to multi-node playback. The playback layout
 * owns the players and reports record, voice and pause changes back through an inner listener that
 * redraws the buttons. Button clicks and lifecycle callbacks are forwarded to that layout, and a
 * selection screen opened from the menu can return a new set of nodes that replaces the current
 * playback.
 */
package com.CalriLor.app.ui.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914AcAddToPlay;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723SeekTimeBar;
import com.CalriLorLibs.play.Cls0723VideoListResult;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import common.device.search.RecordSearchClient;
import common.ui.util.PlayStateListener;
import common.ui.util.TickRefresher;
import common.ui.util.ToastUtils;
import common.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Nknet914AcRemotePlay2 extends Nknet914WithBackActivity implements View.OnClickListener {

    public static final byte MODE_ZERO = 0;
    public static final byte MODE_ONE = 1;
    public static final byte MODE_TWO = 2;
    public static final byte MODE_THREE = 3;
    public static final byte MODE_FOUR = 4;

    public static final int DEFAULT_STREAM_TYPE = 0;
    private static final int STREAM_TYPE_SUB = 3;
    private  int currentStreamType;

    @BindView(R.id.tsid0723_iv_full_screen)
    public ImageButton btnFullScreen;

    private static final int STREAM_TYPE_THIRD = MODE_FOUR;
    private TextView statusText;
    private LoadingDialog loadingDialog;
    private LoadingDialog secondaryDialog;

    private TextView titleText;
    private Cls0723PlayBackLayout playBackLayout;
    public ImageButton playButton;
    public Cls0723SeekTimeBar seekTimeBar;
    public ImageButton snapButton;
    public ImageView menuButton;
    private ImageButton voiceButton;
    private ImageButton recordButton;

    private String selectedTitle;
    private static final int STREAM_TYPE_MAIN = 2;

    /**
     * Range and start point read from the intent in initView; when no seek time is passed,
     * seekTime takes the value of startTime, and computeTimeRange falls back to a whole day when
     * either bound is missing.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    public TDateTime seekTime;
    private Nknet914MyApplication app;


    /**
     * Nodes currently in multi-node playback; setPlayNodes replaces its contents in place rather
     * than swapping the list object.
     */
    private List<Cls0723PlayNode> playNodes = new ArrayList<>(16);
    /**
     * Created with the activity, so it is bound to the main thread's looper and search threads use
     * it to run their results on the UI thread.
     */
    private Handler handler = new Handler();
    private TextView tipText;

    /**
     * Clears the list and copies the given nodes in, so later changes to the caller's list do not
     * reach this screen.
     */
    public void setPlayNodes(List<Cls0723PlayNode> selectPlayNodes) {
        if (playNodes == null) {
            playNodes = new ArrayList<>();
        }
        playNodes.clear();
        playNodes.addAll(selectPlayNodes);
    }

    /**
     * Opens the screen for a single node, which sends initView down the search path with no
     * explicit range, so the current day is searched.
     */
    public static void startWithNode(Context from, Cls0723PlayNode node) {
        Intent intent = new Intent(from, Nknet914AcRemotePlay2.class);
        intent.putExtra("node", node);
        from.startActivity(intent);
    }

    /**
     * Same as startWithNode, but the seek time picks both the day that is searched and the point
     * playback jumps to once files are found.
     */
    public static void startWithSeekTime(Context from, Cls0723PlayNode node,TDateTime seekTime) {
        Intent intent = new Intent(from,Nknet914AcRemotePlay2.class);
        intent.putExtra("seekTime",seekTime);
        intent.putExtra("node", node);
        from.startActivity(intent);
    }

    /**
     * Fields are joined without zero padding, so month 3 and day 7 give a string ending in "-3-7".
     */
    public String formatDate(TDateTime date) {
        return date.iYear + "-" + date.iMonth + "-" + date.iDay;
    }


    /**
     * Toggles FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together.
     */
    public void setWindowFullScreen(boolean fullScreen) {
        Window win = this.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (fullScreen) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.setAttributes(winParams);
            win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            winParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.setAttributes(winParams);
            win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Only the record, voice and pause callbacks change the screen, by swapping button icons and
     * the status text; the other callbacks are accepted and ignored.
     */
    public class PlaybackStateListener implements PlayStateListener {

        @Override
        public void onChannelSelected(int channelIndex) {

        }

        @Override
        public void onChannelError(int channelIndex, int errorCode) {

        }

        @Override
        public void onAutoTimeChanged(int channelIndex, boolean isAutoTime) {

        }

        @Override
        public void onAudioStateChanged(int channelIndex, boolean isAudioOn) {

        }

        @Override
        public void onRecordStateChanged(int channelIndex, boolean isRecording) {
            if (isRecording) {
                recordButton.setImageResource(R.drawable.ic_ts0723btn_recording);
            } else {
                recordButton.setImageResource(R.drawable.ic_ts0723btn_record_new);
            }

        }

        @Override
        public void onPlayFailed(int channelIndex, int errorCode, String msg, String jsonStr, int streamType) {

        }

        @Override
        public void onVoiceStateChanged(int channelIndex, boolean isVoiceOpen) {
            if (isVoiceOpen) {
                voiceButton.setImageResource(R.drawable.ic_ts0723btn_voice_open_sel);
            } else {
                voiceButton.setImageResource(R.drawable.ic_ts0723btn_voice_close_nor);
            }
        }


        @Override
        public void onPauseStateChanged(int channelIndex, boolean isPause) {
            if (isPause) {
                playButton.setImageResource(R.drawable.ic_ts0723playback_play_nor);
                statusText.setText(R.string.tsstr0723_pause);
            } else {
                playButton.setImageResource(R.drawable.ic_ts0723playback_pause_sel);
                statusText.setText(R.string.playtsstr0723_);
            }
        }
    }

    /**
     * Returns a two-element array of start and end. An explicit range wins only when both bounds
     * are set; otherwise the range covers one whole day, from 00:00:00 to 23:59:59.
     */
    public TDateTime[] computeTimeRange() {
        app = (Nknet914MyApplication) Nknet914AcRemotePlay2.this.getApplicationContext();
        TDateTime[] results = new TDateTime[2];
        if (this.startTime != null && this.endTime != null) {
            results[0] = this.startTime;
            results[1] = this.endTime;
        } else {
            // Without an explicit range, search the whole day of the seek time, or of today
            TDateTime startTDateTime = new TDateTime();
            TDateTime endTDateTime = new TDateTime();
            int year;
            int monthOfYear;
            int dayOfMonth;
            // Because initView copies startTime into seekTime, a range with only a start still
            // searches the whole day of that start.
            if (this.seekTime != null) {
                endTDateTime.iYear = this.seekTime.iYear;
                endTDateTime.iMonth = this.seekTime.iMonth;
                endTDateTime.iDay = this.seekTime.iDay;
                endTDateTime.iHour = 23;
                endTDateTime.iMinute = 59;
                endTDateTime.iSecond = 59;
                startTDateTime.iYear = this.seekTime.iYear;
                startTDateTime.iMonth = this.seekTime.iMonth;
                startTDateTime.iDay = this.seekTime.iDay;
            } else {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());

                year = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so March comes back as 2 and is stored as 3 to
                // match the one-based TDateTime month.
                monthOfYear = c.get(Calendar.MONTH) + 1;
                dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                endTDateTime.iYear = (short) year;
                endTDateTime.iMonth = (short) monthOfYear;
                endTDateTime.iDay = (byte) dayOfMonth;
                endTDateTime.iHour = 23;
                endTDateTime.iMinute = 59;
                endTDateTime.iSecond = 59;
                startTDateTime.iYear = year;
                startTDateTime.iMonth = monthOfYear;
                startTDateTime.iDay = dayOfMonth;
            }

            startTDateTime.iHour = 0;
            startTDateTime.iMinute = 0;
            startTDateTime.iSecond = 0;
            results[0] = startTDateTime;
            results[1] = endTDateTime;
        }

        return results;
    }

    /**
     * Restarts multi-node playback with the stored node list; its tick callback only refreshes the
     * layout.
     */
    public void refreshVideoList(TDateTime startTime, TDateTime endTime, int streamType, List<Cls0723VideoListResult> videoList) {
        if (this.playNodes != null) {
            this.playBackLayout.startMultiPlay(this.playNodes, startTime, endTime, this.seekTimeBar, streamType, videoList, this::refreshPlayer);
        }

    }

    /**
     * Searches one node's record files off the main thread, then hands the outcome to the main
     * thread. Every outcome dismisses the shared loading dialog.
     * An outcome that arrives once the screen is destroyed is dropped.
     */
    public class VideoSearchThread extends Thread {
        public Cls0723PlayNode node;
        public TDateTime endTime;
        public TDateTime startTime;

        public VideoSearchThread(Cls0723PlayNode node, TDateTime startTime, TDateTime endTime) {
            this.node = node;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * Seconds between a file's start and end fields, with each unit's difference scaled and
         * summed, so negative parts borrow on their own: 10:15:20 to 11:05:10 on the same day
         * gives 3600 - 600 - 10 = 2990. Months and years are not taken into account.
         */
        public int calcDuration(TVideoFile file) {
            int duration = 0;
            duration += (file.eday - file.sday) * 24 * 3600;
            duration += (file.ehour - file.shour) * 3600;
            duration += (file.eminute - file.sminute) * 60;
            duration += (file.esecond - file.ssecond);
            return duration;
        }

        /**
         * Copies a TDateTime into the device search type, narrowing each field to the short or
         * byte width that type uses.
         */
        public Date_Time toDeviceTime(TDateTime time) {
            Date_Time date = new Date_Time();
            date.year = (short) time.iYear;
            date.month = (short) time.iMonth;
            date.day = (byte) time.iDay;
            date.hour = (byte) time.iHour;
            date.minute = (byte) time.iMinute;
            date.second = (byte) time.iSecond;
            return date;
        }

        @Override
        public void run() {
            // Runs off the main thread, so nothing here may touch views; every outcome is posted
            // through the handler.
            RecordSearchClient client = new RecordSearchClient(Nknet914AcRemotePlay2.this);
            List<TVideoFile> videoList = new ArrayList<>();
            Date_Time stime = toDeviceTime(startTime);
            Date_Time etime = toDeviceTime(endTime);
            int ret = client.searchRecordFiles(this.node.getConnParams(), stime, etime, 0xFF);
            System.out.println("查找设备号：" + this.node.getConnParams() + "(" + stime.hour + ":" + stime.minute + "--" + etime.hour + ":" + etime.minute + "),ret=" + ret);

            // A non-positive return is treated as a failed search and reported the same way as
            // finding no files.
            if (ret > 0) {
                TVideoFile tVideoFile;
                // Pulls files one at a time until the client returns null, which marks the end of
                // the results.
                while (true) {
                    tVideoFile = client.nextRecordFile();

                    if (tVideoFile == null) {
                        break;
                    } else {
                        videoList.add(tVideoFile);
                        String start = tVideoFile.shour + ":" + tVideoFile.sminute + ":" + tVideoFile.ssecond;
                        String end = tVideoFile.ehour + ":" + tVideoFile.eminute + ":" + tVideoFile.esecond;
                        System.out.println(start + "--" + end + "  时长：" + calcDuration(tVideoFile) + ";文件类型:" + tVideoFile.iCreateMode + ";报警类型:" + tVideoFile.iAlarmEvent);
                    }
                }
                System.out.println("查找结点结束:" + videoList.size());
                // Ends the search only after every file has been read, and before anything is
                // posted to the UI.
                client.stopSearch();

                if (videoList.size() == 0) {

                    handler.post(() -> {
                        if (isDestroyed()) return;
                        loadingDialog.dismiss();
                        ToastUtils.show(Nknet914AcRemotePlay2.this, R.string.no_video_tsstr0723_file);
                    });
                } else {
                    // Wraps the files in a result object, the form single playback expects.
                    Cls0723VideoListResult result = new Cls0723VideoListResult();
                    result.multiData = videoList;
                    handler.post(() -> {
                        if (isDestroyed()) return;
                        loadingDialog.dismiss();
                        onSingleNodeResult(node, startTime, endTime, result);
                    });
                }
            } else {
                handler.post(() -> {
                    if (isDestroyed()) return;
                    loadingDialog.dismiss();
                    ToastUtils.show(Nknet914AcRemotePlay2.this, R.string.no_video_tsstr0723_file);
                });
            }
        }
    }

    /**
     * Shows one shared loading dialog, created on first use, and starts one search thread per
     * node; the threads run at the same time and each posts its own result.
     */
    public void searchVideos(TDateTime startTime, TDateTime endTime, Cls0723PlayNode... nodes) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(R.string.Searching2tsstr0723_);
        }
        loadingDialog.show();
        for (int i = 0; i < nodes.length; i++) {
            new VideoSearchThread(nodes[i], startTime, endTime).start();
        }

    }



    /**
     * Passed as the tick callback for multi-node playback; it does the same refresh as
     * refreshPlayer.
     */
    private void refreshPlayerAfterTick(TickRefresher tickRefresher) {
        playBackLayout.refreshPlayback();
    }

    private void refreshPlayer(TickRefresher tickRefresher) {
        playBackLayout.refreshPlayback();
    }

    /**
     * Must run on the main thread. It loads the node's files into the layout, shows the node's
     * name as the title, then seeks to seekTime if one is set or plays from the beginning. Audio
     * always starts off.
     */
    public void onSingleNodeResult(Cls0723PlayNode playNode, TDateTime startTime, TDateTime endTime, Cls0723VideoListResult videoListResult) {
        playBackLayout.startSinglePlay(playNode, startTime, endTime, this.seekTimeBar, videoListResult);
        this.titleText.setText(playNode.getName());
        if (this.seekTime != null) {
            this.playBackLayout.seekTo(this.seekTime);
        } else {
            this.playBackLayout.playFromStart();
        }

        this.playBackLayout.setIsAudio(false);
    }

    /**
     * An empty or null list is ignored, so the current playback keeps running. Otherwise the
     * stored node list is replaced before multi-node playback starts.
     */
    public void playMultipleNodes(List<Cls0723PlayNode> playNodes, TDateTime startTime, TDateTime endTime, int streamType, List<Cls0723VideoListResult> videoList) {

        if (playNodes != null && playNodes.size() > 0) {
            setPlayNodes(playNodes);
            this.playBackLayout.startMultiPlay(playNodes, startTime, endTime, this.seekTimeBar, streamType, videoList, this::refreshPlayerAfterTick);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 3 is the node selection opened from the menu button and returns several
            // nodes, their range, their video lists and a stream type, which defaults to 0.
            if (requestCode == 3) {
                List<Cls0723PlayNode> playNodes = (List<Cls0723PlayNode>) intent.getSerializableExtra("playNodes");
                TDateTime startTime = (TDateTime) intent.getSerializableExtra("startDateTime");
                TDateTime endTime = (TDateTime) intent.getSerializableExtra("endTDateTime");

                List<Cls0723VideoListResult> videoList = (List<Cls0723VideoListResult>) intent.getSerializableExtra("videoList");
                int tmpStreamType = intent.getIntExtra("tmpStreamType", DEFAULT_STREAM_TYPE);
                if (playNodes != null && playNodes.size() > 0) {
                    playMultipleNodes(playNodes, startTime, endTime,tmpStreamType, videoList);
                }
            } else if (requestCode == 5) {
                Cls0723PlayNode playNode = (Cls0723PlayNode) intent.getSerializableExtra("playNode");
                TDateTime startTime = (TDateTime) intent.getSerializableExtra("startDateTime");
                TDateTime endTime = (TDateTime) intent.getSerializableExtra("endTDateTime");
                Cls0723VideoListResult videoList = (Cls0723VideoListResult) intent.getSerializableExtra("videoList");
                if (playNode != null) {
                    onSingleNodeResult(playNode, startTime, endTime, videoList);
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_remote_play2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The application object is also fetched again in computeTimeRange.
        app = (Nknet914MyApplication) Nknet914AcRemotePlay2.this.getApplicationContext();

        this.seekTimeBar = findViewById(R.id.tsid0723_seekbar);
        this.playButton = findViewById(R.id.tsid0723_btn_play);
        this.voiceButton = findViewById(R.id.tsid0723_btn_voice);
        this.recordButton = findViewById(R.id.tsid0723_tsid0723_btn_record);
        this.snapButton = findViewById(R.id.tsid0723_tsid0723_btn_snap);
        this.statusText = findViewById(R.id.tsid0723_tv_play_status);
        this.titleText = findViewById(R.id.tsid0723_tv_title);

        this.menuButton = findViewById(R.id.tsid0723_menu_btn1);
        this.menuButton.setOnClickListener(this);

        Cls0723PlayNode node = (Cls0723PlayNode) getIntent().getSerializableExtra("node");
        List<Cls0723PlayNode> plist = (List<Cls0723PlayNode>) getIntent().getSerializableExtra("playNodes");
        this.startTime = (TDateTime) getIntent().getSerializableExtra("startDateTime");
        this.endTime = (TDateTime) getIntent().getSerializableExtra("endTDateTime");
        this.seekTime = (TDateTime) getIntent().getSerializableExtra("seekTime");
        if (this.seekTime == null) {
            this.seekTime = this.startTime;
        }
        List<Cls0723VideoListResult> videoList = (List<Cls0723VideoListResult>) getIntent().getSerializableExtra("videoList");
        int tmpStreamType =  getIntent().getIntExtra("tmpStreamType", DEFAULT_STREAM_TYPE);
        this.playBackLayout = findViewById(R.id.tsid0723_play_layout);
        // Keeps the screen awake during playback.
        this.playBackLayout.setKeepScreenOn(true);
        this.playBackLayout.setTitleView(this.titleText);
        // Button icons and status text follow the layout's reported state through this listener
        // rather than the click handlers.
        this.playBackLayout.setStateChangeListener(new PlaybackStateListener());
        this.recordButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.snapButton.setOnClickListener(this);
        this.voiceButton.setOnClickListener(this);
        btnFullScreen.setOnClickListener(this);
        findViewById(R.id.tsid0723_back_btn).setOnClickListener(this);

        // Worked out before the layout is set up, so the search range also reflects any seek time
        // taken from the intent.
        TDateTime[] times = computeTimeRange();
        // The node list is still empty here; nodes are loaded later by the search or by
        // playMultipleNodes.
        this.playBackLayout.initPlayers(this, playNodes, false);
        // A single node takes priority over a node list when both are in the intent.
        if (node != null) {
            this.playBackLayout.setOnePageNum(1);//如果只是传一个节点进来，就让它只能全屏显示
            this.searchVideos(times[0], times[1], node);
        } else if (plist != null && plist.size() > 0) {
            // Expects a video list to come with the node list.
            if(videoList.size()==1) {
                this.playBackLayout.setOnePageNum(1);//如果只是传一个节点进来，就让它只能全屏显示
            }
            this.playMultipleNodes(plist, times[0], times[1], tmpStreamType,videoList);

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tsid0723_back_btn:
                finish();
                break;
            case R.id.tsid0723_menu_btn1:
                startActivityForResult(new Intent(this, Nknet914AcAddToPlay.class).putExtra("isPlayBack", true), 3);
                break;

        // The icon is reset only when toggling returns false; when recording starts, the listener
        // sets the icon. Any exception from the layout is logged and the screen carries on.
        case R.id.tsid0723_tsid0723_btn_record:
                try {
                    if (!playBackLayout.toggleRecord()) {
                        recordButton.setImageResource(R.drawable.ic_ts0723btn_record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tsid0723_tsid0723_btn_snap:
                try {
                    playBackLayout.snapshot();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tsid0723_btn_play:
                playBackLayout.togglePlay();
                break;
            // Flips the layout's audio flag; the voice icon is updated through
            // onVoiceStateChanged.
            case R.id.tsid0723_btn_voice:
                if (!playBackLayout.getAudio()) {
                    playBackLayout.setIsAudio( true);
                }else {
                    playBackLayout.setIsAudio( false);
                }

                break;
            case R.id.tsid0723_iv_full_screen:
                toggleFullScreen();
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and bottom bars so playback fills the screen, and portrait
        // shows them again; the layout is told which mode it is in.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            enterLandscapeMode();
            findViewById(R.id.tsid0723_title_layout).setVisibility(View.GONE);
            findViewById(R.id.tsid0723_bottom_view).setVisibility(View.GONE);
            playBackLayout.setLand(true);
        } else {
            isLandscape = false;
            exitLandscapeMode();
            findViewById(R.id.tsid0723_title_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tsid0723_bottom_view).setVisibility(View.VISIBLE);
            playBackLayout.setLand(false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {

        // Pauses the players before teardown, as onPause does.
        this.playBackLayout.setPause(true, 5000);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPause can be reached before initView assigns the layout, hence the null check.
        if (this.playBackLayout != null) {
            this.playBackLayout.setPause(true, 5000);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clears the pause and resumes the players so playback continues after the screen returns.
        if (this.playBackLayout != null) {
            this.playBackLayout.setPause(false, 0);
            this.playBackLayout.resumePlay();
        }
        super.onResume();
    }

}
