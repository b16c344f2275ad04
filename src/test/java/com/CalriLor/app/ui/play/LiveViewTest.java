/*
 * Tests the live-view screen against a Platform reset before each test to one signed-in account.
 * That account owns camera UMID0001, registered both as a node (camNode) and as a Device (cam).
 * cam records what the screen sends, such as PTZ commands and talk and hearing channels, and holds
 * numbered JSON configs that the screen reads when it opens. open() builds the screen from an
 * intent with a "nodes" list and advances the main looper 100 ms. menu() scrolls a bottom-menu
 * entry into view and clicks it by its MenuType. Tests cover DVR layout, config-dependent menu
 * entries, audio, capture, talk, PTZ and stored presets, data and cloud warnings, renames over
 * EventBus, and full screen.
 */
package com.CalriLor.app.ui.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914DvrSetActivity;
import com.CalriLorLibs.play.Cls0723MenuBean.MenuType;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Device;
import com.Player.Platform;
import com.Player.Source.TDateTime;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import account.AccountApi;
import sdk.SdkHelper;
import app.db.tables.PrePoint;
import app.db.tables.PrePointModelAdapter;
import core.app.common.event.NodeChangedEvent;

@RunWith(RobolectricTestRunner.class)

public class LiveViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Device cam;
    private Cls0723PlayNode camNode;

    @Before
    public void setUp() {
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        camNode = new Cls0723PlayNode(Platform.get().addCamera("alice", "Front door", "UMID0001"));
        cam = Platform.get().addDevice("UMID0001");
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        SdkHelper.onLoginSuccess(null);
        // Audio stays off unless a test turns it on. A PTZ speed of 3 is the last value of every
        // preset command below, and granting RECORD_AUDIO lets talk start without a permission
        // prompt.
        AccountApi.autoOpenAudio = false;
        AccountApi.ptzLength = 3;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private void idle() {
        // Advancing the clock by 100 ms also runs work posted with a short delay, which a plain
        // idle would skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Nknet914PlayActivity open(Intent intent) {
        Nknet914PlayActivity activity = Robolectric.buildActivity(Nknet914PlayActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Nknet914PlayActivity open(Cls0723PlayNode... nodes) {
        return open(new Intent(app, Nknet914PlayActivity.class).putExtra("nodes", new ArrayList<>(Arrays.asList(nodes))));
    }

    private void menu(Nknet914PlayActivity activity, MenuType type) {
        int position = activity.menuAdapter.getData().indexOf(activity.findMenuBean(type));
        // findViewHolderForAdapterPosition returns null for entries that are not laid out, so the
        // entry is scrolled into view first.
        activity.layoutMenu.scrollToPosition(position);
        idle();
        activity.layoutMenu.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void touch(Nknet914PlayActivity activity, int id, int action) {
        // A MotionEvent at (0, 0) carrying only the action is enough for the press and release
        // handlers these tests drive.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void click(Nknet914PlayActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Whether the button shows that drawable. */
    private boolean shows(ImageView view, int drawable) {
        // Compares the resource id the current drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void deviceListTapOpensLiveViewOfTheDvrsChannels() {
        Platform.get().addDvr("alice", "Garage", "UMID0002", 4);
        Platform.get().addDevice("UMID0002");
        Nknet914MainHomeActivity home = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) home.findViewById(R.id.tsid0723_lvLive)).performItemClick(null, 1, 1);
        Nknet914PlayActivity activity = open(shadowOf(app).getNextStartedActivity());
        // The four channels get four players laid out in two rows, and the title shows the first
        // channel.
        assertEquals(4, activity.playLayout.players.length);
        assertEquals(2, activity.playLayout.getChildCount());
        assertEquals("Garage-1", activity.title.getText().toString());
        assertTrue(activity.playLayout.isPlaying());
    }

    @Test
    public void noNodesClosesTheScreen() {
        // With no nodes extra the screen finishes itself.
        assertTrue(open().isFinishing());
    }

    @Test
    public void menuSplitsTheScreenAndHdSwitchesTheStream() {
        Platform.get().addDvr("alice", "Garage", "UMID0002", 4);
        Platform.get().addDevice("UMID0002");
        Nknet914PlayActivity activity = open(channels());
        // The HD entry's title shows the current stream, SD at first. Choosing it switches to
        // stream type 0 and the title to HD.
        assertEquals("SD", activity.findMenuBean(MenuType.HD).title);
        menu(activity, MenuType.OneScreen);
        assertEquals(1, activity.playLayout.getChildCount());
        assertTrue(activity.findMenuBean(MenuType.OneScreen).isSelected());
        menu(activity, MenuType.HD);
        assertEquals(0, activity.playLayout.getStreamType());
        assertEquals("HD", activity.findMenuBean(MenuType.HD).title);
    }

    /** The DVR's channel nodes as the platform lists them. */
    private Cls0723PlayNode[] channels() {
        List<Cls0723PlayNode> nodes = new ArrayList<>();
        for (Platform.Node node : Platform.get().queryNodes()) {
            // Only channel nodes are kept, so the DVR's device node is skipped.
            if (node.iNodeType == Platform.NODE_CHANNEL) {
                nodes.add(new Cls0723PlayNode(node));
            }
        }
        return nodes.toArray(new Cls0723PlayNode[0]);
    }

    @Test
    public void fhdOnlyWhereTheDeviceReportsSuperDefinition() {
        Nknet914PlayActivity activity = open(camNode);
        click(activity, R.id.playviewtsid0723cloud_stream);
        // FHD stays hidden until config 109 reports Enable_SuperDef 1. The config is read when the
        // screen opens, so the screen is opened again after cam.put.
        assertEquals(View.GONE, activity.tsid0723quality_fhd.getVisibility());
        cam.put(109, Device.ALL_CHANNELS, "{\"Enable_SuperDef\":1}");
        activity = open(camNode);
        click(activity, R.id.playviewtsid0723cloud_stream);
        assertEquals(View.VISIBLE, activity.tsid0723quality_fhd.getVisibility());
        menu(activity, MenuType.HD);
        assertEquals(View.VISIBLE, activity.layoutStream.getVisibility());
        // The third stream button selects stream type 3, and the HD entry's title becomes FHD.
        click(activity, R.id.tsid0723_rb_stream3);
        assertEquals(3, activity.playLayout.getStreamType());
        assertEquals("FHD", activity.findMenuBean(MenuType.HD).title);
    }

    @Test
    public void screenSplitEntriesOnlyForSeveralDevicesAndNotOverWifi() {
        // With this flag a single node gets the four-screen entry but not the nine-screen one.
        // With isWifiConnect true, even the one-screen entry is left out.
        camNode.isWKSDeviceType = 1;
        Nknet914PlayActivity activity = open(camNode);
        assertTrue(activity.findMenuBean(MenuType.FourScreen) != null);
        assertNull(activity.findMenuBean(MenuType.NineScreen));
        activity = open(new Intent(app, Nknet914PlayActivity.class).putExtra("nodes", new ArrayList<>(Arrays.asList(camNode))).putExtra("isWifiConnect", true));
        assertNull(activity.findMenuBean(MenuType.OneScreen));
    }

    @Test
    public void audioOpensByItselfWhenSetAndTogglesOff() {
        AccountApi.autoOpenAudio = true;
        Nknet914PlayActivity activity = open(camNode);
        assertTrue(shows(activity.btnAudio, R.drawable.ic_ts0723btn_voice_open_sel));
        click(activity, R.id.tsid0723_btn_audio);
        assertTrue(shows(activity.btnAudio, R.drawable.ic_ts0723btn_voice_close_nor));
    }

    @Test
    public void snapshotAndRecordingAreSavedAsFiles() {
        Nknet914PlayActivity activity = open(camNode);
        click(activity, R.id.tsid0723_tsid0723_btn_snap);
        String toast = ShadowToast.getTextOfLatestToast();
        // The prefix is ten characters long, so substring(10) is the saved file's path.
        assertTrue(toast.startsWith("Saved in: "));
        assertTrue(new File(toast.substring(10)).exists());
        click(activity, R.id.tsid0723_tsid0723_btn_record);
        assertTrue(shows(activity.btnRecord, R.drawable.ic_ts0723btn_recording));
        click(activity, R.id.tsid0723_tsid0723_btn_record);
        toast = ShadowToast.getTextOfLatestToast();
        // The stopped recording's path ends in .mjpg and the file exists.
        assertTrue(toast.endsWith(".mjpg") && new File(toast.substring(10)).exists());
    }

    @Test
    public void snapshotOfAnUnreachableDeviceShowsTheErrorCode() {
        // With the device offline, the snapshot reports error code -1 and talk refuses with
        // only_play_speak.
        cam.online = false;
        Nknet914PlayActivity activity = open(camNode);
        click(activity, R.id.tsid0723_tsid0723_btn_snap);
        assertEquals("Failed (error -1)", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tsid0723_btn_talk);
        assertEquals(app.getString(R.string.only_play_tsstr0723_speak), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void talkOpensTheChannelAndPushToTalkSendsTheVoice() throws InterruptedException {
        Nknet914PlayActivity activity = open(camNode);
        click(activity, R.id.tsid0723_btn_talk);
        // Talk opens off the main thread, so this polls up to 100 rounds for the talk panel.
        for (int i = 0; i < 100 && activity.layoutTalk.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, activity.layoutTalk.getVisibility());
        // Opening talk adds channel 0 to talking. Press and release then add and remove channel 0
        // from hearing.
        assertTrue(cam.talking.contains(0));
        touch(activity, R.id.btn_talk_press, MotionEvent.ACTION_DOWN);
        assertTrue(cam.hearing.contains(0));
        touch(activity, R.id.btn_talk_press, MotionEvent.ACTION_UP);
        assertFalse(cam.hearing.contains(0));
        click(activity, R.id.tsid0723_iv_close2);
        assertEquals(View.GONE, activity.layoutTalk.getVisibility());
    }

    @Test
    public void ptzHoldMovesAndReleaseStopsAtTheStoredSpeed() {
        Nknet914PlayActivity activity = open(camNode);
        menu(activity, MenuType.PTZ);
        activity.seekPTZ.setProgress(5);
        // Moving the speed bar stores its value under ptzLength in the account preferences.
        assertEquals(5, app.getSharedPreferences("account", 0).getInt("ptzLength", 0));
        touch(activity, R.id.tsid0723_ptz_up, MotionEvent.ACTION_DOWN);
        // Holding the button sends a command whose last value is the stored speed 5. Releasing
        // sends the same command with its second value set to 0.
        assertArrayEquals(new int[]{0, 9, 6, 5}, cam.lastPtz());
        touch(activity, R.id.tsid0723_ptz_up, MotionEvent.ACTION_UP);
        assertArrayEquals(new int[]{0, 0, 6, 5}, cam.lastPtz());
    }

    private List<PrePoint> stored() {
        // Reads the preset rows stored in the database for the camera.
        return SQLite.select().from(PrePoint.class).where(PrePointModelAdapter.devIdProperty.eq("UMID0001")).queryList();
    }

    private void slot(Nknet914PlayActivity activity, int position) {
        activity.recycler_prepoint.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void presetsSaveMoveToAndDelete() {
        Nknet914PlayActivity activity = open(camNode);
        menu(activity, MenuType.PTZ);
        click(activity, R.id.rb_menu_preset);
        // The first tap on empty slot 0 sends second value 15 and stores an image whose file
        // exists. The second tap, now on a stored slot, sends 39. In edit mode, delete sends 16
        // and clears the stored image path to "".
        slot(activity, 0);
        assertArrayEquals(new int[]{0, 15, 1, 3}, cam.lastPtz());
        assertTrue(new File(stored().get(0).getImagePath()).exists());
        slot(activity, 0);
        assertArrayEquals(new int[]{0, 39, 1, 3}, cam.lastPtz());
        click(activity, R.id.tv_preset_edit);
        slot(activity, 0);
        click(activity, R.id.tv_preset_delete);
        assertArrayEquals(new int[]{0, 16, 1, 3}, cam.lastPtz());
        assertEquals("", stored().get(0).getImagePath());
    }

    @Test
    public void presetsAreSixSlotsWithTheGuardFirstWhereTheDeviceHasIt() {
        // Enable_Guard puts a slot with serial 99 first. A stored row with serial 6 does not add a
        // slot, so six slots remain: 99 and 1 to 5.
        cam.put(109, Device.ALL_CHANNELS, "{\"Enable_Guard\":1}");
        PrePoint six = new PrePoint();
        six.setDevId("UMID0001");
        six.setSerNum(6);
        six.setImgPath("/six.jpg");
        six.save();
        Nknet914PlayActivity activity = open(camNode);
        menu(activity, MenuType.PTZ);
        click(activity, R.id.rb_menu_preset);
        List<Integer> serials = new ArrayList<>();
        for (Object point : ((com.CalriLor.app.adapter.PrePointAdapter) activity.recycler_prepoint.getAdapter()).getData()) {
            serials.add(((PrePoint) point).getSerNum());
        }
        assertEquals(Arrays.asList(99, 1, 2, 3, 4, 5), serials);
    }

    @Test
    public void privacySirenAndLampFollowTheDeviceAndToggleIt() {
        // Privacy starts off, the siren on and the lamp off. Each menu click flips the device's
        // value, giving 1, 0 and 1, and the icons follow.
        cam.put(120, Device.ALL_CHANNELS, "{\"Enable\":0}");
        cam.put(121, Device.ALL_CHANNELS, "{\"Enable\":1}");
        cam.put(122, Device.ALL_CHANNELS, "{\"LampState\":0}");
        Nknet914PlayActivity activity = open(camNode);
        assertEquals(R.drawable.privacy_off, activity.findMenuBean(MenuType.Privacy).icon);
        menu(activity, MenuType.Privacy);
        menu(activity, MenuType.Alerter);
        menu(activity, MenuType.LightLamp);
        assertEquals(1, cam.get(120, 0).getIntValue("Enable"));
        assertEquals(0, cam.get(121, 0).getIntValue("Enable"));
        assertEquals(1, cam.get(122, 0).getIntValue("LampState"));
        assertEquals(R.drawable.privacy_on, activity.findMenuBean(MenuType.Privacy).icon);
        assertEquals(R.drawable.player_device_disalarm, activity.findMenuBean(MenuType.Alerter).icon);
    }

    @Test
    public void playbackOfTodayAndSettingsOpenTheirScreens() {
        Nknet914PlayActivity activity = open(camNode);
        menu(activity, MenuType.Playback);
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Nknet914PlayBackActivity.class.getName(), playback.getComponent().getClassName());
        TDateTime end = (TDateTime) playback.getSerializableExtra("endTime");
        // Date.getDate returns the day of the month, which is compared with the end time's day.
        assertEquals(new Date().getDate(), end.iDay);
        assertEquals(23, end.iHour);
        // The playback range runs from hour 0 to hour 23 of today.
        assertEquals(0, ((TDateTime) playback.getSerializableExtra("startTime")).iHour);
        click(activity, R.id.tsid0723_btn_setting);
        assertEquals(Nknet914DvrSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lowDataShowsTheWarningThatOpensPaymentUnpaid() {
        camNode.dev_type = 2;
        // The flow info for a device of dev_type 2 expires 86400 seconds, one day, from now, and
        // the screen shows the flow_run_out warning.
        Platform.get().setFlowInfo("UMID0001", "89860001", "50", System.currentTimeMillis() / 1000 + 86400);
        Nknet914PlayActivity activity = open(camNode);
        assertEquals(View.VISIBLE, activity.tv_warning.getVisibility());
        assertEquals(app.getString(R.string.flow_run_out), activity.tv_warning.getText().toString());
        activity.tv_warning.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // Tapping the warning opens payment with the device's iccid, and that screen shows Not
        // paid.
        assertEquals("89860001", pay.getStringExtra("iccid"));
        Nknet914PayYunServiceActivity screen = Robolectric.buildActivity(Nknet914PayYunServiceActivity.class, pay).setup().get();
        assertEquals("Not paid", ((android.widget.TextView) screen.findViewById(R.id.tv_pay_state)).getText().toString());
    }

    @Test
    public void cloudWarningOnlyForPlansThatExpiredOrEndedInTheLastWeek() {
        camNode.node.supportOss = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86400000L;
        // Orders that ended ten days ago and that end tomorrow show no warning. Adding one that
        // ended three days ago brings up cloud_expired. Each open() builds a new activity, so the
        // orders are re-read.
        Platform.get().addCloudOrder("UMID0001", 1, 1, format.format(new Date(System.currentTimeMillis() - 10 * day)));
        Platform.get().addCloudOrder("UMID0001", 1, 1, format.format(new Date(System.currentTimeMillis() + day)));
        assertEquals(View.GONE, open(camNode).tv_warning.getVisibility());
        Platform.get().addCloudOrder("UMID0001", 1, 1, format.format(new Date(System.currentTimeMillis() - 3 * day)));
        assertEquals(app.getString(R.string.cloud_expired), open(camNode).tv_warning.getText().toString());
    }

    @Test
    public void aChannelRenamedInSettingsShowsItsNewName() {
        Nknet914PlayActivity activity = open(camNode);
        Platform.Node renamed = camNode.node.copy();
        renamed.sNodeName = "Back door";
        // A NodeChangedEvent for the shown node updates the title once the looper has run.
        EventBus.getDefault().post(new NodeChangedEvent(new Cls0723PlayNode(renamed)));
        idle();
        assertEquals("Back door", activity.title.getText().toString());
    }

    @Test
    public void aRenameOfAnotherChannelLeavesTheShownOne() {
        Platform.get().addDvr("alice", "Garage", "UMID0002", 4);
        Platform.get().addDevice("UMID0002");
        Cls0723PlayNode[] channels = channels();
        Nknet914PlayActivity activity = open(channels);
        ((ViewGroup) activity.playLayout.getChildAt(0)).getChildAt(1).performClick();
        Platform.Node renamed = channels[3].node.copy();
        renamed.sNodeName = "Loading bay";
        EventBus.getDefault().post(new NodeChangedEvent(new Cls0723PlayNode(renamed)));
        idle();
        assertEquals("Garage-2", activity.title.getText().toString());
    }

    @Test
    public void fullScreenAndBack() {
        Nknet914PlayActivity activity = open(camNode);
        click(activity, R.id.tsid0723_iv_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(land);
        View player = activity.findViewById(R.id.fl_play_view);
        layOut(activity, 1280, 720);
        // In landscape at 1280×720 the player fills the height, the title bar is hidden and the
        // exit button is shown.
        assertEquals(720, player.getHeight());
        assertEquals(View.GONE, activity.title_layout.getVisibility());
        assertEquals(View.VISIBLE, activity.ib_exit_full_screen.getVisibility());
        click(activity, R.id.tsid0723_ib_exit_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The current configuration is reapplied so the layout returns to portrait.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        layOut(activity, 720, 1280);
        // At 720 wide in portrait the player is 540 high, which is 720 × 3 / 4.
        assertEquals(540, player.getHeight());
    }

    private void layOut(Nknet914PlayActivity activity, int width, int height) {
        View root = activity.findViewById(R.id.cl_parent);
        // EXACTLY specs force the root to the given size, standing in for a screen of that shape.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }
}
