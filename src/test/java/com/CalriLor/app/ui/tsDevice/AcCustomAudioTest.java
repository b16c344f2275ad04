/*
 * Tests the custom alarm-audio screen against a local CloudServer stub and an in-memory Platform
 * device. setUp points the API base URL and the OSS endpoint at the stub and opens AcCustomAudio
 * for device DEV1 with its node. Tests either type text for speech synthesis or hold the talk
 * button to record a clip, then press update. An accepted upload leaves the device's key 114 value
 * describing the stored file. Whether the upload is accepted depends on whether the test has added
 * the "audio" bucket to the stub.
 */
package com.CalriLor.app.ui.tsDevice;

import static com.CalriLor.app.ui.tsDevice.AlarmSettingsTest.click;
import static com.CalriLor.app.ui.tsDevice.AlarmSettingsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.EditText;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLorLibs.entity.AuthResponse;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Device;
import com.Player.Platform;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import account.AccountApi;
import app.core.net.api.ApiConfig;
import app.oss.OssUploader;
import player.core.DeviceCommandClient;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AcCustomAudioTest {
    private final Nknet914MyApplication app = (Nknet914MyApplication) RuntimeEnvironment.getApplication();
    private CloudServer cloud;
    private Device device;
    private AcCustomAudio screen;

    @Before
    public void setUp() throws Exception {
        Platform.reset();
        // A fresh command client for each test, so device commands reach the newly reset Platform.
        Nknet914MyApplication.deviceCommandClient = new DeviceCommandClient();
        device = Platform.get().addDevice("DEV1");
        cloud = new CloudServer();
        // Registers "p1", the same id set as oss_cfg.platform_id below.
        cloud.platforms.add("p1");
        ApiConfig.server.baseUrl = cloud.url();
        // This static is cleared before the new endpoint is configured, so no value left from an
        // earlier test remains.
        OssUploader.ossClient = null;
        AccountApi.authResponse = new AuthResponse();
        AccountApi.authResponse.oss_cfg = new AuthResponse.OssCfg();
        // The endpoint is host:port with the scheme removed.
        AccountApi.authResponse.oss_cfg.end_point = cloud.url().substring("http://".length());
        AccountApi.authResponse.oss_cfg.platform_id = "p1";
        // The bucket is named here but only exists on the stub once a test adds it. That is why
        // the upload is refused in the empty-text test and accepted after buckets.add("audio").
        AccountApi.authResponse.oss_cfg.bucket = "audio";
        Platform.Node node = Platform.get().addCamera("alice", "Door", "DEV1");
        Intent intent = new Intent(app, AcCustomAudio.class).putExtra("sDevId", "DEV1").putExtra("node", new Cls0723PlayNode(node));
        screen = Robolectric.buildActivity(AcCustomAudio.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the stub server that setUp started, so each test uses its own.
        cloud.stop();
    }

    /**
     * Records a clip and then presses update, which starts the upload.
     */
    private void record() throws Exception {
        hold();
        click(screen, R.id.btn_update);
    }

    /** Holds the talk button to record a short clip. */
    private void hold() throws Exception {
        // Switches to record mode first. The 50 ms sleep between ACTION_DOWN and ACTION_UP makes
        // the hold last long enough to capture some audio.
        click(screen, R.id.rb_record);
        long now = SystemClock.uptimeMillis();
        screen.findViewById(R.id.btn_custom_talk).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(50);
        screen.findViewById(R.id.btn_custom_talk).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aHeldRecordingPlaysOnListen() throws Exception {
        List<byte[]> played = new ArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        hold();
        click(screen, R.id.btn_listen);
        // The whole cached PCM clip is written to the audio track in one buffer.
        assertEquals(new File(app.getCacheDir(), "alarm_record.pcm").length(), played.get(0).length);
    }

    @Test
    public void spokenTextIsSynthesizedAndARecordingIsUploadedAndSentToTheDevice() throws Exception {
        // Reports the speech data as installed; without this, listen and update show
        // not_support_tts, as the later test checks.
        shadowOf(screen).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        ((EditText) screen.findViewById(R.id.tv_user_define)).setText("Leave now");
        click(screen, R.id.btn_update);
        assertEquals("Leave now", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSynthesizeToFileText());

        // The bucket is created only now, so this upload is accepted and stored under
        // /audio/tmp/audio/.
        cloud.buckets.add("audio");
        record();
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        // The device's key 114 value must report type 2, the stored length, and a URL that serves
        // exactly the stored bytes.
        JSONObject value = device.get(114, 0);
        assertEquals(2, value.getIntValue("default_type"));
        byte[] stored = cloud.objects.get("/audio/tmp/audio/D01_DEV1_1_audio.g711a");
        assertEquals(stored.length, value.getLongValue("file_len"));
        try (InputStream in = new URL(value.getString("file_url")).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }
        assertEquals((byte) 0xD5, stored[0]);

        // Restore sets default_type back to 1 on the device.
        click(screen, R.id.btn_restore);
        waitFor(() -> device.get(114, 0).getIntValue("default_type") == 1);
    }

    @Test
    public void listenAndUpdateWithoutTheSpeechEngineSayItIsMissing() {
        ((EditText) screen.findViewById(R.id.tv_user_define)).setText("Leave now");
        click(screen, R.id.btn_listen);
        assertEquals(screen.getString(R.string.not_support_tts), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(screen, R.id.btn_update);
        assertEquals(screen.getString(R.string.not_support_tts), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextMissingRecordingAndRefusedUploadEachShowTheirMessage() throws Exception {
        ((EditText) screen.findViewById(R.id.tv_user_define)).setText("");
        // With empty text, update asks for input. In record mode with nothing recorded, it shows
        // the hold-to-talk hint.
        click(screen, R.id.btn_update);
        assertEquals(screen.getString(R.string.input_text), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.rb_record);
        click(screen, R.id.btn_update);
        assertEquals(screen.getString(R.string.hold_talk_tips), ShadowToast.getTextOfLatestToast());

        // The "audio" bucket was never added in this test, so the stub refuses the upload.
        record();
        waitFor(() -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
