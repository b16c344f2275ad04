/*
 * Lays out a node list's players in a square grid of cells, one page at a time, and moves each
 * visible player through stopped, connecting, playing or failed. showPage builds the cells, stops
 * the players that fall off the page, selects a cell and calls resumePlay. resumePlay's play posts
 * the stream opening to the main-thread handler. Once a stream opens, queryFeatures fetches the
 * device's abilities and switches through custom commands, and reportFeatures passes them to the
 * listener. Every action on the selected cell goes through selected(), so initPlay must run first;
 * snapshots and recordings share newFile and writeFrame.
 */
package com.CalriLorLibs.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import account.AccountApi;
import common.core.ui.ToastUtil;
import player.core.DeviceCommandClient;
import player.core.storage.StorageUtil;
import sdk.base.play.OnCaptureListener;
import sdk.base.play.OnSelectChangeListener;
import sdk.base.play.OnStateChangeListener;

/**
 * Live view's player grid. It shows the nodes' channels page by page (1, 4, 9 or 16 cells), plays
 * the visible ones from their devices through the app's device client and acts on the selected
 * cell: stream, audio, recording, snapshot, talk, PTZ and the device's privacy mode, siren and
 * lamp. The devices send blank frames, so a cell is a black picture with the channel's name, and
 * snapshots and recordings are those frames written as JPEG files under the app's storage.
 */
public class Cls0723PlayLayout extends LinearLayout {
    /**
     * The values a Player's state takes: play sets CONNECTING and later PLAYING or FAILED, and
     * stop sets STOPPED. Each change reaches onPlayStateChanged through fireState.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_FAILED = 3;
    /** Error codes: nothing plays in the selected cell, a file could not be written, device not reached. */
    public static final int ERROR_NOT_PLAYING = -1;
    public static final int ERROR_FILE = -2;
    /**
     * Also printed after the node's name in a failed cell's label, and passed with that name when
     * an opening fails.
     */
    public static final int ERROR_OFFLINE = -112;
    /** The custom-command operations the player sends (Request_Type 0 get, 1 set). */
    public static final int OP_ABILITY = 109;
    public static final int OP_PRIVACY = 120;
    public static final int OP_ALERTER = 121;
    public static final int OP_LIGHT = 122;

    /**
     * Empty until initPlay. A player's position in this array equals its index, and the cell at
     * position p on page n shows players[n * pageNum + p].
     */
    public Player[] players = new Player[0];
    /**
     * Can point past the last player, because clicking an empty cell selects it; selected() then
     * returns null and the actions do nothing.
     */
    public int selectedIndex;
    /** The page size that setOnePageNum chose last (setOnePageOneNum does not change it). */
    public int lastPageNum = 1;
    public boolean isTallLayout;
    /**
     * Cells per page, which must be positive. showPage draws round(sqrt(pageNum)) rows and
     * columns, so 1, 4, 9 and 16 give full squares.
     */
    private int pageNum = 1;
    /**
     * Zero-based index of the page shown; its first cell is page * pageNum.
     */
    private int page;
    private boolean canScroll = true;
    private boolean land;
    private int subTransmit;
    private Activity activity;
    /**
     * The stream openings, capture callbacks and recording frames all run through this main-thread
     * handler, in the order they were posted and after the current call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every cell, so a horizontal fling anywhere on the grid turns the page.
     */
    private final GestureDetector gestureDetector;
    private OnSelectChangeListener selectChangeListener;
    private OnStateChangeListener stateListener;
    private OnSelectNumListener selectNumListener;

    public interface OnSelectNumListener {
        void onCancel();

        void onSelectNum(int num);
    }

    /** One node's player; handle is the node's connParams, by which the device client reaches it. */
    public class Player {
        public final Cls0723PlayNode node;
        public final String deviceId;
        public final String handle;
        final int index;
        /**
         * One of the STATE_ values; play and stop are the only code that changes it.
         */
        int state;
        int streamType;
        /**
         * The {width, height} that openStream returned; null until a stream opens or when it
         * fails. writeFrame reads its two entries.
         */
        int[] frameSize;
        boolean audio;
        File recordFile;
        /**
         * Non-null exactly while the player records; stop, toggleRecord and the recording loop
         * test it.
         */
        OutputStream recordOut;
        /**
         * These four stay null until queryFeatures runs after a successful opening, and also stay
         * null for any feature the device refused.
         */
        Cls0723DevAbilityLevel ability;
        DevPrivacy privacy;
        DevAlerter alerter;
        DevLightSwitch light;
        /**
         * The label of the player's cell; cell() replaces it each time a page holding the player
         * is built.
         */
        TextView view;

        Player(int index, Cls0723PlayNode node, int streamType) {
            this.index = index;
            this.node = node;
            this.deviceId = node.getDevId();
            this.handle = node.getConnParams();
            this.streamType = streamType;
        }

        public DevPrivacy getDevPrivacy() {
            return privacy;
        }

        public DevAlerter getDevAlerter() {
            return alerter;
        }

        public DevLightSwitch getDevLightSwitch() {
            return light;
        }
    }

    public Cls0723PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when its horizontal travel is at least a quarter of the
                // grid's width (270 px on a 1080 px grid). It is ignored when the down event is
                // missing or scrolling is turned off.
                if (!canScroll || e1 == null || Math.abs(e2.getX() - e1.getX()) < getWidth() / 4f) {
                    return false;
                }
                // Ending left of the start moves to the next page, and ending right of it moves to
                // the previous one.
                int next = page + (e2.getX() < e1.getX() ? 1 : -1);
                if (next < 0 || next >= pageCount()) {
                    return false;
                }
                // Selects the new page's first cell; with pageNum 4, going to page 2 selects cell
                // 8.
                showPage(next, next * pageNum);
                return true;
            }
        });
    }

    private DeviceCommandClient client() {
        return Nknet914MyApplication.deviceCommandClient;
    }

    /** Takes the nodes to play; streamMode -1 opens each with the stream that playConfig names. */
    public void initPlay(Activity activity, List<Cls0723PlayNode> nodes, int streamMode, int playConfig) {
        // Nothing is drawn or played here; a page appears only when setOnePageNum or
        // setOnePageOneNum runs showPage.
        this.activity = activity;
        players = new Player[nodes.size()];
        for (int i = 0; i < players.length; i++) {
            // Every player starts on the same stream. With streamMode -1 and playConfig 1, all of
            // them open stream 1.
            players[i] = new Player(i, nodes.get(i), streamMode >= 0 ? streamMode : playConfig);
        }
        selectedIndex = 0;
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    public void setOnSelectNumListener(OnSelectNumListener listener) {
        selectNumListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Landscape or not; the grid draws the same either way. */
    public void setLand(boolean land) {
        this.land = land;
    }

    /** How a DVR sends its sub streams (2 one device, 1 several); the simulated devices send each stream alone. */
    public void setSubTransmit(int subTransmit) {
        this.subTransmit = subTransmit;
    }

    private int pageCount() {
        // Rounds up and is never below 1, so a page exists even with no players. Ten players at 4
        // a page give (10 + 3) / 4 = 3 pages.
        return Math.max(1, (players.length + pageNum - 1) / pageNum);
    }

    /** Shows num cells a page, on the page that holds the selected cell. */
    public void setOnePageNum(int num) {
        pageNum = num;
        lastPageNum = num;
        // Keeps the selection and shows the page that contains it. With selectedIndex 5 and num 4,
        // page 1 (cells 4 to 7) is shown and cell 5 stays selected.
        showPage(selectedIndex / num, selectedIndex);
        if (selectNumListener != null) {
            selectNumListener.onSelectNum(num);
        }
    }

    /** Shows only the cell at index, full size (the page size to go back to stays lastPageNum). */
    public void setOnePageOneNum(int index) {
        // With one cell a page, the page index equals the cell index, so index serves as both.
        pageNum = 1;
        showPage(index, index);
    }

    /** Stops the players of the page shown, before the page size changes. */
    public void resetPage() {
        // The min keeps the loop inside the array on a last page that is only partly filled.
        for (int i = page * pageNum; i < Math.min(players.length, (page + 1) * pageNum); i++) {
            stop(players[i]);
        }
        if (stateListener != null) {
            stateListener.onReset();
        }
    }

    /**
     * The order matters. Off-page players stop before the grid is rebuilt; select runs once the
     * cells exist so it can colour them; resumePlay runs last, so new players already have labels
     * when they connect.
     */
    private void showPage(int newPage, int select) {
        int first = newPage * pageNum;
        for (int i = 0; i < players.length; i++) {
            // Players that are still on the new page keep running and are not reopened.
            if (i < first || i >= first + pageNum) {
                stop(players[i]);
            }
        }
        page = newPage;
        removeAllViews();
        // The same count serves for rows and columns: 16 gives 4 by 4.
        int columns = (int) Math.round(Math.sqrt(pageNum));
        for (int row = 0; row < columns; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < columns; column++) {
                // A cell is built for every position on the page, even past the last player, so
                // the grid always stays square.
                line.addView(cell(first + row * columns + column), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // A height of 0 with weight 1 gives every row an equal share of the height, just as
            // the cells share a row's width.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (stateListener != null) {
            stateListener.onSizeChanged(pageNum, page);
        }
        select(select);
        resumePlay();
    }

    private FrameLayout cell(int index) {
        FrameLayout frame = new FrameLayout(getContext());
        // The 1 px padding lets the frame's background show around the black label; select colours
        // that border to mark the selected cell.
        frame.setPadding(1, 1, 1, 1);
        TextView view = new TextView(getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        frame.addView(view);
        frame.setOnClickListener(v -> select(index));
        frame.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // A cell with no player gets no text and keeps no reference.
        if (index < players.length) {
            players[index].view = view;
            showState(players[index]);
        }
        return frame;
    }

    /** Highlights the cell; the listener hears of it only when another cell is selected. */
    private void select(int index) {
        // Worked out before selectedIndex is overwritten, so reselecting the same cell only
        // recolours the grid and refreshes the features.
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        LinearLayout line;
        for (int row = 0; row < getChildCount(); row++) {
            line = (LinearLayout) getChildAt(row);
            for (int column = 0; column < line.getChildCount(); column++) {
                // Rebuilds the cell's player index from its position. On page 1 of a 4-cell grid,
                // row 1 column 0 is 4 + 2 + 0 = 6.
                int cell = page * pageNum + row * line.getChildCount() + column;
                line.getChildAt(column).setBackgroundColor(cell == index
                        ? ContextCompat.getColor(getContext(), R.color.color_ts0723_colorPrimary) : Color.DKGRAY);
            }
        }
        if (changed && selectChangeListener != null) {
            selectChangeListener.onSelectChange(index);
        }
        // Runs even when the selection did not change, so a rebuilt page or a new opening
        // refreshes the listener's feature flags.
        reportFeatures();
    }

    private Player selected() {
        // The range check covers empty cells and an empty player array.
        return selectedIndex >= 0 && selectedIndex < players.length ? players[selectedIndex] : null;
    }

    public Cls0723PlayNode getCurrentNode() {
        Player player = selected();
        return player == null ? null : player.node;
    }

    public boolean isPlaying() {
        Player player = selected();
        return player != null && player.state == STATE_PLAYING;
    }

    /** Plays the players of the page shown that are not playing. */
    public void resumePlay() {
        for (int i = page * pageNum; i < Math.min(players.length, (page + 1) * pageNum); i++) {
            // Only stopped or failed players are started, so calling this again does not reopen a
            // player that is connecting or playing.
            if (players[i].state == STATE_STOPPED || players[i].state == STATE_FAILED) {
                play(players[i]);
            }
        }
    }

    /** Stops every player (all) or the one at index. */
    public void stopPlay(boolean all, int index) {
        for (Player player : players) {
            // Because index matches the array position, at most one player matches when all is
            // false.
            if (all || player.index == index) {
                stop(player);
            }
        }
    }

    private void play(Player player) {
        // The state changes at once and the opening waits for the handler, so the cell shows the
        // connecting label first.
        player.state = STATE_CONNECTING;
        showState(player);
        fireState(player, "", 0);
        handler.post(() -> {
            // If stop ran, or the state was already set by an earlier post, this attempt is
            // dropped. After setMediaStreamType's stop and play, the first post finds CONNECTING
            // again and opens with the new streamType, and the second post returns.
            if (player.state != STATE_CONNECTING) {
                return;
            }
            // A null frame size is the only sign of failure; no other result is read.
            player.frameSize = client().openStream(player.handle, player.streamType);
            boolean ok = player.frameSize != null;
            player.state = ok ? STATE_PLAYING : STATE_FAILED;
            if (ok) {
                // Features are fetched before the listeners hear of the connection, so onPlayReady
                // can already read them.
                queryFeatures(player);
            }
            showState(player);
            if (stateListener != null) {
                stateListener.onConnectChanged(player.index, ok);
            }
            // A failure reports the node's name with ERROR_OFFLINE; a success reports an empty
            // string and 0.
            fireState(player, ok ? "" : player.node.getName(), ok ? 0 : ERROR_OFFLINE);
            if (stateListener != null) {
                stateListener.onPlayReady(player.index, ok);
            }
            // The feature flags describe only the selected player, so other players' openings
            // leave them alone.
            if (player.index == selectedIndex) {
                reportFeatures();
            }
        });
    }

    /**
     * Ends any recording and sound first, each with its own listener call. The state event fires
     * only when the state really changes, so stopping a stopped player is silent.
     */
    private void stop(Player player) {
        if (player.recordOut != null) {
            stopRecord(player);
        }
        if (player.audio) {
            player.audio = false;
            if (stateListener != null) {
                stateListener.onAudioChanged(player.index, false);
            }
        }
        if (player.state != STATE_STOPPED) {
            player.state = STATE_STOPPED;
            fireState(player, "", 0);
        }
    }

    private void fireState(Player player, String info, int code) {
        if (stateListener != null) {
            stateListener.onPlayStateChanged(player.index, player.state, info, player.deviceId, code);
        }
    }

    private void showState(Player player) {
        if (player.view != null) {
            // A failed cell reads, for example, "Door (-112)"; every other state shows only the
            // name.
            player.view.setText(player.state == STATE_FAILED
                    ? player.node.getName() + " (" + ERROR_OFFLINE + ")" : player.node.getName());
        }
    }

    /** Asks the device what it has: abilities, privacy mode, siren and lamp. */
    private void queryFeatures(Player player) {
        // Four separate commands run one after another on the calling thread; each result is null
        // when the device lacks that feature.
        player.ability = query(player, OP_ABILITY, Cls0723DevAbilityLevel.class);
        player.privacy = query(player, OP_PRIVACY, DevPrivacy.class);
        player.alerter = query(player, OP_ALERTER, DevAlerter.class);
        player.light = query(player, OP_LIGHT, DevLightSwitch.class);
    }

    /** The device's answer to a get of the operation; null when it does not have it. */
    private <T> T query(Player player, int operation, Class<T> type) {
        return command(player, operation, 0, null, type);
    }

    /**
     * Sends {Operation, Request_Type, Value} through callCustomFunc. It returns null when ret is
     * -1 or the reply's Result is not 1; otherwise it maps the whole reply onto type. fastjson
     * leaves out null values by default, so a get sends no Value key.
     */
    private <T> T command(Player player, int operation, int requestType, JSONObject value, Class<T> type) {
        JSONObject request = new JSONObject();
        request.put("Operation", operation);
        request.put("Request_Type", requestType);
        request.put("Value", value);
        DevResponse response = client().callCustomFunc(player.handle, 66051, request.toJSONString().getBytes());
        if (response.ret == -1 || JSON.parseObject(response.responseJson).getIntValue("Result") != 1) {
            return null;
        }
        return JSON.parseObject(response.responseJson, type);
    }

    /** Tells the listener which of the features the selected device has. */
    private void reportFeatures() {
        // An empty cell, or a player that is not playing, sets all three flags to false.
        Player player = selected();
        boolean playing = player != null && player.state == STATE_PLAYING;
        if (stateListener != null) {
            // These flags tell whether the feature is offered, not whether it is switched on.
            stateListener.onPrivacyChanged(selectedIndex, playing && player.privacy != null);
            stateListener.onAlerterChanged(selectedIndex, playing && player.alerter != null);
            stateListener.onLightChanged(selectedIndex, playing && player.light != null);
        }
    }

    public Cls0723DevAbilityLevel getDevAbilityLevelInfo() {
        Player player = selected();
        return player == null ? null : player.ability;
    }

    /** Whether the selected device has the guard preset (serial 99). */
    public boolean hasGuardPoint() {
        Cls0723DevAbilityLevel level = getDevAbilityLevelInfo();
        // The guard preset counts only when the abilities were fetched, carry a value and
        // Enable_Guard is exactly 1.
        return level != null && level.getValue() != null && level.getValue().getEnable_Guard() == 1;
    }

    public int getStreamType() {
        Player player = selected();
        // -1 means no player is selected.
        return player == null ? -1 : player.streamType;
    }

    /** Plays the selected cell on another stream (0 main, 1 sub, 3 FHD). */
    public void setMediaStreamType(int streamType) {
        Player player = selected();
        if (player == null) {
            return;
        }
        // Stopping first closes any recording and sound, so play can set CONNECTING again and open
        // with the new type.
        stop(player);
        player.streamType = streamType;
        play(player);
    }

    public void toggleAudio() {
        Player player = selected();
        // Sound can be toggled only while the selected player is playing.
        if (player != null && player.state == STATE_PLAYING) {
            setIsAudio(!player.audio);
        }
    }

    /** Turns the selected cell's sound on or off; one cell is heard at a time. */
    public void setIsAudio(boolean on) {
        for (Player player : players) {
            // Only the selected player can be on, and every other player is switched off. The
            // listener hears only of players whose flag changed, so turning cell 2 on while cell 0
            // plays sound gives two calls.
            boolean audio = on && player.index == selectedIndex;
            if (player.audio != audio) {
                player.audio = audio;
                if (stateListener != null) {
                    stateListener.onAudioChanged(player.index, audio);
                }
            }
        }
    }

    /** A new file for a channel's (handle's) snapshot or recording in folder under the app's storage; playback writes there too. */
    static File newFile(Context context, String folder, String handle, String suffix) {
        File dir = new File(StorageUtil.getRootPath(context), folder);
        // The result of mkdirs is ignored. If the folder is missing, opening the file throws an
        // IOException, which the callers report as ERROR_FILE.
        dir.mkdirs();
        // The time has one-second precision, so two files for the same handle and suffix asked for
        // within a second get the same name.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // A handle "ABC:2" gives "ABC_DevChNo=2_<time>.jpg" for a snapshot.
        return new File(dir, handle.replace(":", "_DevChNo=") + "_" + time + suffix);
    }

    /** Snapshots are kept per parent node, where the detection area looks for a channel's last one. */
    static String snapshotFolder(Cls0723PlayNode node) {
        // A node whose parent id is "7" saves its snapshots in Snapshot/7.
        return "Snapshot/" + node.getParentId();
    }

    /** Writes a player's current (blank) frame of frameSize as JPEG, scaled by 1/scale. */
    static void writeFrame(int[] frameSize, OutputStream out, int scale) throws IOException {
        // Integer division: 1920 by 1080 at scale 4 gives 480 by 270.
        Bitmap frame = Bitmap.createBitmap(frameSize[0] / scale, frameSize[1] / scale, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        // A failed compress is turned into an IOException, so callers handle it like a failed
        // write.
        if (!frame.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
            throw new IOException("JPEG not written");
        }
        frame.recycle();
    }

    private void capture(String folder, int scale, OnCaptureListener listener) {
        Player player = selected();
        if (player == null || player.state != STATE_PLAYING) {
            // Results are always posted, never called directly, so the listener hears after
            // capture returns and on the main thread.
            handler.post(() -> listener.onFail(ERROR_NOT_PLAYING));
            return;
        }
        // Only the folder name "Snapshot" is mapped to the per-parent folder; any other folder is
        // used as given.
        File file = newFile(getContext(), folder.equals("Snapshot") ? snapshotFolder(player.node) : folder, player.handle, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            writeFrame(player.frameSize, out, scale);
            handler.post(() -> listener.onSuccess(file.getAbsolutePath()));
        } catch (IOException e) {
            handler.post(() -> listener.onFail(ERROR_FILE));
        }
    }

    /** A snapshot of the selected cell into Snapshot/<parent node>/ under the app's storage. */
    public void capture(OnCaptureListener listener) {
        capture("Snapshot", 1, listener);
    }

    /** A preset's thumbnail (a quarter of the frame) into PrePoint/ under the app's storage. */
    public void capturePrePoint(OnCaptureListener listener) {
        capture("PrePoint", 4, listener);
    }

    /** Starts recording the selected cell into Record/ (one JPEG frame a second), or stops it. */
    public void toggleRecord() {
        Player player = selected();
        // A second call while recording stops the recording, even if the player is no longer
        // playing.
        if (player != null && player.recordOut != null) {
            stopRecord(player);
            return;
        }
        if (player == null || player.state != STATE_PLAYING) {
            ToastUtil.show(getContext(), (Integer) ERROR_NOT_PLAYING);
            return;
        }
        try {
            // The .mjpg file is the JPEG frames written one after another into a single stream.
            player.recordFile = newFile(getContext(), "Record", player.handle, ".mjpg");
            player.recordOut = new FileOutputStream(player.recordFile);
        } catch (IOException e) {
            ToastUtil.show(getContext(), (Integer) ERROR_FILE);
            return;
        }
        if (stateListener != null) {
            stateListener.onRecordChanged(player.index, true);
        }
        // The runnable posts itself again every 1000 ms. It stops once stopRecord clears
        // recordOut, so a run that was already queued returns without writing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player.recordOut == null) {
                    return;
                }
                try {
                    writeFrame(player.frameSize, player.recordOut, 1);
                    handler.postDelayed(this, 1000);
                } catch (IOException e) {
                    // A failed write ends the recording and reports it like a manual stop.
                    stopRecord(player);
                }
            }
        });
    }

    private void stopRecord(Player player) {
        try {
            // A failed close is reported, but recordOut is still cleared, so the player counts as
            // not recording either way.
            player.recordOut.close();
        } catch (IOException e) {
            ToastUtil.show(getContext(), (Integer) ERROR_FILE);
        }
        player.recordOut = null;
        if (stateListener != null) {
            stateListener.onRecordChanged(player.index, false);
        }
        // Shows the saved file's path, with the resource text in front of it.
        Toast.makeText(getContext(), getContext().getString(R.string.image_tsstr0723_save_in) + player.recordFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /** Sends a PTZ command to the selected camera with the PTZ speed of the local settings. */
    public void ptzControl(int command, int param) {
        Player player = selected();
        if (player != null) {
            // AccountApi.ptzLength supplies the speed; nothing happens if no player is selected.
            client().ptzControl(player.handle, command, param, AccountApi.ptzLength);
        }
    }

    /** Push-to-talk pressed: opens the talk channel if needed and sends the voice. */
    public void startDirectTalk() {
        Player player = selected();
        if (player == null || player.state != STATE_PLAYING) {
            return;
        }
        // The talk channel is opened before push-to-talk starts, so the voice has a channel to go
        // through.
        setTalking(true);
        client().setPpt(player.handle, true);
    }

    /** Talk on another channel of the selected device (talkChannel 0 device, 1 radio, 2 front end). */
    public void startChannelTalk(int channel, int talkChannel) throws Exception {
        Player player = selected();
        if (player == null || player.state != STATE_PLAYING) {
            throw new IllegalStateException("not playing");
        }
        // Aims at the given channel of the same device as deviceId:channel. The selected player's
        // own handle is not used.
        String connParams = player.deviceId + ":" + channel;
        // Push-to-talk is tried only if the channel opened; either failure throws an IOException.
        if (!client().setTalk(connParams, true) || !client().setPpt(connParams, true)) {
            throw new IOException("talk channel " + talkChannel + " not opened");
        }
    }

    /** Opens or closes the selected device's talk channel. */
    public void setTalking(boolean talking) {
        Player player = selected();
        // The listener hears only when setTalk reports success.
        if (player != null && client().setTalk(player.handle, talking) && stateListener != null) {
            stateListener.onTalkChanged(player.index, talking);
        }
    }

    /** Push-to-talk released (false): the voice stops, the talk channel stays open. */
    public void setPPT(boolean speaking) {
        Player player = selected();
        if (player != null) {
            client().setPpt(player.handle, speaking);
        }
    }

    public void togglePrivacy() {
        Player player = selected();
        if (player != null && player.privacy != null) {
            JSONObject value = new JSONObject();
            // 1 - Enable flips between 0 and 1: a device reporting 1 is sent 0. The device's reply
            // replaces the cached state, and on a null reply the cache stays as it was.
            value.put("Enable", 1 - player.privacy.getValue().Enable);
            DevPrivacy privacy = command(player, OP_PRIVACY, 1, value, DevPrivacy.class);
            if (privacy != null) {
                player.privacy = privacy;
                stateListener.onPrivacyChanged(player.index, true);
            }
        }
    }

    public void toggleAlerter() {
        Player player = selected();
        if (player != null && player.alerter != null) {
            JSONObject value = new JSONObject();
            // Flips the siren the same way as privacy, and only a non-null reply updates the cache
            // and the listener.
            value.put("Enable", 1 - player.alerter.getValue().Enable);
            DevAlerter alerter = command(player, OP_ALERTER, 1, value, DevAlerter.class);
            if (alerter != null) {
                player.alerter = alerter;
                stateListener.onAlerterChanged(player.index, true);
            }
        }
    }

    /** Switches the selected device's lamp on or off, in the light mode given (0 the first). */
    public void setLightValue(int mode) {
        Player player = selected();
        if (player != null && player.light != null) {
            JSONObject value = new JSONObject();
            // LampState flips between 0 and 1 in the same way, and the requested mode goes with
            // it.
            value.put("LampState", 1 - player.light.getValue().LampState);
            value.put("Mode", mode);
            DevLightSwitch light = command(player, OP_LIGHT, 1, value, DevLightSwitch.class);
            if (light != null) {
                player.light = light;
                stateListener.onLightChanged(player.index, true);
            }
        }
    }
}
