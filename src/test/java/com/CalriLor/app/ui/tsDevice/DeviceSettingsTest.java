/*
 * Robolectric tests for the device settings hubs, the DVR and camera screens, and the pages they
 * open: which rows show for each device's abilities, renaming, editing and deleting from the
 * device list, image, light and storage settings, firmware upgrades, sharing and 4G recharge.
 * setUp resets the Platform singleton with two accounts, a camera and a two-channel DVR,
 * initialises the app, logs alice in and reloads the play nodes; it then registers the test on the
 * default EventBus so that a NodeChangedEvent lands in changed, and tearDown unregisters it.
 * Devices answer from JSON seeded with put by operation and channel, and their emptyReplies and
 * refusing sets change those answers. Because the answers arrive asynchronously, each step is
 * followed by settle or waitFor.
 */
package com.CalriLor.app.ui.tsDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914CameraSetActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914DvrSetActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914ModifyDeviceActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.CalriLorLibs.play.DevLightConfig;
import com.CalriLorLibs.play.DevStorageManage;
import com.Player.Device;
import com.Player.Platform;
import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.core.net.api.ApiConfig;
import core.app.common.event.NodeChangedEvent;
import sdk.SdkHelper;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private final Nknet914MyApplication app = (Nknet914MyApplication) RuntimeEnvironment.getApplication();
    private Device camera;
    private Device dvr;
    /**
     * Holds the node from the last NodeChangedEvent; JUnit makes a new test instance for each
     * test, so null means no event has been posted during this test.
     */
    private Cls0723PlayNode changed;

    @Before
    public void setUp() {
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        // Bob's stored phone is the typed number with 86 in front, which is how the share test
        // finds him.
        Platform.get().addAccount("bob", "secret12", "Bob B").phone = "8613800000000";
        Platform.get().addCamera("alice", "Front door", "CAM1");
        // Two channels give the play nodes Garage-1 and Garage-2 used below.
        Platform.get().addDvr("alice", "Garage", "DVR1", 2);
        camera = Platform.get().addDevice("CAM1");
        dvr = Platform.get().addDevice("DVR1");
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        app.reloadPlayNodes();
        SdkHelper.onLoginSuccess(null);
        // The default bus is shared across tests, so the registration is undone in tearDown; a
        // leftover one would keep delivering events to an old test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNodeChanged(NodeChangedEvent event) {
        changed = event.getNode();
    }

    /**
     * Unlike settle, this stops as soon as the condition holds, after at most 150 rounds of about
     * 20 ms, and it asserts nothing, so callers check the outcome themselves.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            settle(1);
        }
    }

    /** Lets the device calls (worker threads) answer and the main thread handle the answers. */
    private static void settle(int rounds) throws InterruptedException {
        // Sleeps before idling so that worker threads can reply and the main looper then runs what
        // they posted.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Six rounds, about 120 ms, is the default pause after each step.
     */
    private static void settle() throws InterruptedException {
        settle(6);
    }

    /**
     * Returns the first play node with that name, channel nodes such as Garage-2 included, or null
     * if none matches.
     */
    private Cls0723PlayNode node(String name) {
        for (Cls0723PlayNode node : app.getPlayNodes()) {
            if (node.getName().equals(name)) {
                return node;
            }
        }
        return null;
    }

    /**
     * The same lookup on the platform side, matching sNodeName among alice's nodes.
     */
    private Platform.Node platformNode(String name) {
        for (Platform.Node node : Platform.get().getNodes("alice")) {
            if (node.sNodeName.equals(name)) {
                return node;
            }
        }
        return null;
    }

    /**
     * setup() runs the create, start and resume steps; the settle afterwards lets the screen's
     * first device queries answer before the test reads it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the click on view id started, with the extras it put. */
    private <T extends Activity> T click(Activity from, int id, Class<T> type) throws InterruptedException {
        from.findViewById(id).performClick();
        settle();
        // getNextStartedActivity removes the intent from the queue, so each click is checked
        // against its own launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private Nknet914DvrSetActivity hub(String name) throws InterruptedException {
        Intent intent = new Intent().putExtra("node", node(name));
        return start(Nknet914DvrSetActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private AlertDialog dialog() {
        // Cast to AlertDialog for list and confirm dialogs; the rename dialog is cast to
        // MaterialDialog instead.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void hubListsChannelsAndShowsTheRowsTheDeviceCanDo() throws Exception {
        // The assertions show Light_Conf being read by channel position: CH1 gets 0 and the
        // advanced row stays hidden, while CH2 gets 1 and the row shows after switching.
        dvr.put(109, Device.ALL_CHANNELS, "{\"Enable_Storage\":1,\"Picture_Ctrl\":1,\"Enable_Milti_Alarm\":1,\"Enable_Audio\":1,\"Light_Conf\":[0,1]}");
        Nknet914DvrSetActivity hub = hub("Garage");
        assertEquals("Garage", text(hub, R.id.tsid0723_title));
        assertEquals("CH1", text(hub, R.id.tv_channel));
        assertEquals("Garage-1", text(hub, R.id.tv_channel_name));
        // The rows appear only once the ability query has answered.
        waitFor(() -> shown(hub, R.id.tsid0723_ll_record_storage));
        assertTrue(shown(hub, R.id.tsid0723_ll_record_storage));
        assertTrue(shown(hub, R.id.tsid0723_ll_video_image_control));
        assertFalse(shown(hub, R.id.tsid0723_ll_video_advance_setting));
        assertFalse(shown(hub, R.id.tsid0723_ll_wifi));

        hub.findViewById(R.id.tsid0723_ll_channel).performClick();
        shadowOf(dialog()).clickOnItem(1);
        settle();
        assertEquals("CH2", text(hub, R.id.tv_channel));
        assertTrue(shown(hub, R.id.tsid0723_ll_video_advance_setting));

        AcRecordStorageManage storage = click(hub, R.id.tsid0723_ll_record_storage, AcRecordStorageManage.class);
        // The storage screen gets the device id with channel 0 in currentId, while its play node
        // is the chosen CH2 node.
        assertEquals("DVR1:0", storage.getIntent().getStringExtra("currentId"));
        assertEquals("Garage-2", storage.playNode.getName());
        assertEquals(1, storage.abilityLevel.getValue().getEnable_Storage());
        // The ability set goes along, so the custom alarm voice row shows and opens its screen.
        AcMultiAlarmSettings alarm = click(hub, R.id.tsid0723_ll_common_alarm, AcMultiAlarmSettings.class);
        assertTrue(shown(alarm, R.id.ll_define_audio));
        assertEquals("DVR1", click(alarm, R.id.ll_define_audio, AcCustomAudio.class).getIntent().getStringExtra("sDevId"));
    }

    @Test
    public void renameReachesThePlatformAndLiveViewAndAnEmptyNameIsRefused() throws Exception {
        Nknet914DvrSetActivity hub = hub("Garage");
        hub.findViewById(R.id.tsid0723_ll_modify_name).performClick();
        com.afollestad.materialdialogs.MaterialDialog rename = (com.afollestad.materialdialogs.MaterialDialog) dialog();
        // An empty name is refused with the hint toast, and no NodeChangedEvent is posted.
        rename.getInputEditText().setText("");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.sensor_tsstr0723_inputname_hint), ShadowToast.getTextOfLatestToast());
        assertNull(changed);

        hub.findViewById(R.id.tsid0723_ll_modify_name).performClick();
        rename = (com.afollestad.materialdialogs.MaterialDialog) dialog();
        // The dialog opens filled with the current channel name.
        assertEquals("Garage-1", rename.getInputEditText().getText().toString());
        rename.getInputEditText().setText("Porch");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Porch", text(hub, R.id.tv_channel_name));
        assertEquals("Porch", changed.getName());
        // The event's node id equals that of the platform node now named Porch, so the rename
        // reached the platform.
        assertEquals(changed.getNodeId(), platformNode("Porch").dwNodeId);
    }

    @Test
    public void aSharedDeviceCannotBeRenamed() throws Exception {
        // With shareTo set, the hub refuses the rename before showing any dialog. The camera
        // screen does open the dialog, but the platform answers NOT_OWNER, so the name stays
        // unchanged and no event is posted.
        platformNode("Front door").shareTo = "alice";
        app.reloadPlayNodes();
        Nknet914DvrSetActivity hub = hub("Front door");
        hub.findViewById(R.id.tsid0723_ll_modify_name).performClick();
        assertEquals(app.getString(R.string.not_support_modify), ShadowToast.getTextOfLatestToast());

        Nknet914CameraSetActivity settings = start(Nknet914CameraSetActivity.class, new Intent().putExtra("node", node("Front door")));
        settings.findViewById(R.id.tsid0723_ll_modify_name).performClick();
        com.afollestad.materialdialogs.MaterialDialog rename = (com.afollestad.materialdialogs.MaterialDialog) dialog();
        rename.getInputEditText().setText("Porch");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.tsstr0723_result_fail, Platform.NOT_OWNER), ShadowToast.getTextOfLatestToast());
        assertEquals("Front door", text(settings, R.id.tsid0723_title));
        assertEquals("Front door", platformNode("Front door").sNodeName);
        assertNull(changed);
    }

    @Test
    public void cameraSettingsFromTheDeviceListOpensItsScreens() throws Exception {
        camera.put(109, 0, "{\"Picture_Ctrl\":1,\"Lamp_Light\":1,\"Enable_Inversion\":1}");
        Nknet914MainHomeActivity home = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.tsid0723_lvLive);
        // Adapter position 0 is the camera and opens the camera settings; position 1, the DVR,
        // opens the DVR hub instead.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tsid0723_btn_device_set).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Nknet914CameraSetActivity.class.getName(), intent.getComponent().getClassName());
        Nknet914CameraSetActivity settings = start(Nknet914CameraSetActivity.class, intent);
        assertEquals("Front door", text(settings, R.id.tsid0723_title));
        assertTrue(shown(settings, R.id.tsid0723_ll_video_advance_setting));

        Nknet914AcDevImageControl image = click(settings, R.id.tsid0723_ll_video_image_control, Nknet914AcDevImageControl.class);
        assertEquals(1, image.orientationMode);
        AcDevAdvanceSettings advance = click(settings, R.id.tsid0723_ll_video_advance_setting, AcDevAdvanceSettings.class);
        assertTrue(shown(advance, R.id.tsid0723_ll_video_light_setting));
        assertEquals("CAM1:0", click(settings, R.id.tsid0723_ll_common_alarm, Nknet914AcAlertSettings.class).getIntent().getStringExtra("currentId"));
        // The plan screen receives dwNodeId as the String "0".
        assertEquals("0", click(settings, R.id.tsid0723_ll_video_plan, Nknet914VideoPlanActivity.class).getIntent().getStringExtra("dwNodeId"));

        list.getAdapter().getView(1, null, list).findViewById(R.id.tsid0723_btn_device_set).performClick();
        assertEquals(Nknet914DvrSetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editSavesTheNodeAndDeleteRemovesItAndTheListReloads() throws Exception {
        Nknet914MainHomeActivity home = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.tsid0723_lvLive);
        // Long-clicking position 1, the Garage DVR, opens its edit screen.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Nknet914ModifyDeviceActivity edit = start(Nknet914ModifyDeviceActivity.class, intent);
        assertEquals("Garage", text(edit, R.id.tsid0723_et_dev_name));

        edit.findViewById(R.id.tsid0723_tv_stream).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stream choice 1 is saved as iStreamNo 1 together with the new name and password.
        shadowOf(dialog()).clickOnItem(1);
        ((EditText) edit.findViewById(R.id.tsid0723_et_dev_name)).setText("Barn");
        ((EditText) edit.findViewById(R.id.tsid0723_et_pwd)).setText("pw1");
        edit.findViewById(R.id.tsid0723_bt_save).performClick();
        settle();
        Platform.Node saved = platformNode("Barn");
        assertEquals(1, saved.iStreamNo);
        assertEquals("pw1", saved.sPassword);
        assertTrue(edit.isFinishing());
        // The home list reloads after the save, so row 1 now shows Barn.
        assertEquals("Barn", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tsid0723_tv_device_name)).getText().toString());

        // The same intent opens a second edit screen, this time for the delete, which needs its
        // confirm button pressed.
        edit = start(Nknet914ModifyDeviceActivity.class, intent);
        edit.findViewById(R.id.tsid0723_btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // One node is left on the platform and in the home list after the delete.
        assertEquals(1, Platform.get().getNodes("alice").size());
        assertEquals(1, list.getCount());
    }

    @Test
    public void imageSwitchesLoadAndEachWritesAll() throws Exception {
        // Mirror 1 shows as the mirror switch being on, and the inversion row stays hidden.
        camera.put(0x0d, 0, "{\"Channel\":0,\"AntiFlicker\":1,\"Inversion\":0,\"PictureFlip\":0,\"Mirror\":1}");
        Intent intent = new Intent().putExtra("currentId", "CAM1:0").putExtra("dev_ch_no", 0);
        Nknet914AcDevImageControl image = start(Nknet914AcDevImageControl.class, intent);
        assertTrue(((CompoundButton) image.findViewById(R.id.tsid0723_switch_mirror_flip)).isChecked());
        assertFalse(shown(image, R.id.tsid0723_ll_inversion));

        image.findViewById(R.id.tsid0723_switch_picture_flip).performClick();
        settle();
        assertEquals(app.getString(R.string.modify_tsstr0723_success), ShadowToast.getTextOfLatestToast());
        // Flipping the picture writes the full object: PictureFlip becomes 1 while Mirror and
        // AntiFlicker keep their loaded value of 1.
        assertEquals(1, camera.get(0x0d, 0).getIntValue("PictureFlip"));
        assertEquals(1, camera.get(0x0d, 0).getIntValue("Mirror"));
        assertEquals(1, camera.get(0x0d, 0).getIntValue("AntiFlicker"));
    }

    @Test
    public void lightSettingsLoadFromTheDeviceAndSaveToIt() throws Exception {
        // Seeded on channel 1, which the hub selects as CH2 below. Night_Start 68400 seconds shows
        // as "19:00" (68400 / 3600 = 19) and Brightness 40 as "40%".
        dvr.put(DevLightConfig.OPERATION, 1, "{\"Light_Type\":2,\"Night_Start\":68400,\"Night_End\":25200,\"Brightness\":40}");
        dvr.put(109, Device.ALL_CHANNELS, "{\"Light_Conf\":[0,1]}");
        Nknet914DvrSetActivity hub = hub("Garage");
        hub.findViewById(R.id.tsid0723_ll_channel).performClick();
        shadowOf(dialog()).clickOnItem(1);
        settle();
        AcDevAdvanceSettings advance = click(hub, R.id.tsid0723_ll_video_advance_setting, AcDevAdvanceSettings.class);
        AcDevLightSettings light = click(advance, R.id.tsid0723_ll_video_light_setting, AcDevLightSettings.class);
        assertTrue(shown(light, R.id.ll_content));
        assertEquals(2, light.sp_light_panel.getSelectedItemPosition());
        assertEquals("19:00", text(light, R.id.tv_night_start_time));
        assertEquals("40%", text(light, R.id.tsid0723_tv_light_brightness));

        ((SeekBar) light.findViewById(R.id.tsid0723_seekbar_light_brightness)).setProgress(70);
        // The bar was set to 70; with enable position 1, both values are written on confirm, and
        // the loaded Light_Type 2 goes back unchanged.
        light.sp_light_enable.setSelection(1);
        light.findViewById(R.id.btn_sure).performClick();
        settle();
        assertEquals(70, dvr.get(DevLightConfig.OPERATION, 1).getIntValue("Brightness"));
        assertEquals(1, dvr.get(DevLightConfig.OPERATION, 1).getIntValue("Light_Enable"));
        assertEquals(2, dvr.get(DevLightConfig.OPERATION, 1).getIntValue("Light_Type"));
    }

    /**
     * Storage_State picks the view: 0 shows no card, 2 a card error, and 1 the details. With 250
     * of 1000 remaining the screen shows "25.0%", and Stream_Type 255 reads "Main and sub stream".
     */
    private AcRecordStorageManage storage(int state) throws InterruptedException {
        camera.put(DevStorageManage.OPERATION, 0, "{\"Enable\":1,\"Stream_Type\":255,\"Storage_Type\":0,\"Storage_State\":" + state
                + ",\"Storage_Size\":1000,\"Storage_Remain\":250}");
        return start(AcRecordStorageManage.class, new Intent().putExtra("currentId", "CAM1:0"));
    }

    @Test
    public void storageLoadsSavesAndFormatsAfterConfirm() throws Exception {
        assertEquals(app.getString(R.string.record_storage_no_sdcard), text(storage(0), R.id.tv_storage_volume_total));
        assertEquals(app.getString(R.string.record_storage_sdcard_error), text(storage(2), R.id.tv_storage_volume_total));
        AcRecordStorageManage storage = storage(1);
        assertEquals("25.0%", text(storage, R.id.tv_storage_volume_remain));
        assertEquals("Main and sub stream", text(storage, R.id.tsid0723_tv_stream));
        assertTrue(((CompoundButton) storage.findViewById(R.id.switch_record)).isChecked());

        // Ticking event recording writes Storage_Type 1 at once, without a save button.
        storage.findViewById(R.id.ck_record_event).performClick();
        settle();
        assertEquals(1, camera.get(DevStorageManage.OPERATION, 0).getIntValue("Storage_Type"));
        storage.findViewById(R.id.btn_format).performClick();
        // The format is sent only after the confirm; it sets Child 2 on the device, shows the
        // success toast and closes the screen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, camera.get(DevStorageManage.OPERATION, 0).getIntValue("Child"));
        assertEquals(app.getString(R.string.record_storage_success), ShadowToast.getTextOfLatestToast());
        assertTrue(storage.isFinishing());
    }

    @Test
    public void staticLaunchersOpenTheirScreenOnTheNodesDeviceAndChannel() throws Exception {
        Nknet914DvrSetActivity hub = hub("Garage");
        // The static launcher carries the node and its abilities, so the light page gets
        // Garage-2's connection params as tsf0723deviceId.
        AcDevAdvanceSettings.start(hub, node("Garage-2"), JSON.parseObject("{\"Value\":{\"Light_Conf\":[0,1]}}", Cls0723DevAbilityLevel.class));
        AcDevAdvanceSettings advance = start(AcDevAdvanceSettings.class, shadowOf(hub).getNextStartedActivity());
        AcDevLightSettings light = click(advance, R.id.tsid0723_ll_video_light_setting, AcDevLightSettings.class);
        assertEquals(node("Garage-2").getConnParams(), light.getIntent().getStringExtra("tsf0723deviceId"));

        // Called only to seed the camera's storage reply; the screen it returns is not used.
        storage(1);
        AcRecordStorageManage.startActivity(hub, node("Front door"));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(AcRecordStorageManage.class.getName(), intent.getComponent().getClassName());
        assertEquals("25.0%", text(start(AcRecordStorageManage.class, intent), R.id.tv_storage_volume_remain));
    }

    @Test
    public void aStorageReplyWithoutJsonShowsTheFailure() throws Exception {
        // The storage query then answers without JSON, and the failure toast shows code -1.
        camera.emptyReplies.add(DevStorageManage.OPERATION);
        storage(1);
        assertEquals(app.getString(R.string.tsstr0723_result_fail, -1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedFormatKeepsTheScreen() throws Exception {
        AcRecordStorageManage storage = storage(1);
        // A refused format shows code 0, leaves the screen open and writes no Child.
        camera.refusing.add(DevStorageManage.OPERATION);
        storage.findViewById(R.id.btn_format).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.tsstr0723_result_fail, 0), ShadowToast.getTextOfLatestToast());
        assertFalse(storage.isFinishing());
        assertFalse(camera.get(DevStorageManage.OPERATION, 0).containsKey("Child"));
    }

    @Test
    public void firmwareFromDeviceInfoChecksAndSendsTheUpgrade() throws Exception {
        // The upgrade request sends back Reserved and New_version from this reply; after the
        // confirm dialog, the screen closes.
        dvr.put(21, 0, "{\"Upgrade\":1,\"Cur_version\":\"V1.0\",\"New_version\":\"V2.0\",\"Reserved\":\"r7\"}");
        Nknet914AcDevInfoNew info = click(hub("Garage"), R.id.tsid0723_ll_dev_info, Nknet914AcDevInfoNew.class);
        assertEquals("Garage", text(info, R.id.tsid0723_tv_device));
        AcDeviceVersion version = click(info, R.id.tsid0723_ll_firmware, AcDeviceVersion.class);
        assertEquals("V1.0", text(version, R.id.tv_current));
        assertEquals("V2.0", text(version, R.id.tv_new));

        version.findViewById(R.id.tsid0723_update_version).performClick();
        settle();
        assertEquals("r7", dvr.get(22, 0).getString("Reserved"));
        assertEquals("V2.0", dvr.get(22, 0).getString("New_version"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(version.isFinishing());
    }

    @Test
    public void emptyFirmwareRepliesLeaveTheScreenWithoutAnUpgrade() throws Exception {
        // Without a version reply the update button stays hidden; with the upgrade reply empty,
        // the screen stays open after the click.
        dvr.emptyReplies.add(21);
        Intent intent = new Intent().putExtra("currentId", "DVR1:0");
        assertFalse(shown(start(AcDeviceVersion.class, intent), R.id.tsid0723_update_version));

        dvr.emptyReplies.clear();
        dvr.emptyReplies.add(22);
        dvr.put(21, 0, "{\"Upgrade\":1,\"Cur_version\":\"V1.0\",\"New_version\":\"V2.0\"}");
        AcDeviceVersion version = start(AcDeviceVersion.class, intent);
        version.findViewById(R.id.tsid0723_update_version).performClick();
        settle();
        assertFalse(version.isFinishing());
    }

    @Test
    public void shareSendsThePhoneWithItsAreaCodeAndCloses() throws Exception {
        AccountShareActivity share = click(hub("Garage"), R.id.tsid0723_ll_dev_share, AccountShareActivity.class);
        ((EditText) share.findViewById(R.id.shar_user_et)).setText("13800000000");
        share.findViewById(R.id.confirm_btn).performClick();
        settle();
        // The typed number with 86 in front matched bob, and the share holds the Garage node id.
        assertEquals("bob", Platform.get().getAccount("alice").shares.get(0).share_to);
        assertEquals(node("Garage").getNodeId(), Platform.get().getAccount("alice").shares.get(0).node_id);
        assertTrue(share.isFinishing());
    }

    @Test
    public void rechargeRowLooksTheDeviceUpInTheCloud() throws Exception {
        // The API base URL points at a local CloudServer, which is stopped in finally even when an
        // assertion fails.
        CloudServer cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        try {
            // iDevType 2 makes the recharge row look the device up in the cloud; with no cloud
            // entry for CAM1 it shows the dev_not_4G toast.
            platformNode("Front door").iDevType = 2;
            app.reloadPlayNodes();
            Nknet914DvrSetActivity hub = hub("Front door");
            hub.findViewById(R.id.tsid0723_ll_4g_recharge).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(app.getString(R.string.dev_not_4G), ShadowToast.getTextOfLatestToast());

            // attr is itself a JSON string, hence the escaped quotes; the pay screen gets the
            // iccid parsed from inside it, along with pt 105.
            cloud.devices.add(JSON.parseObject("{\"uid\":\"CAM1\",\"attr\":\"{\\\"iccid\\\":\\\"8986001\\\"}\"}"));
            hub.findViewById(R.id.tsid0723_ll_4g_recharge).performClick();
            waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
            Intent pay = shadowOf(hub).getNextStartedActivity();
            assertEquals(Nknet914PayYunServiceActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("8986001", pay.getStringExtra("iccid"));
            assertEquals(105, pay.getIntExtra("pt", 0));
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void theOtherRowsOpenTheirPagesWithTheDevice() throws Exception {
        Nknet914DvrSetActivity hub = hub("Garage");
        Activity password = click(hub, R.id.tsid0723_ll_pwd_manager, Nknet914AcDevSetPassword.class);
        assertEquals(app.getString(R.string.tsstr0723_dev_password), text(password, R.id.tsid0723_title));
        assertEquals("Garage", text(password, R.id.tsid0723_tv_device));
        assertEquals("Garage", text(click(hub, R.id.tsid0723_ll_time_set, Nknet914AcDevTimeNew.class), R.id.tsid0723_tv_device));
        // The Wi-Fi list shows the raw currentId as its device text.
        assertEquals("DVR1:0", text(start(AcApWifiList.class, new Intent().putExtra("currentId", "DVR1:0")), R.id.tsid0723_tv_device));
    }

    @Test
    public void anOldFirmwareDeviceGetsTheOldScreensAndNoAbilityQuery() throws Exception {
        // Version 500 selects the old screens: the storage row stays hidden despite
        // Enable_Storage, the plan row shows the not-supported toast, the time row opens
        // Nknet914AcDevTime and device info has no firmware row.
        dvr.version = 500;
        dvr.put(109, Device.ALL_CHANNELS, "{\"Enable_Storage\":1}");
        Nknet914DvrSetActivity hub = hub("Garage");
        assertFalse(shown(hub, R.id.tsid0723_ll_record_storage));
        hub.findViewById(R.id.tsid0723_ll_video_plan).performClick();
        settle();
        assertEquals(app.getString(R.string.dev_nottsstr0723__support), ShadowToast.getTextOfLatestToast());
        click(hub, R.id.tsid0723_ll_time_set, Nknet914AcDevTime.class);
        assertFalse(shown(click(hub, R.id.tsid0723_ll_dev_info, Nknet914AcDevInfoNew.class), R.id.tsid0723_ll_firmware));
    }

    @Test
    public void aDeviceWithoutAbilityAnswerKeepsTheRowsHidden() throws Exception {
        // With no ability reply seeded, the rows stay hidden on both screens, and the camera's
        // alarm row opens Nknet914AcAlertSettings.
        Nknet914DvrSetActivity hub = hub("Garage");
        assertFalse(shown(hub, R.id.tsid0723_ll_record_storage));
        assertFalse(shown(hub, R.id.tsid0723_ll_video_image_control));
        Nknet914CameraSetActivity settings = start(Nknet914CameraSetActivity.class, new Intent().putExtra("node", node("Front door")));
        assertFalse(shown(settings, R.id.tsid0723_ll_video_image_control));
        assertFalse(shown(settings, R.id.tsid0723_ll_video_advance_setting));
        click(settings, R.id.tsid0723_ll_common_alarm, Nknet914AcAlertSettings.class);
    }
}
