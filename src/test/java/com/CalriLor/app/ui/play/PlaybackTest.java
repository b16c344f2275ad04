/*
 * Robolectric tests for the playback screens, run against an in-memory Platform that is reset for
 * each test. setUp creates an account with a camera and a two-channel DVR, logs in, reloads the
 * application's play nodes, and gives the camera two recordings and DVR channel 1 one recording,
 * all dated today. Each test starts a screen from the bare activity "from" and reads the started
 * intent back through its shadow. It then builds the target activity from that intent and polls
 * with waitFor until the fragment's querying flag drops. Only then does it assert on the seek bar,
 * toasts, layouts or saved files.
 */
package com.CalriLor.app.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914AcAddToPlay;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.Cls0723SeekTimeBar;
import com.CalriLorLibs.play.Cls0723VideoListResult;
import com.Player.Device;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.Player.Platform;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import player.core.storage.StorageUtil;
import sdk.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once per test instance so that file, time and millis all build values for the same day.
     */
    final Calendar today = Calendar.getInstance();
    Device camera;
    Activity from;

    @Before
    public void setUp() {
        // Platform.get() is shared state, so it is emptied first; the accounts and devices must
        // exist before the login below.
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        Platform.get().addCamera("alice", "Front door", "CAM1");
        Platform.get().addDvr("alice", "Garage", "DVR1", 2);
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        SdkHelper.onLoginSuccess(null);
        ((Nknet914MyApplication) app).reloadPlayNodes();
        // The camera's Device is kept because tests mark it offline or lock on it.
        camera = Platform.get().addDevice("CAM1");
        // The camera records 10:00–10:10 and 14:00–14:30 today, so a full-day search starts
        // playback at 10:00.
        camera.addRecording(0, file(10, 0, 10, 10, 0));
        camera.addRecording(0, file(14, 0, 14, 30, 1));
        Platform.get().addDevice("DVR1").addRecording(1, file(8, 0, 9, 0, 0));
        // A bare activity acts as the launcher, so its shadow queues every intent the screens
        // under test start.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a same-day recording from h1:m1 to h2:m2 with the given create mode. Calendar months
     * are zero-based, hence the +1, and seconds stay at their default.
     */
    TVideoFile file(int h1, int m1, int h2, int m2, int mode) {
        TVideoFile f = new TVideoFile();
        f.syear = f.eyear = (short) today.get(Calendar.YEAR);
        f.smonth = f.emonth = (short) (today.get(Calendar.MONTH) + 1);
        f.sday = f.eday = (byte) today.get(Calendar.DAY_OF_MONTH);
        f.shour = (byte) h1;
        f.sminute = (byte) m1;
        f.ehour = (byte) h2;
        f.eminute = (byte) m2;
        f.iCreateMode = mode;
        return f;
    }

    /**
     * Same day and month rule as file(). It is used for the 00:00:00–23:59:59 search range and for
     * seek targets.
     */
    TDateTime time(int hour, int minute, int second) {
        TDateTime t = new TDateTime();
        t.iYear = today.get(Calendar.YEAR);
        t.iMonth = today.get(Calendar.MONTH) + 1;
        t.iDay = today.get(Calendar.DAY_OF_MONTH);
        t.iHour = hour;
        t.iMinute = minute;
        t.iSecond = second;
        return t;
    }

    /**
     * Epoch milliseconds for today at hour:minute in the default time zone, with seconds and
     * milliseconds zeroed. For example, millis(10, 0) + 3000 is 10:00:03, the value the seek bar
     * reports after three seconds of play.
     */
    long millis(int hour, int minute) {
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Linear search by display name. An unknown name throws an AssertionError that carries the
     * name, so the test fails at the lookup.
     */
    Cls0723PlayNode node(String name) {
        for (Cls0723PlayNode node : ((Nknet914MyApplication) app).getPlayNodes()) {
            if (node.getName().equals(name)) {
                return node;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and draining the main looper each time, which gives
     * the condition about three seconds of wall time. The final sleep and idle run the main-thread
     * work posted just as the condition became true, before the caller asserts.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T started(Class<T> type) {
        // Takes the oldest queued intent, checks that it targets the expected class, and runs the
        // new activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the controller without waiting for the search, so the caller can drive the lifecycle
     * itself (destroy, recreate).
     */
    ActivityController<Nknet914PlayBackActivity> opened(String name) {
        Nknet914PlayBackActivity.start(from, node(name), time(0, 0, 0), time(23, 59, 59));
        return Robolectric.buildActivity(Nknet914PlayBackActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /**
     * Opens a full-day search and returns only after the first query has finished.
     */
    Nknet914PlayBackActivity playback(String name) throws InterruptedException {
        Nknet914PlayBackActivity.start(from, node(name), time(0, 0, 0), time(23, 59, 59));
        Nknet914PlayBackActivity activity = started(Nknet914PlayBackActivity.class);
        waitFor(() -> !activity.fragment.querying);
        return activity;
    }

    Cls0723PlayBackLayout layout(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void playbackScreenPlaysTheDaysRecordingsOnTheTimeBar() throws Exception {
        Nknet914PlayBackActivity activity = playback("Front door");
        Cls0723SeekTimeBar bar = activity.findViewById(R.id.id__seekbar);
        assertEquals("Front door", ((TextView) activity.findViewById(R.id.tsid0723_title)).getText().toString());
        // The date strip holds 30 tabs; the last one, index 29, is today in MM-dd form.
        assertEquals(30, activity.fragment.tabDate.getTabCount());
        assertEquals(millis(10, 0), bar.getTime());
        // Playback progress follows main-looper time, so advancing the clock by three seconds
        // moves the bar by 3000 ms.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(millis(10, 0) + 3000, bar.getTime());
        assertEquals(String.format("%02d-%02d", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
                activity.fragment.tabItems.get(29).getTabTitle());
    }

    @Test
    public void fragmentControlsPauseSoundZoomSnapshotAndRecord() throws Exception {
        Nknet914PlayBackActivity activity = playback("Front door");
        Cls0723PlayBackLayout layout = layout(activity, R.id.id__play_layout);
        Cls0723SeekTimeBar bar = activity.findViewById(R.id.id__seekbar);
        // The first click pauses playback; the bar then stays still through two seconds of looper
        // time, and the second click resumes it.
        activity.findViewById(R.id.id__btn_play).performClick();
        assertEquals("Paused", ((TextView) activity.findViewById(R.id.id__tv_play_status)).getText().toString());
        long paused = bar.getTime();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(paused, bar.getTime());
        activity.findViewById(R.id.id__btn_play).performClick();
        activity.findViewById(R.id.id__btn_voice).performClick();
        assertTrue(layout.getAudio());
        activity.findViewById(R.id.btn_add).performClick();
        // One zoom step leaves 12 hours, or 43200 seconds, visible on the bar.
        assertEquals(12 * 3600, bar.getVisibleSeconds());
        activity.findViewById(R.id.id__id__btn_snap).performClick();
        // Snapshots go under Snapshot/<parent id of the first player's node>. Exactly one file
        // must exist, and the toast must end with its path.
        File[] snaps = new File(StorageUtil.getRootPath(app), "Snapshot/" + layout.players[0].node.getParentId()).listFiles();
        assertEquals(1, snaps.length);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(snaps[0].getAbsolutePath()));
        // Record is toggled on, two seconds of looper time pass, then it is toggled off; the first
        // file in Record must not be empty.
        activity.findViewById(R.id.id__id__btn_record).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.id__id__btn_record).performClick();
        File[] records = new File(StorageUtil.getRootPath(app), "Record").listFiles();
        assertTrue(records[0].length() > 0);
    }

    /**
     * Copies the current configuration, sets landscape if landscape was requested and portrait
     * otherwise, and delivers it as a rotation would.
     */
    void turnAsRequested(Activity activity) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(config);
    }

    @Test
    public void backInFullScreenReturnsToPortraitThenCloses() throws Exception {
        Nknet914PlayBackActivity activity = playback("Front door");
        // Full screen requests landscape, and once that is applied the title bar and bottom
        // controls are gone.
        activity.binding.fullScreenButton.performClick();
        turnAsRequested(activity);
        assertEquals(View.GONE, activity.binding.titleLayout.getVisibility());
        assertEquals(View.GONE, activity.fragment.bottom_view.getVisibility());
        // The first back press in full screen only requests portrait; a second back press in
        // portrait finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        turnAsRequested(activity);
        assertEquals(View.VISIBLE, activity.binding.titleLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.fragment.bottom_view.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherDayWithNoRecordingsSaysSo() throws Exception {
        Nknet914PlayBackActivity activity = playback("Front door");
        // Lets the fragment's delayed tab selection run before another tab is clicked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ((android.view.ViewGroup) activity.fragment.tabDate.getChildAt(0)).getChildAt(28).performClick();
        waitFor(() -> !activity.fragment.querying);
        assertEquals("Front door: no recordings found", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_date_select).performClick();
        ((MaterialCalendarView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tsid0723_calendarView))
                .onDateClicked(CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)), true);
        waitFor(() -> !activity.fragment.querying);
        assertEquals(millis(10, 0), ((Cls0723SeekTimeBar) activity.findViewById(R.id.id__seekbar)).getTime());
    }

    @Test
    public void anOfflineDeviceIsReported() throws Exception {
        // An offline camera makes the search report its node as offline.
        camera.online = false;
        playback("Front door");
        assertEquals("Front door: device offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void severalNodesResultsArriveTogetherInOneMessage() throws Exception {
        // With the DVR offline, both Garage channels fail while Front door succeeds.
        Platform.get().getDevice("DVR1").online = false;
        Nknet914PlayBackActivity activity = playback("Front door");
        Nknet914RemotePlayFragment fragment = new Nknet914RemotePlayFragment(
                Arrays.asList(node("Garage-1"), node("Front door"), node("Garage-2")), time(0, 0, 0), time(23, 59, 59));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragment).commitNow();
        waitFor(() -> !fragment.querying);
        // Failures from all nodes are joined with newlines, in node order, into a single toast.
        // Only the node with results gets a player.
        assertEquals("Garage-1: device offline\nGarage-2: device offline", ShadowToast.getTextOfLatestToast());
        Cls0723PlayBackLayout layout = layout(activity, R.id.id__play_layout);
        assertEquals(1, layout.players.length);
        assertEquals("Front door", layout.players[0].node.getName());
    }

    @Test
    public void leavingWhileTheSearchRunsEndsQuietly() throws Exception {
        ActivityController<Nknet914PlayBackActivity> playback;
        ActivityController<Nknet914AcRemotePlay2> remote;
        synchronized (camera) { // holds both searches until both screens are gone
            // Both screens are destroyed while the camera lock blocks their searches, so the
            // results arrive after teardown.
            playback = opened("Front door").pause().stop().destroy();
            Nknet914AcRemotePlay2.startWithNode(from, node("Front door"));
            remote = Robolectric.buildActivity(Nknet914AcRemotePlay2.class, shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        waitFor(() -> !playback.get().fragment.querying);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // past the fragment's delayed tab selection
        // The remote screen must not create players from results that arrived after it was
        // destroyed.
        assertEquals(0, layout(remote.get(), R.id.tsid0723_play_layout).players.length);
    }

    @Test
    public void playbackIsShownAgainWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<Nknet914PlayBackActivity> controller = opened("Front door");
        waitFor(() -> !controller.get().fragment.querying);
        // recreate() swaps in a new activity instance; get() then returns that instance, which
        // must search again and show the 10:00 recording.
        controller.recreate();
        waitFor(() -> !controller.get().fragment.querying);
        assertEquals(millis(10, 0), ((Cls0723SeekTimeBar) controller.get().findViewById(R.id.id__seekbar)).getTime());
    }

    @Test
    public void remotePlay2SeeksToTheGivenTime() throws Exception {
        // 14:10 falls inside the 14:00–14:30 recording, so the bar must land exactly on that time.
        Nknet914AcRemotePlay2.startWithSeekTime(from, node("Front door"), time(14, 10, 0));
        Nknet914AcRemotePlay2 activity = started(Nknet914AcRemotePlay2.class);
        Cls0723SeekTimeBar bar = activity.findViewById(R.id.tsid0723_seekbar);
        waitFor(() -> bar.getTime() == millis(14, 10));
        assertEquals("Front door", ((TextView) activity.findViewById(R.id.tsid0723_tv_title)).getText().toString());
    }

    @Test
    public void remotePlay2WithoutRecordingsSaysNoVideoFile() throws Exception {
        // Garage-1 (channel 0) has no recordings, so the screen reports that no video file was
        // found.
        Nknet914AcRemotePlay2.startWithNode(from, node("Garage-1"));
        started(Nknet914AcRemotePlay2.class);
        waitFor(() -> "No video file".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickerReturnsChosenNodesWithRecordingsAndRemotePlay2PlaysThemAll() throws Exception {
        Nknet914AcRemotePlay2.startWithNode(from, node("Front door"));
        Nknet914AcRemotePlay2 remote = started(Nknet914AcRemotePlay2.class);
        Cls0723SeekTimeBar bar = remote.findViewById(R.id.tsid0723_seekbar);
        waitFor(() -> bar.getTime() == millis(10, 0));
        // This button opens the node picker for a result. All three listed nodes are checked, but
        // only the two that have recordings come back.
        remote.findViewById(R.id.tsid0723_menu_btn1).performClick();
        Intent request = shadowOf(remote).getNextStartedActivityForResult().intent;
        Nknet914AcAddToPlay picker = Robolectric.buildActivity(Nknet914AcAddToPlay.class, request).setup().get();
        ListView list = picker.findViewById(R.id.tsid0723_lvLive);
        assertEquals(3, list.getCount());
        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        list.setItemChecked(2, true);
        picker.findViewById(R.id.tsid0723_start_liveview).performClick();
        waitFor(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        List<Cls0723PlayNode> nodes = (List<Cls0723PlayNode>) result.getSerializableExtra("playNodes");
        assertEquals(2, nodes.size());
        // The first video-list entry carries two entries in multiData.
        assertEquals(2, ((List<Cls0723VideoListResult>) result.getSerializableExtra("videoList")).get(0).multiData.size());
        // Feeding the picker's result back makes the remote screen play both returned nodes.
        shadowOf(remote).receiveResult(request, Activity.RESULT_OK, result);
        Cls0723PlayBackLayout layout = layout(remote, R.id.tsid0723_play_layout);
        assertEquals(2, layout.players.length);
    }
}
