/*
 * Simulates playback of device record files. Each Player holds its files' time spans, and a
 * main-thread tick advances every playing player one second each second, skipping gaps between
 * files and stopping at the last file's end. showPage builds a grid of TextView cells, select
 * highlights one and binds the seek bar and title to it, and showTime repaints every visible cell
 * and the bar after each change. A player counts as playing only after openStream gave it a frame
 * size; a recording appends one frame per tick and is closed when playback restarts, when its
 * player runs out, or when toggled off.
 */
package com.CalriLorLibs.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CalriLor.android.R;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.core.ui.ToastUtil;
import common.ui.util.PlayStateListener;
import common.ui.util.TickRefresher;
import player.core.DeviceCommandClient;

/**
 * Playback's player grid: each node plays its record files from the device, one after another,
 * a second of play time each second, shown on the time bar. The devices send blank frames, so a
 * cell is a black picture with the channel's name and play time; snapshots and recordings are
 * those frames written as JPEG files, as live view writes them. Both playback screens' names for
 * its calls are here.
 */
public class Cls0723PlayBackLayout extends LinearLayout implements TickRefresher {
    /**
     * One play second in milliseconds; it is both the tick delay and the step of play time.
     */
    private static final long SECOND = 1000;

    /** Called once playback has started, with this layout. */
    public interface OnPlayStartListener {
        void onPlayStart(TickRefresher refresher);
    }

    /** One node's player; handle is the node's connParams, by which the device client reaches it. */
    public class Player {
        public final Cls0723PlayNode node;
        public final String handle;
        /**
         * Position in players, reported to the listener as the channel index.
         */
        final int index;
        /** The record files' spans, {start, end} in milliseconds, in time order. */
        final List<long[]> spans = new ArrayList<>();
        /**
         * Set from openStream; null means the stream did not open, and the cell then shows the
         * offline text.
         */
        int[] frameSize;
        /**
         * Current play time in epoch milliseconds, kept inside a span while the player is not
         * over.
         */
        long time;
        /**
         * True once no span ends after the play time.
         */
        boolean over;
        File recordFile;
        /**
         * Non-null exactly while recording; recordFile keeps the last file for the save message.
         */
        OutputStream recordOut;
        /**
         * The cell text on the current page, or null when the player is off the page.
         */
        TextView view;

        Player(int index, Cls0723PlayNode node, List<TVideoFile> files) {
            this.index = index;
            this.node = node;
            this.handle = node.getConnParams();
            // A null list gives a player with no spans, which becomes over as soon as it is moved.
            for (TVideoFile f : files == null ? Collections.<TVideoFile>emptyList() : files) {
                spans.add(new long[]{millis(f.syear, f.smonth, f.sday, f.shour, f.sminute, f.ssecond),
                        millis(f.eyear, f.emonth, f.eday, f.ehour, f.eminute, f.esecond)});
            }
        }

        boolean playing() {
            return frameSize != null && !over;
        }
    }

    /**
     * Empty until initPlayNodes or startMultiPlay is called, so loops over it do nothing before
     * then.
     */
    public Player[] players = new Player[0];
    public int selectedIndex;
    /**
     * Cells per page. showPage lays them out as a square with round(sqrt) columns, so the values
     * that fit are perfect squares such as 1 and 4.
     */
    private int pageNum = 4;
    /**
     * When true, only the selected player's cell is shown.
     */
    private boolean single;
    /**
     * Only records the last setPause request; the tick itself is started and stopped in setPause.
     */
    private boolean paused;
    private boolean audio;
    private boolean land;
    private Cls0723SeekTimeBar seekBar;
    private TextView titleView;
    private PlayStateListener stateListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks can find and cancel the posted tick.
     */
    private final Runnable tick = this::tick;

    public Cls0723PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
    }

    static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields, so equal times give equal values. The
        // month argument is 1-based and Calendar's is 0-based, hence month - 1; the fields are
        // read in the default time zone.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    private DeviceCommandClient client() {
        return com.CalriLor.app.Nknet914MyApplication.deviceCommandClient;
    }

    public void setStateChangeListener(PlayStateListener listener) {
        stateListener = listener;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    /** Shows num cells a page (1 or 4). */
    public void setOnePageNum(int num) {
        // Also leaves single mode, then rebuilds the grid.
        pageNum = num;
        single = false;
        showPage();
    }

    /** Takes the nodes to show, none playing yet. */
    public void initPlayNodes(Activity activity, List<Cls0723PlayNode> nodes, boolean canScroll) {
        // Recordings still open on the old players are closed and saved before the array is
        // replaced.
        stopAll();
        players = new Player[nodes.size()];
        for (int i = 0; i < players.length; i++) {
            // These players have no files and no frame size, so cells show the offline text and
            // tick skips them until startMultiPlay.
            players[i] = new Player(i, nodes.get(i), null);
        }
        selectedIndex = 0;
        showPage();
    }

    public void initPlayers(Activity activity, List<Cls0723PlayNode> nodes, boolean canScroll) {
        initPlayNodes(activity, nodes, canScroll);
    }

    /**
     * Plays each node's record files (results.get(i) belongs to nodes.get(i)) on the stream
     * given, each from its first file; the bar shows the selected node's files.
     */
    public void startMultiPlay(List<Cls0723PlayNode> nodes, TDateTime startTime, TDateTime endTime, Cls0723SeekTimeBar bar,
                               int streamType, List<Cls0723VideoListResult> results, OnPlayStartListener listener) {
        stopAll();
        seekBar = bar;
        players = new Player[nodes.size()];
        for (int i = 0; i < players.length; i++) {
            // A node beyond the end of the results list gets no files.
            players[i] = new Player(i, nodes.get(i), i < results.size() ? results.get(i).multiData : null);
            // frameSize doubles as the opened flag. A failure is reported as offline, but the
            // player stays in the grid.
            players[i].frameSize = client().openStream(players[i].handle, streamType);
            if (players[i].frameSize == null && stateListener != null) {
                stateListener.onPlayFailed(i, Cls0723PlayLayout.ERROR_OFFLINE, players[i].node.getName(), players[i].handle, streamType);
            }
        }
        selectedIndex = 0;
        // Order matters here. Players must exist before playFromStart, and showPage assigns the
        // cell views that showTime writes to. setPause(false) then posts the first tick one second
        // later and reports the unpaused state.
        playFromStart();
        showPage();
        setPause(false, 0);
        if (listener != null) {
            listener.onPlayStart(this);
        }
    }

    public void startPlay(Cls0723PlayNode node, TDateTime startTime, TDateTime endTime, Cls0723SeekTimeBar bar,
                          Cls0723VideoListResult result, OnPlayStartListener listener) {
        // Single-node play always uses stream type 0.
        startMultiPlay(Collections.singletonList(node), startTime, endTime, bar, 0, Collections.singletonList(result), listener);
    }

    public void startSinglePlay(Cls0723PlayNode node, TDateTime startTime, TDateTime endTime, Cls0723SeekTimeBar bar, Cls0723VideoListResult result) {
        startPlay(node, startTime, endTime, bar, result, null);
    }

    /** Shows only the selected cell. */
    public void handleSinglePlay() {
        single = true;
        showPage();
    }

    /** Shows the page of cells again. */
    public void handleMultiPlay() {
        single = false;
        showPage();
    }

    /** Every player goes to its first file's start. */
    public void playFromStart() {
        for (Player player : players) {
            // A player with no spans is moved to 0 and ends up over.
            moveTo(player, player.spans.isEmpty() ? 0 : player.spans.get(0)[0]);
        }
        showTime();
    }

    /** Every player goes to the time, or to the start of its next file when none plays then. */
    public void seekTo(TDateTime time) {
        long at = millis(time.iYear, time.iMonth, time.iDay, time.iHour, time.iMinute, time.iSecond);
        for (Player player : players) {
            moveTo(player, at);
        }
        showTime();
    }

    private void moveTo(Player player, long at) {
        // Starts as over and is cleared by the first span that ends after at. With spans
        // {1000,5000} and {8000,9000}: at 3000 stays 3000, at 6000 jumps to 8000, and 9000 or
        // later leaves the player over. This relies on the spans being in time order.
        player.over = true;
        for (long[] span : player.spans) {
            if (at < span[1]) {
                player.time = Math.max(at, span[0]);
                player.over = false;
                break;
            }
        }
    }

    private void tick() {
        boolean going = false;
        for (Player player : players) {
            // Unopened or finished players don't move; pausing works by not posting the tick at
            // all.
            if (!player.playing()) {
                continue;
            }
            // One second forward; crossing a file's end lands on the next file's start.
            moveTo(player, player.time + SECOND);
            if (player.over) {
                // The recording is closed and saved as soon as its player runs out.
                stopRecord(player);
                if (stateListener != null) {
                    stateListener.onPlayOverChanged(player.index, true);
                }
            } else {
                going = true;
                if (player.recordOut != null) {
                    try {
                        // Writes one frame per play second; a write error ends the recording and
                        // saves what was written.
                        Cls0723PlayLayout.writeFrame(player.frameSize, player.recordOut, 1);
                    } catch (IOException e) {
                        stopRecord(player);
                    }
                }
            }
        }
        showTime();
        // The tick stops rescheduling itself once every player is over or unopened; setPause or
        // refreshPlayback restarts it.
        if (going) {
            handler.postDelayed(tick, SECOND);
        }
    }

    private void showTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        for (Player player : players) {
            if (player.view != null) {
                // Cell text is the name, then the offline text if the stream did not open, nothing
                // when there are no files, and otherwise the play time as HH:mm:ss.
                player.view.setText(player.node.getName() + "\n" + (player.frameSize == null ? getContext().getString(R.string.offlinetsstr0723_)
                        : player.spans.isEmpty() ? "" : format.format(new Date(player.time))));
            }
        }
        Player player = selected();
        if (player != null && seekBar != null) {
            // The bar always follows the selected player and gets its spans again on every
            // repaint.
            seekBar.setRecords(player.spans);
            seekBar.setTime(player.time);
            if (stateListener != null) {
                // Progress is the play time in whole seconds, cast to int.
                stateListener.onProgressChanged(player.index, (int) (player.time / SECOND));
            }
        }
    }

    /** Pauses or resumes every player; the wait (ms) is how long a device may take, which these don't need. */
    public void setPause(boolean pause, int waitMs) {
        // Removing first means repeated calls never leave two ticks queued.
        handler.removeCallbacks(tick);
        if (!pause) {
            handler.postDelayed(tick, SECOND);
        }
        paused = pause;
        if (stateListener != null) {
            stateListener.onPauseStateChanged(selectedIndex, pause);
        }
    }

    public void pausePlay(boolean pause, int waitMs) {
        setPause(pause, waitMs);
    }

    public void togglePlay() {
        setPause(!paused, 0);
    }

    public void togglePause() {
        togglePlay();
    }

    /** Draws the players again and, unless paused, lets play time run on. */
    @Override
    public void refreshPlayback() {
        showTime();
        // Re-applies the current pause state, which restarts the tick unless paused.
        setPause(paused, 0);
    }

    @Override
    public void refreshPlay() {
        refreshPlayback();
    }

    public void resumePlay() {
        refreshPlayback();
    }

    private void stopAll() {
        handler.removeCallbacks(tick);
        for (Player player : players) {
            stopRecord(player);
        }
    }

    private void showPage() {
        removeAllViews();
        // Page start: with 4 cells a page and selectedIndex 5, first is 4, and cells 4 to 7 are
        // shown in 2 columns. Indexes past the last player give empty black cells.
        int first = single ? selectedIndex : selectedIndex / pageNum * pageNum;
        int columns = single ? 1 : (int) Math.round(Math.sqrt(pageNum));
        for (Player player : players) {
            // Views are cleared first so that players off the page stop receiving text.
            player.view = null;
        }
        for (int row = 0; row < columns; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < columns; column++) {
                line.addView(cell(first + row * columns + column), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // Reapplies the highlight and the text to the new cells.
        select(selectedIndex);
    }

    private FrameLayout cell(int index) {
        FrameLayout frame = new FrameLayout(getContext());
        // The 1-pixel padding lets the frame's background show as a border, which select colours.
        frame.setPadding(1, 1, 1, 1);
        TextView view = new TextView(getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        frame.addView(view);
        if (index < players.length) {
            players[index].view = view;
            // Only cells that hold a player are clickable.
            frame.setOnClickListener(v -> select(index));
        }
        return frame;
    }

    private void select(int index) {
        selectedIndex = index;
        for (Player player : players) {
            // The selected cell's frame gets the primary colour and the others dark gray.
            if (player.view != null) {
                ((FrameLayout) player.view.getParent()).setBackgroundColor(player.index == index
                        ? ContextCompat.getColor(getContext(), R.color.color_ts0723_colorPrimary) : Color.DKGRAY);
            }
        }
        Player player = selected();
        if (player != null && titleView != null) {
            titleView.setText(player.node.getName());
        }
        if (player != null && stateListener != null) {
            // The listener hears of every selection, including the reselection each showPage
            // makes.
            stateListener.onChannelSelected(index);
        }
        showTime();
    }

    private Player selected() {
        // Null when there are no players or the index is out of range.
        return selectedIndex >= 0 && selectedIndex < players.length ? players[selectedIndex] : null;
    }

    public boolean getAudio() {
        return audio;
    }

    /** Turns the sound of the selected player on or off. */
    public void setIsAudio(boolean on) {
        // Only a change is reported, to both the audio and the voice callbacks; the flag is one
        // for the whole layout, not per player.
        if (audio != on) {
            audio = on;
            if (stateListener != null) {
                stateListener.onAudioStateChanged(selectedIndex, on);
                stateListener.onVoiceStateChanged(selectedIndex, on);
            }
        }
    }

    /** Starts recording the selected player into Record/ (one JPEG frame a play second), or stops it; true while recording. */
    public boolean toggleRecord() {
        Player player = selected();
        // A second call stops and saves the recording.
        if (player != null && player.recordOut != null) {
            stopRecord(player);
            return false;
        }
        if (player == null || !player.playing()) {
            ToastUtil.show(getContext(), (Integer) Cls0723PlayLayout.ERROR_NOT_PLAYING);
            return false;
        }
        try {
            // Creates a new file in the Record folder through Cls0723PlayLayout.newFile, from the
            // handle, with the .mjpg extension.
            player.recordFile = Cls0723PlayLayout.newFile(getContext(), "Record", player.handle, ".mjpg");
            player.recordOut = new FileOutputStream(player.recordFile);
        } catch (IOException e) {
            ToastUtil.show(getContext(), (Integer) Cls0723PlayLayout.ERROR_FILE);
            return false;
        }
        if (stateListener != null) {
            stateListener.onRecordStateChanged(player.index, true);
        }
        return true;
    }

    private void stopRecord(Player player) {
        if (player.recordOut == null) {
            return;
        }
        int error = 0;
        try {
            player.recordOut.close();
        } catch (IOException e) {
            // A failed close is still reported, as an error toast and to the listener with the
            // file path.
            error = Cls0723PlayLayout.ERROR_FILE;
        }
        // Cleared even when close failed, so the player no longer counts as recording.
        player.recordOut = null;
        if (stateListener != null) {
            stateListener.onRecordStateChanged(player.index, false);
        }
        // fileType 1 marks a recording; snapshot passes 0.
        saved(player, error, player.recordFile, 1);
    }

    /** Writes the selected player's frame into Snapshot/. */
    public void snapshot() {
        Player player = selected();
        if (player == null || !player.playing()) {
            ToastUtil.show(getContext(), (Integer) Cls0723PlayLayout.ERROR_NOT_PLAYING);
            return;
        }
        // The folder comes from Cls0723PlayLayout.snapshotFolder for this node.
        File file = Cls0723PlayLayout.newFile(getContext(), Cls0723PlayLayout.snapshotFolder(player.node), player.handle, ".jpg");
        int error = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            Cls0723PlayLayout.writeFrame(player.frameSize, out, 1);
        } catch (IOException e) {
            error = Cls0723PlayLayout.ERROR_FILE;
        }
        // Called with the error code on failure as well, so the listener always hears the outcome.
        saved(player, error, file, 0);
    }

    private void saved(Player player, int error, File file, int fileType) {
        if (error == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.image_tsstr0723_save_in) + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(getContext(), (Integer) error);
        }
        if (stateListener != null) {
            // The time sent is the player's play time, not the time the file was written.
            stateListener.onFileSaved(player.index, error, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(player.time)),
                    file.getAbsolutePath(), fileType);
        }
    }
}
