/*
 * Plays cloud clips by downloading the whole address on a worker thread and posting the result to
 * the main thread, where state moves from LOADING to PLAYING or FAILED. Nothing is decoded: the
 * view shows its black background, a snapshot renders the view into a JPEG, and a recording writes
 * the downloaded bytes to an .mp4 file when it stops. play, release and a second startRecord each
 * end a running recording first. File names come from the play node's id and the current second.
 */
package com.CalriLor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.CalriLorLibs.play.Cls0723PlayNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.base.listener.SnapListener;
import common.sdk.media.RecordListener;
import player.core.storage.StorageUtil;

/**
 * Plays one cloud clip from its address. The clip is fetched over HTTP and kept; frames are drawn
 * blank (no decoder). A snapshot saves the current frame to the image folder; a recording saves
 * the clip's bytes received while it ran to the video folder.
 */
public class VideoLayout extends FrameLayout {
    /**
     * These are the values getState reports; PLAY_IDLE holds before any play and after release.
     */
    public static final int PLAY_IDLE = 0, PLAY_LOADING = 1, PLAY_PLAYING = 2, PLAY_FAILED = 3;
    /** onSnapStatus code when nothing is playing or the picture could not be written. */
    public static final int SNAP_FAILED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Cls0723PlayNode playNode;
    private volatile int state = PLAY_IDLE;
    /**
     * The downloaded clip; null while loading, after a failed fetch and after release.
     */
    private volatile byte[] clip;
    private String url;
    private boolean audioOn = true;
    /**
     * Non-null exactly while a recording runs, so it also serves as the recording flag.
     */
    private RecordListener recordListener;

    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayNode(Cls0723PlayNode playNode) {
        this.playNode = playNode;
    }

    public void play(String url) {
        // A recording of the previous clip is saved before the clip is cleared.
        stopRecord();
        this.url = url;
        clip = null;
        state = PLAY_LOADING;
        new Thread(() -> {
            byte[] data = fetch(url);
            handler.post(() -> {
                // The result is kept only if this address is still current. A newer play, or
                // release (which sets url to null), makes the equals check fail, and the stale
                // download is dropped.
                if (url.equals(this.url)) {
                    clip = data;
                    state = data == null ? PLAY_FAILED : PLAY_PLAYING;
                }
            });
        }).start();
    }

    private static byte[] fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The connection gets 20 s to connect and 20 s for each read; a stalled stream ends in
            // the catch with a null result.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // Any status other than 200 yields null, and play then marks the clip failed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The whole body is held in memory, so the clip's size is bounded by the heap.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int len; (len = in.read(buf)) != -1; ) {
                    out.write(buf, 0, len);
                }
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Every failure, whether a bad address, an I/O error or a timeout, collapses to null.
            return null;
        }
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public void toggleAudio() {
        // Only flips the flag; nothing in this class plays sound.
        audioOn = !audioOn;
    }

    /** Takes a snapshot of the playing clip now and tells the listener the outcome. */
    public void setSnap(SnapListener listener) {
        if (state != PLAY_PLAYING) {
            listener.onSnapStatus(SNAP_FAILED);
            return;
        }
        // The bitmap is at least 1 by 1 pixel, because createBitmap rejects a zero size, which a
        // view that has not been laid out would give.
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Renders this view, with its black background and any children, into the bitmap.
        draw(new Canvas(frame));
        File file = newFile(StorageUtil.getImageDir(getContext()), ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // Only a thrown exception reports failure; success reports the path through
            // onSnapMessage rather than onSnapStatus.
            listener.onSnapStatus(SNAP_FAILED);
            return;
        }
        listener.onSnapMessage(file.getAbsolutePath());
    }

    /** Starts recording, or stops a running one and saves it; true while a recording runs. */
    public boolean startRecord(RecordListener listener) {
        // A second call acts as stop: the running recording is saved and false is returned.
        if (recordListener != null) {
            stopRecord();
            return false;
        }
        if (state != PLAY_PLAYING) {
            // Nothing is recorded until a clip has arrived.
            return false;
        }
        recordListener = listener;
        return true;
    }

    private void stopRecord() {
        RecordListener listener = recordListener;
        if (listener == null) {
            return;
        }
        // Cleared before writing, so a failed write still ends the recording.
        recordListener = null;
        File file = newFile(StorageUtil.getVideoDir(getContext()), ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the whole clip as held now; if clip is null the write throws, and the
            // listener gets false with no path.
            out.write(clip);
        } catch (Exception e) {
            listener.onRecordStatus(false, null);
            return;
        }
        listener.onRecordStatus(true, file.getAbsolutePath());
    }

    private File newFile(File dir, String ext) {
        dir.mkdirs();
        // Without a play node the prefix is "cloud", giving a name such as cloud_ followed by 14
        // digits of local time and the extension. Two files made in the same second for the same
        // device get the same name.
        String device = playNode == null ? "cloud" : playNode.getUmid();
        return new File(dir, device + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ext);
    }

    /** Frames are blank, so there is no picture to hold or to go on with. */
    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        stopRecord();
        url = null;
        // Setting url to null also makes any pending download's result be dropped.
        clip = null;
        state = PLAY_IDLE;
    }
}
