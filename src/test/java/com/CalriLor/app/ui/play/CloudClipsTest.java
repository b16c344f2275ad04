/*
 * Tests the cloud-storage playback screen for one day's clips against a local CloudServer seeded
 * with one bucket and one object whose bytes are CLIP. open() launches the screen the way its
 * launch helper does, for CAM1 on a fixed day. It then waits until the list fills, the no-file
 * view shows, or a toast appears. The tests tap rows and check playback, recording, snapshots,
 * audio, full-screen layout, back handling and switching day through the calendar popup. Further
 * tests cover the errors for a missing video, a busy server and event data of the wrong type.
 */
package com.CalriLor.app.ui.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.VideoLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSON;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.core.net.api.ApiConfig;
import player.core.storage.StorageUtil;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudClipsTest {
    /**
     * The recording test compares the saved file byte for byte with this array, so a recording
     * must hold exactly the served object.
     */
    static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
    final Context context = RuntimeEnvironment.getApplication();
    CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        cloud.buckets.add("clips");
        cloud.objects.put("/clips/a.mp4", CLIP);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * type goes through JSON.toJSONString, so an int is written as a number and a String as a
     * quoted string. aBadAnswerShowsTheDataError relies on the string form. uid is always CAM1.
     */
    void event(String id, String time, Object type, String object, int fileType) {
        cloud.events.add(JSON.parseObject("{\"id\":\"" + id + "\",\"uid\":\"CAM1\",\"channel\":1,\"start_time\":\"" + time
                + "\",\"type\":" + JSON.toJSONString(type) + ",\"bucket\":\"clips\",\"object\":\"" + object
                + "\",\"file_type\":" + fileType + ",\"file_code\":6}"));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen as its launch does, for 5 March 2024. */
    Nknet914CloudStoragePLayActivity open() throws InterruptedException {
        Platform.Node node = new Platform.Node();
        node.sDevId = "CAM1";
        TDateTime start = new TDateTime(), end = new TDateTime();
        start.iYear = end.iYear = 2024;
        start.iMonth = end.iMonth = 3;
        start.iDay = end.iDay = 5;
        // Only the end time's hour, minute and second are set, so the range ends at 23:59:59 of
        // that day.
        end.iHour = 23;
        end.iMinute = end.iSecond = 59;
        // A plain host activity records the intent that launch() starts. That intent is then
        // replayed into buildActivity, so the screen reads the same extras the real launch writes.
        Activity host = Robolectric.setupActivity(Activity.class);
        Nknet914CloudStoragePLayActivity.launch(host, new Cls0723PlayNode(node), "CAM1", 0, start, end);
        Nknet914CloudStoragePLayActivity activity = Robolectric.buildActivity(Nknet914CloudStoragePLayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Any of the three outcomes ends the wait, so each test must itself assert which one
        // happened.
        await(() -> !activity.fileAdapter.getData().isEmpty() || activity.findViewById(R.id.ll_no_file).getVisibility() == View.VISIBLE
                || ShadowToast.getLatestToast() != null);
        return activity;
    }

    void tapRow(Nknet914CloudStoragePLayActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rpid98rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Failed taps only show a toast, so a toast also ends the wait.
        await(() -> activity.player.getState() == VideoLayout.PLAY_PLAYING || ShadowToast.getLatestToast() != null);
    }

    static void layOut(Activity activity, int width, int height) {
        View parent = activity.findViewById(R.id.cl_parent);
        // EXACTLY specs force the given size, which stands in for a portrait or a landscape
        // screen.
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
    }

    /**
     * Fails unless the directory holds exactly one file, so a second save in the same test would
     * break it.
     */
    static File only(File dir) {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void listsTheDaysClipsAndPlaysRecordsAndSnapsATappedOne() throws Exception {
        // e1 and e2 fall on 5 March and e3 on 6 March, so only two rows load. e2's type 99 is
        // expected to show the move label in the second row.
        event("e1", "2024-03-05 08:00:00", 3, "a.mp4", 1);
        event("e2", "2024-03-05 09:30:00", 99, "a.mp4", 1);
        event("e3", "2024-03-06 10:00:00", 1, "a.mp4", 1);
        Nknet914CloudStoragePLayActivity activity = open();
        // The date is shown without zero padding.
        assertEquals("2024-3-5", activity.tv_date_select.getText().toString());
        assertEquals(2, activity.fileAdapter.getData().size());
        assertEquals(context.getString(R.string.tsstr0723_alarminfo_video_cover), activity.fileAdapter.getData().get(0).alarmType);
        assertEquals(context.getString(R.string.tsstr0723_alarminfo_move), activity.fileAdapter.getData().get(1).alarmType);

        tapRow(activity, 0);
        assertEquals(VideoLayout.PLAY_PLAYING, activity.player.getState());
        // The player URL is the server URL, then the object path, then a query string.
        assertTrue(activity.player.getUrl().startsWith(cloud.url() + "/clips/a.mp4?"));

        // The first click starts recording and the second stops it, which writes the file into the
        // video directory.
        activity.btnRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnRecord.performClick();
        assertArrayEquals(CLIP, Files.readAllBytes(only(StorageUtil.getVideoDir(context)).toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tsid0723_tsid0723_btn_snap).performClick();
        File snap = only(StorageUtil.getImageDir(context));
        // The toast is the save_in prefix followed by the snapshot's full path.
        assertEquals(context.getString(R.string.image_tsstr0723_save_in) + snap.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        activity.btnAudio.performClick();
        // The player starts with audio on, so one click turns it off.
        assertFalse(activity.player.isAudioOn());
        shadowOf(Looper.getMainLooper()).idle();
        layOut(activity, 720, 1280);
        // At 720 wide the player is 405 high, which is 720 × 9 / 16, and it sits directly below
        // the title bar.
        assertEquals(405, activity.player.getHeight());
        assertEquals(activity.findViewById(R.id.tsid0723_title_layout).getBottom(), activity.player.getTop());
        activity.findViewById(R.id.tsid0723_btn_fullscreen).performClick();
        // Robolectric does not rotate by itself, so the landscape configuration is passed to
        // onConfigurationChanged by hand.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(land);
        assertTrue(activity.isFullScreen);
        assertEquals(View.GONE, activity.findViewById(R.id.tsid0723_bottom_view).getVisibility());
        layOut(activity, 1280, 720);
        // In full screen the player takes the whole 720-pixel height.
        assertEquals(720, activity.player.getHeight());
        // Back in full screen returns to portrait instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        land.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(land);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tsid0723_bottom_view).getVisibility());

        // Another day from the date popup.
        shadowOf(Looper.getMainLooper()).idle();
        activity.tv_date_select.performClick();
        MaterialCalendarView calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tsid0723_calendarView);
        // Month 2 here selects March, because e3, dated 2024-03-06, is what loads.
        calendar.onDateClicked(CalendarDay.from(2024, 2, 6), true);
        await(() -> activity.fileAdapter.getData().size() == 1);
        assertEquals("e3", activity.fileAdapter.getData().get(0).id);
        // Out of full screen, back now finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDayWithNoClipsShowsNoFile() throws Exception {
        // The only event is on 6 March, so 5 March is empty.
        event("e3", "2024-03-06 10:00:00", 1, "a.mp4", 1);
        Nknet914CloudStoragePLayActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_file).getVisibility());
        assertTrue(activity.fileAdapter.getData().isEmpty());
    }

    @Test
    public void aClipWithoutAPlayableVideoIsNotPlayed() throws Exception {
        // e1 names an object the server does not have, and e2 has file_type 2. Tapping either must
        // show no_video and leave the player idle.
        event("e1", "2024-03-05 08:00:00", 1, "missing.mp4", 1);
        event("e2", "2024-03-05 09:00:00", 1, "a.mp4", 2);
        Nknet914CloudStoragePLayActivity activity = open();
        for (int row = 0; row < 2; row++) {
            // The toast is reset so the check sees only this tap's toast.
            ShadowToast.reset();
            tapRow(activity, row);
            assertEquals(context.getString(R.string.no_video_tsstr0723_file), ShadowToast.getTextOfLatestToast());
            assertEquals(VideoLayout.PLAY_IDLE, activity.player.getState());
        }
        // With error set, the server answers with an error, and even the row that played before
        // shows no_video.
        cloud.error = "busy";
        ShadowToast.reset();
        tapRow(activity, 1);
        assertEquals(context.getString(R.string.no_video_tsstr0723_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBadAnswerShowsTheDataError() throws Exception {
        // A string alarm type is expected to be rejected: a data-error toast appears and no rows
        // load.
        event("e1", "2024-03-05 08:00:00", "motion", "a.mp4", 1);
        Nknet914CloudStoragePLayActivity activity = open();
        assertEquals(context.getString(R.string.data_tsstr0723_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.fileAdapter.getData().isEmpty());
    }
}
