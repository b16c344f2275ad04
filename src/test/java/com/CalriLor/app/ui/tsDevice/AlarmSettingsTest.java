/*
 * Robolectric tests that drive the multi-detector alarm settings screen and the timer, relay and
 * area screens it opens, checking both what they show and what they write back to the device.
 * setUp resets the Platform singleton and seeds an account, a camera node and a device whose key
 * 112, channel 0 holds config(2); it then logs in and reloads the app's play nodes. Each test
 * opens the screen through open(), acts on its views, then polls the device's stored JSON with
 * waitFor, because the writes land only after the main looper has run and some wall time has
 * passed. The static AcMultiAlarmSettings.currentAlarm and TokenManager.token are shared between
 * screens and are reset in setUp.
 */
package com.CalriLor.app.ui.tsDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Device;
import com.Player.Platform;
import com.alibaba.fastjson.JSONObject;
import com.common.util.AppStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import account.AccountApi;
import account.AccountCallbacks;
import common.app.core.account.auth.TokenManager;
import player.core.DeviceCommandClient;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
    /**
     * Seven identical day entries, each enabled over 0..86400 seconds; the schedule test shows End
     * 86400 displayed as "23:59".
     */
    private static final String PLAN = "{\"TimePlan\":[" + String.join(",",
            Collections.nCopies(7, "{\"Enable\":1,\"Time\":[{\"Start\":0,\"End\":86400}]}")) + "]}";
    private final Nknet914MyApplication app = (Nknet914MyApplication) RuntimeEnvironment.getApplication();
    private Device device;
    private Cls0723PlayNode node;

    /**
     * Builds the device reply with three detectors: Motion enabled at the given level, Human
     * disabled at level 3 with relay states [1,2,1], and TripWire enabled with a four-point area.
     * Coordinates use a 0..8192 scale, so 1024 and 7168 sit at one eighth and seven eighths of the
     * frame, as the area test checks.
     */
    static String config(int motionLevel) {
        return "{\"Channel\":0,\"Motion\":{\"Enable\":1,\"Level\":" + motionLevel + ",\"Timer\":" + PLAN + "},"
                + "\"Human\":{\"Enable\":0,\"Level\":3,\"Voice\":2,\"Repeater\":[1,2,1],\"Timer\":" + PLAN + "},"
                + "\"TripWire\":{\"Enable\":1,\"Timer\":" + PLAN + ",\"PicFrame\":{\"Enable\":0,\"Level\":1,\"Slip\":5,\"Type\":1,"
                + "\"Area\":{\"Count\":4,\"Direction\":1,\"Coord\":[[1024,1024],[7168,1024],[7168,7168],[1024,7168]]}}}}";
    }

    @Before
    public void setUp() {
        Platform.reset();
        Nknet914MyApplication.deviceCommandClient = new DeviceCommandClient();
        Platform.get().addAccount("alice", "secret12", "Alice");
        Platform.get().addCamera("alice", "Door", "DEV1");
        Platform.get().login("alice", "secret12");
        app.reloadPlayNodes();
        node = app.getNodeList().get(0);
        device = Platform.get().addDevice("DEV1");
        device.put(112, 0, config(2));
        // Cleared so that open() waits for this test's load rather than returning on a value left
        // by an earlier test in the same JVM.
        AcMultiAlarmSettings.currentAlarm = null;
        TokenManager.token = "tok1";
    }

    /**
     * Polls for up to 300 rounds of idle plus a 10 ms sleep, about three seconds in all, then
     * idles once more and fails the test if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles after the click so the handlers the click posted to the main looper have run before
     * the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject stored(String detector) {
        return device.get(112, 0).getJSONObject(detector);
    }

    /**
     * Builds the screen with the extras it reads from the node, then waits until the load has
     * either set currentAlarm or found no stored config; a test that presets currentAlarm makes
     * this wait return at once.
     */
    private AcMultiAlarmSettings open() throws InterruptedException {
        Intent intent = new Intent(app, AcMultiAlarmSettings.class).putExtra("currentId", node.getConnParams())
                .putExtra("sDevId", "DEV1").putExtra("dwNodeId", node.getNodeId()).putExtra("deviceName", "Door");
        AcMultiAlarmSettings screen = Robolectric.buildActivity(AcMultiAlarmSettings.class, intent).setup().get();
        waitFor(() -> AcMultiAlarmSettings.currentAlarm != null || device.get(112, 0) == null);
        return screen;
    }

    /**
     * Consumes the next started intent, checks that it targets type, and builds that screen from
     * it, so the extras reach it exactly as the launch put them.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void loadShowsDetectorsAndEachSwitchWritesTheConfiguration() throws Exception {
        AcMultiAlarmSettings screen = open();
        assertTrue(checked(screen, R.id.tsid0723_toggle_action_switch));
        // Motion level 2 shows as "Low" and Human's level 3 as "Medium"; level 4 shows as "High"
        // in the sensitivity test.
        assertEquals("Low", text(screen, R.id.tv_motion_level));
        assertFalse(checked(screen, R.id.tsid0723_toggle_human_motion_switch));
        assertEquals("Medium", text(screen, R.id.tv_human_motion_level));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_human_motion_voice).getVisibility());
        assertEquals("5", text(screen, R.id.tv_move_distance));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_video_hide).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_video_loss).getVisibility());

        click(screen, R.id.tsid0723_toggle_action_switch);
        // Turning Motion off writes the whole config back: Human's level 3 is still there
        // afterwards.
        waitFor(() -> stored("Motion").getIntValue("Enable") == 0);
        assertEquals(3, stored("Human").getIntValue("Level"));
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        // With the device offline the next write fails, and the screen reports it with a failure
        // toast instead of the saved text.
        device.online = false;
        click(screen, R.id.tsid0723_toggle_human_motion_switch);
        waitFor(() -> "Saving failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void levelZeroFromTheDeviceLeavesItsTextEmpty() throws Exception {
        // A Motion level of 0 yields an empty label, while Human's level is unaffected.
        device.put(112, 0, config(0));
        AcMultiAlarmSettings screen = open();
        assertEquals("", text(screen, R.id.tv_motion_level));
        assertEquals("Medium", text(screen, R.id.tv_human_motion_level));
    }

    @Test
    public void failedLoadShowsNothingAndSendsNothing() throws Exception {
        // The stored "null" gives an empty read, so the preset currentAlarm must be cleared by the
        // failed load, which the wait below checks.
        device.put(112, 0, "null");
        AcMultiAlarmSettings.currentAlarm = new com.CalriLor.app.json.MultiChannelAlarm();
        AcMultiAlarmSettings screen = open();
        waitFor(() -> AcMultiAlarmSettings.currentAlarm == null);
        assertFalse(checked(screen, R.id.tsid0723_toggle_action_switch));
        click(screen, R.id.tsid0723_toggle_action_switch);
        // Gives any write time to land; the stored value still being null shows that the switch
        // sent nothing.
        Thread.sleep(100);
        assertNull(device.get(112, 0));
        // The timer screen opens even without a loaded config.
        click(screen, R.id.ll_motion_timer);
        assertNotNull(next(screen, AcAlarmTimer.class));
    }

    @Test
    public void sensitivityChosenInTheListIsWritten() throws Exception {
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_motion_level);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The sensitivity list is started for a result with request code 111.
        assertEquals(111, request.requestCode);
        Nknet914AcAlarmMotionDetect picker = Robolectric.buildActivity(Nknet914AcAlarmMotionDetect.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.tsid0723_list);
        // Position 3 is written as Level 4 and then shown as "High".
        shadowOf(list).performItemClick(3);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the screen by hand through receiveResult.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> stored("Motion").getIntValue("Level") == 4);
        assertEquals("High", text(screen, R.id.tv_motion_level));
    }

    @Test
    public void tripWireTypeTwoOpensTheAreaAndDistanceIsWritten() throws Exception {
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_alarm_type);
        // Item 1 of the type dialog stores Type 2, sets the label and opens the area screen
        // straight away.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(AcDrawArea.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Entering the area", text(screen, R.id.tv_alarm_type));

        click(screen, R.id.ll_move_distance);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_seek)).setProgress(30);
        // The bar was set to progress 30, and it is stored as Slip 31, one more than the bar
        // position.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored("TripWire").getJSONObject("PicFrame").getIntValue("Slip") == 31);
        assertEquals(2, stored("TripWire").getJSONObject("PicFrame").getIntValue("Type"));
    }

    /** Signs in as the app does, from this phone. */
    private static void signIn() {
        // Both callbacks are empty, so a failed sign-in goes unnoticed here and surfaces only in
        // later assertions.
        AccountApi.login(null, 0, "alice", "secret12", "", "", 0, "phone1", new AccountCallbacks.ResponseListener<Integer, Integer>() {
            public void onSuccess(Integer data) {
            }

            public void onFailure(Integer error) {
            }
        });
        // Runs the callbacks the login posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPushTurnsOnAndFlipsBackWhenThePlatformRefuses() throws Exception {
        signIn();
        AcMultiAlarmSettings screen = open();
        assertFalse(checked(screen, R.id.tsid0723_toggle_notify));
        // Turning push on registers the current token in the platform's alarm settings for DEV1.
        click(screen, R.id.tsid0723_toggle_notify);
        assertTrue(checked(screen, R.id.tsid0723_toggle_notify));
        assertEquals(TokenManager.getToken(), Platform.get().queryAlarmSettings("DEV1").b.devs[0].push_tokens[0]);

        // After logout the turn-off request fails, so the switch flips back to on and a failure
        // toast shows.
        Platform.get().logout();
        click(screen, R.id.tsid0723_toggle_notify);
        assertTrue(checked(screen, R.id.tsid0723_toggle_notify));
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());

        signIn();
        // After signing in again, a fresh screen reads the push state back as on.
        assertTrue(checked(open(), R.id.tsid0723_toggle_notify));
        // With notifications blocked for the app, opening the screen starts the system
        // notification settings and shows push as off.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AcMultiAlarmSettings blocked = open();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(blocked).getNextStartedActivity().getAction());
        assertFalse(checked(blocked, R.id.tsid0723_toggle_notify));
    }

    @Test
    public void scheduleSavesThePlanAndClosesOnTheDevicesOk() throws Exception {
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_motion_timer);
        AcAlarmTimer timer = next(screen, AcAlarmTimer.class);
        // The stored End of 86400 is displayed as "23:59".
        assertEquals("23:59", text(timer, R.id.tv_end0));
        assertTrue(checked(timer, R.id.tsid0723_toggle_action_switch2));
        // Toggling day 2's switch is saved as Enable 2, while untouched day 1 keeps 1.
        click(timer, R.id.tsid0723_toggle_action_switch2);

        // The first save fails while offline, showing the connect-fail toast and keeping the
        // screen open; the retry online closes it.
        device.online = false;
        click(timer, R.id.tsid0723_btn_save);
        waitFor(() -> timer.getString(R.string.tsstr0723_connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        device.online = true;
        click(timer, R.id.tsid0723_btn_save);
        waitFor(timer::isFinishing);
        JSONObject plans = stored("Motion").getJSONObject("Timer");
        assertEquals(2, plans.getJSONArray("TimePlan").getJSONObject(2).getIntValue("Enable"));
        assertEquals(1, plans.getJSONArray("TimePlan").getJSONObject(1).getIntValue("Enable"));
    }

    @Test
    public void timesSetForOneDayAreCopiedToTheTickedDays() throws Exception {
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_human_motion_timer);
        AcAlarmTimer timer = next(screen, AcAlarmTimer.class);
        // Editing row 1 with day 4 ticked copies the range to row 4, updates row 1's end and
        // leaves row 2 at "00:00".
        click(timer, R.id.tv_start1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker start = dialog.findViewById(R.id.tsid0723_tp_start);
        start.setCurrentHour(8);
        start.setCurrentMinute(30);
        ((TimePicker) dialog.findViewById(R.id.tsid0723_tp_end)).setCurrentHour(17);
        ((TimePicker) dialog.findViewById(R.id.tsid0723_tp_end)).setCurrentMinute(0);
        ((CheckBox) dialog.findViewById(R.id.ck_week4)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:30", text(timer, R.id.tv_start4));
        assertEquals("17:00", text(timer, R.id.tv_end1));
        assertEquals("00:00", text(timer, R.id.tv_start2));
        click(timer, R.id.tsid0723_btn_save);
        waitFor(timer::isFinishing);
        JSONObject plan4 = stored("Human").getJSONObject("Timer").getJSONArray("TimePlan").getJSONObject(4);
        // A start of 08:30 is stored as 8*3600 + 30*60 = 30600 seconds.
        assertEquals(8 * 3600 + 30 * 60, plan4.getJSONArray("Time").getJSONObject(0).getIntValue("Start"));
        // An end of 17:00 is stored with 59 seconds added: 17*3600 + 59 = 61259.
        assertEquals(17 * 3600 + 59, plan4.getJSONArray("Time").getJSONObject(0).getIntValue("End"));
        assertEquals(0, stored("Human").getJSONObject("Timer").getJSONArray("TimePlan").getJSONObject(0)
                .getJSONArray("Time").getJSONObject(0).getIntValue("Start"));
    }

    @Test
    public void relaySwitchesAreSaved() throws Exception {
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_human_motion_relay);
        AcAlarmRepeater relay = next(screen, AcAlarmRepeater.class);
        // Relay state 1 shows as on and state 2 as off; switching relay 1 on saves [1,1,1].
        assertTrue(checked(relay, R.id.tsid0723_toggle_action_switch0));
        assertFalse(checked(relay, R.id.tsid0723_toggle_action_switch1));
        click(relay, R.id.tsid0723_toggle_action_switch1);
        click(relay, R.id.tsid0723_btn_save);
        waitFor(relay::isFinishing);
        assertEquals("[1,1,1]", stored("Human").getJSONArray("Repeater").toJSONString());
    }

    @Test
    public void areaIsDrawnOverTheSnapshotAndSaved() throws Exception {
        // A snapshot named after the device and channel, placed under the parent node's snapshot
        // folder, gives the area screen a background; mkdirs returning true requires the folder to
        // be new.
        File dir = new File(AppStorage.getSnapshotDir() + node.getParentId());
        assertTrue(dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Door_DevChNo=0.png"))) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AcMultiAlarmSettings screen = open();
        click(screen, R.id.ll_alarm_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AcDrawArea area = next(screen, AcDrawArea.class);
        // Advances the clock by 200 ms so the background load and the view layout finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertNotNull(area.drawAreaBackground.getDrawable());
        float width = area.drawAreaView.getWidth();
        // Vertex 1 sits at device x 7168 on the 8192 scale, so its view x is 7168 * width / 8192,
        // seven eighths of the width.
        assertEquals(7168 * width / 8192, area.drawAreaView.getVertices().get(1).x, 0.01);
        click(area, R.id.tsid0723_btn_restore);
        // Restore moves the vertex to three quarters of the width; restore1 puts back the value
        // loaded from the device.
        assertEquals(width * 3 / 4, area.drawAreaView.getVertices().get(1).x, 0.01);
        click(area, R.id.tsid0723_btn_restore1);
        assertEquals(7168 * width / 8192, area.drawAreaView.getVertices().get(1).x, 0.01);
        click(area, R.id.tsid0723_btn_direction);
        // Direction item 2 is stored as Direction 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(area, R.id.tsid0723_btn_save);
        waitFor(area::isFinishing);
        JSONObject stored = stored("TripWire").getJSONObject("PicFrame");
        assertEquals(2, stored.getIntValue("Type"));
        assertEquals(3, stored.getJSONObject("Area").getIntValue("Direction"));
        // Converting view pixels back to device units can round, so the corner is compared within
        // 1.
        assertEquals(7168, stored.getJSONObject("Area").getJSONArray("Coord").getJSONArray(2).getIntValue(0), 1);
    }
}
