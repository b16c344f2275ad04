/*
 * Drives the add-device screens in Robolectric: choosing a device kind, preparation, Wi-Fi QR and
 * AP setup, 4G code lookup, scanning codes from pictures, LAN search with log tracing, the add
 * form and the super-password scanner. Before each test, setUp resets the Platform stub, signs a
 * test account in and initialises the application. tearDown stops the local cloud server when a
 * test started one. Navigation is checked by idling the main looper and reading the next started
 * intent. A follow-up screen is then started by hand from that intent, and background work is
 * awaited with waitFor polling.
 */
package com.CalriLor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.json.QrInfo;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914AddDeviceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914ChooseAddDevActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914ChooseAddWifiOrLineDevActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914SearchLocalDevActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914APSet2Activity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914DevPrepareActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914QRSet1Activity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914QRSet2Activity;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Device;
import com.Player.Platform;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.core.net.api.ApiConfig;
import stub.cloud.CloudServer;
import util.QrCodeUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the tests that need the 4G code lookup, which is why tearDown checks it for
     * null.
     */
    private CloudServer cloud;

    @Before
    public void setUp() {
        // The account is created before logging in with the same credentials. initApplication and
        // onLoginSuccess then run against that logged-in state.
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        Platform.get().login("alice", "secret12");
        Nknet914LaunchActivity.initApplication(app);
        sdk.SdkHelper.onLoginSuccess(null);
    }

    @After
    public void tearDown() {
        if (cloud != null) {
            cloud.stop();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners exist when this returns.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Uses an explicit intent with no extras, so each screen falls back to its defaults, for
     * example devType 0.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A scanner screen; its request for the camera permission (the host's part) is dropped. */
    private static <T extends Activity> T scanner(Class<T> type, Intent intent) {
        T activity = start(type, intent);
        // Consumes every intent the screen started during setup. After that, the next() calls in a
        // test see only intents caused by the test's own clicks.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    /**
     * Idles the main looper first so work posted by a click runs. Each call removes one intent
     * from the shadow's queue and returns null when none is left.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns null instead of throwing when nothing was started. Tests use this to assert that no
     * navigation happened.
     */
    private static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Checks up to 250 times with 20 ms sleeps, about 5 seconds in all. It idles the main looper
     * between checks so that results posted from background threads get delivered. Throws
     * AssertionError when time runs out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("timed out");
    }

    /**
     * Idling after the click lets handlers posted by the click run before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recent dialog shown by any screen. The cast fails if that dialog is not an
     * AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chooseKindLeadsToEachKindsNextStep() {
        Nknet914ChooseAddDevActivity choose = start(Nknet914ChooseAddDevActivity.class);
        click(choose, R.id.tsid0723_add_4g_dev);
        // Each kind button starts its next screen with a devType extra: 4G gives 2, double screen
        // 7, NVR 3 (straight to the add form) and outdoor 4.
        assertEquals(2, next(choose).getIntExtra("devType", 0));
        click(choose, R.id.tsid0723_add_double_screen_dev);
        assertEquals(7, next(choose).getIntExtra("devType", 0));
        click(choose, R.id.tsid0723_add_NVR_dev);
        Intent nvr = next(choose);
        assertEquals(Nknet914AddDeviceActivity.class.getName(), nvr.getComponent().getClassName());
        assertEquals(3, nvr.getIntExtra("devType", 0));
        click(choose, R.id.tsid0723_add_outdoor_dev);
        Intent outdoor = next(choose);
        assertEquals(4, outdoor.getIntExtra("devType", 0));

        // The outdoor intent, carrying devType 4, is reused as the start intent. This way the
        // wifi-or-wired screen forwards that type.
        Nknet914ChooseAddWifiOrLineDevActivity how = start(Nknet914ChooseAddWifiOrLineDevActivity.class, outdoor);
        click(how, R.id.tsid0723_add_wifi_dev);
        assertEquals(Nknet914QRSet1Activity.class.getName(), nextClass(how));
        click(how, R.id.tsid0723_add_line_dev);
        Intent search = next(how);
        assertEquals(Nknet914SearchLocalDevActivity.class.getName(), search.getComponent().getClassName());
        // The wired choice passes the outdoor type 4 on to the local search.
        assertEquals(4, search.getIntExtra("devType", 0));
    }

    @Test
    public void prepareShowsTipThenSearchesOrScans() {
        // devType 7 shows the second tip and hides the listen-fail link. Next then leads to the
        // local search with the type kept.
        Intent wired = new Intent(app, Nknet914DevPrepareActivity.class).putExtra("devType", 7);
        Nknet914DevPrepareActivity prepare = start(Nknet914DevPrepareActivity.class, wired);
        assertEquals(app.getString(R.string.dev_prepare_tsstr0723_tip2), prepare.tv_connect_net_tips.getText().toString());
        assertEquals(View.GONE, prepare.tsid0723_tv_listen_fail.getVisibility());
        click(prepare, R.id.tsid0723_tv_next);
        Intent search = next(prepare);
        assertEquals(Nknet914SearchLocalDevActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(7, search.getIntExtra("devType", 0));

        // putExtra changes wired in place and returns it, so this reuses the same intent with
        // devType overwritten to 2.
        Nknet914DevPrepareActivity fourG = start(Nknet914DevPrepareActivity.class, wired.putExtra("devType", 2));
        assertEquals(app.getString(R.string.no_sound_or_wait_net1), fourG.tsid0723_tv_listen_fail.getText().toString());
        click(fourG, R.id.tsid0723_tv_next);
        Intent scan = next(fourG);
        assertEquals(Nknet914CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // For devType 2, Next opens the capture screen with isAdd4GDev set instead of the local
        // search.
        assertTrue(scan.getBooleanExtra("isAdd4GDev", false));
    }

    @Test
    public void wifiQrSetupShowsTheNetworkAsQrCode() throws Exception {
        Nknet914QRSet1Activity wifi = start(Nknet914QRSet1Activity.class);
        click(wifi, R.id.tsid0723_bt_wifi_next);
        // An empty SSID is rejected with a toast.
        assertEquals(app.getString(R.string.tsstr0723_wifi_ssid_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) wifi.findViewById(R.id.tsid0723_et_wifi_ssid)).setText("home;net");
        ((EditText) wifi.findViewById(R.id.tsid0723_et_wifi_pwd)).setText("pw12345678");
        // The SSID contains a semicolon, which the QR payload checked below must escape.
        click(wifi, R.id.tsid0723_bt_wifi_next);

        Nknet914DevPrepareActivity prepare = start(Nknet914DevPrepareActivity.class, next(wifi));
        // The preparation GIF loads asynchronously through Glide, so the test waits for the
        // drawable before continuing.
        waitFor(() -> prepare.img_prepare.getDrawable() instanceof GifDrawable);
        click(prepare, R.id.tsid0723_tv_next);
        Nknet914QRSet2Activity qr = start(Nknet914QRSet2Activity.class, next(prepare));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.tsid0723_iv_qrcode)).getDrawable()).getBitmap();
        // The shown bitmap is saved as a PNG and decoded back. The semicolon in the SSID is
        // expected as a backslash-escaped semicolon in the WIFI payload, with T set to WPA.
        assertEquals("WIFI:T:WPA;S:home\\;net;P:pw12345678;;", QrCodeUtil.decodeFile(savePng(bitmap).getPath()).getText());
        click(qr, R.id.tsid0723_heard_bi_btn);
        assertEquals(Nknet914SearchLocalDevActivity.class.getName(), nextClass(qr));

        // The AP action path carries only the SSID. The second AP screen formats that SSID into
        // its label.
        Intent apIntent = new Intent(app, Nknet914DevPrepareActivity.class).putExtra("action", Nknet914DevPrepareActivity.AP_SET_ACTION).putExtra("wifiSSid", "home");
        Nknet914DevPrepareActivity ap = start(Nknet914DevPrepareActivity.class, apIntent);
        click(ap, R.id.tsid0723_tv_next);
        Nknet914APSet2Activity apSet = start(Nknet914APSet2Activity.class, next(ap));
        assertEquals(app.getString(R.string.tsstr0723_ap_set_wifi, "home"), ((TextView) apSet.findViewById(R.id.tsid0723_tv_ap_wifi)).getText().toString());
    }

    /**
     * Opens preparation for devType 2, clicks the given link and returns a scan result as
     * SCAN_RESULT with RESULT_OK. The tests below show that Next adds the scanned device, while
     * the listen-fail link recharges it.
     */
    private Nknet914DevPrepareActivity scan4G(int link, String code) {
        Intent intent = new Intent(app, Nknet914DevPrepareActivity.class).putExtra("devType", 2);
        Nknet914DevPrepareActivity prepare = start(Nknet914DevPrepareActivity.class, intent);
        click(prepare, link);
        shadowOf(prepare).receiveResult(next(prepare), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return prepare;
    }

    @Test
    public void fourGCodeIsLookedUpToAddOrRecharge() throws Exception {
        cloud = new CloudServer();
        // Points the API at the local stub server. baseUrl is a static field, so every test that
        // looks up codes sets it again.
        ApiConfig.server.baseUrl = cloud.url();
        // attr holds its own JSON as a string. The iccid inside it is what marks the device as 4G.
        cloud.devices.add(JSON.parseObject("{\"uid\":\"4G0001\",\"attr\":\"{\\\"iccid\\\":\\\"89860001\\\"}\"}"));

        Nknet914DevPrepareActivity add = scan4G(R.id.tsid0723_tv_next, "4G0001");
        // The one-element array lets the lambda keep the intent it polled, because a lambda may
        // capture only effectively final locals.
        Intent[] started = new Intent[1];
        // The lookup runs in the background. Polling getNextStartedActivity consumes the intent,
        // so it is saved on the same call.
        waitFor(() -> (started[0] = shadowOf(add).getNextStartedActivity()) != null);
        assertEquals(Nknet914AddDeviceActivity.class.getName(), started[0].getComponent().getClassName());
        Nknet914AddDeviceActivity addDevice = start(Nknet914AddDeviceActivity.class, started[0]);
        assertEquals("4G0001", addDevice.etUmidtsf0723.getText().toString());

        // The same code through the listen-fail link opens payment. It carries the iccid taken
        // from attr and pt 105.
        Nknet914DevPrepareActivity recharge = scan4G(R.id.tsid0723_tv_listen_fail, "4G0001");
        waitFor(() -> (started[0] = shadowOf(recharge).getNextStartedActivity()) != null);
        Intent pay = started[0];
        assertEquals(Nknet914PayYunServiceActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("89860001", pay.getStringExtra("iccid"));
        assertEquals(105, pay.getIntExtra("pt", 0));
    }

    @Test
    public void codeWithoutIccidIsNotA4GDevice() throws Exception {
        cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        // attr has no iccid, so the lookup ends with the dev_not_4G toast and no screen is
        // started.
        cloud.devices.add(JSON.parseObject("{\"uid\":\"CAM0001\",\"attr\":\"{}\"}"));
        Nknet914DevPrepareActivity prepare = scan4G(R.id.tsid0723_tv_next, "CAM0001");
        String notFourG = app.getString(R.string.dev_not_4G);
        waitFor(() -> notFourG.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(prepare).getNextStartedActivity());
    }

    @Test
    public void emptyScanIsIgnored() {
        // An empty scan result is dropped silently: nothing starts and no toast appears.
        Nknet914DevPrepareActivity prepare = scan4G(R.id.tsid0723_tv_next, "");
        assertNull(next(prepare));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Saves the bitmap as a PNG in a temp file, because both the decoder and the picker result
     * work with file paths. The quality value is ignored for the lossless PNG format.
     */
    private static File savePng(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds the data a picture picker returns: a list of file paths under select_result.
     */
    private static Intent picked(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    @Test
    public void scannerAddsFromPictureManuallyAndHasNoFlash() throws Exception {
        Intent intent = new Intent(app, Nknet914CustomCaptureActivity.class).putExtra("isAdd4GDev", true);
        Nknet914CustomCaptureActivity scanner = scanner(Nknet914CustomCaptureActivity.class, intent);
        // Without a flash available, the flash button shows a toast instead of toggling.
        click(scanner, R.id.tsid0723_bt_flash);
        assertEquals(app.getString(R.string.tsstr0723_no_flash), ShadowToast.getTextOfLatestToast());

        click(scanner, R.id.btn_add_from_pic);
        Intent picker = next(scanner);
        // The picked image holds device JSON with a uid. It must open the add form with the parsed
        // QrInfo and finish the scanner.
        File code = savePng(QrCodeUtil.encode("{\"uid\":\"DEV0001\",\"dev_name\":\"Gate\",\"qrCodeType\":1}", 300));
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, picked(code));
        Intent form = next(scanner);
        assertEquals("DEV0001", ((QrInfo) form.getSerializableExtra("qrInfo")).uid);
        assertTrue(scanner.isFinishing());

        // A fresh scanner is needed because the first one finished. With isAdd4GDev set, manual
        // add opens the form with devType 2.
        Nknet914CustomCaptureActivity manual = scanner(Nknet914CustomCaptureActivity.class, intent);
        click(manual, R.id.btn_add_manual);
        assertEquals(2, next(manual).getIntExtra("devType", 0));
    }

    @Test
    public void pictureWithoutDeviceCodeKeepsScannerOpen() throws Exception {
        Intent intent = new Intent(app, Nknet914CustomCaptureActivity.class).putExtra("isAdd4GDev", true);
        Nknet914CustomCaptureActivity scanner = scanner(Nknet914CustomCaptureActivity.class, intent);
        // A blank image has no code, and the second image has a code that is not device JSON. Both
        // must leave the scanner open with nothing started.
        File blank = savePng(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        File text = savePng(QrCodeUtil.encode("just some text", 300));
        for (File file : new File[]{blank, text}) {
            click(scanner, R.id.btn_add_from_pic);
            shadowOf(scanner).receiveResult(next(scanner), Activity.RESULT_OK, picked(file));
            assertNull(next(scanner));
        }
        assertTrue(!scanner.isFinishing());
    }

    /**
     * Registers a device on the Platform stub with fixed LAN fields. The search tests read these
     * values back: port 34567, model NVR-4 and 4 channels.
     */
    private static Device lanDevice(String devId, String ip, String mac) {
        Device device = Platform.get().addDevice(devId);
        device.lanIp = ip;
        device.lanPort = 34567;
        device.model = "NVR-4";
        device.channels = 4;
        device.mac = mac;
        return device;
    }

    /**
     * RecyclerView creates child rows only after measure and layout. A fixed 480 by 800 layout
     * makes getChildAt(0) return the first row.
     */
    private static RecyclerView rows(Nknet914SearchLocalDevActivity search) {
        RecyclerView list = search.findViewById(R.id.tsid0723_rv_dev);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void localSearchListsDevicesAndOpensTheFilledForm() throws Exception {
        lanDevice("NVR0001", "lan-host-1", "00:11:22:33:44:55");
        Nknet914SearchLocalDevActivity search = start(Nknet914SearchLocalDevActivity.class,
                new Intent(app, Nknet914SearchLocalDevActivity.class).putExtra("devType", 3));
        // The search runs in the background, and the refresh indicator turning off marks that it
        // is done.
        waitFor(() -> !search.tsf0723srl.isRefreshing());
        RecyclerView list = rows(search);
        assertEquals("NVR-4", ((TextView) list.getChildAt(0).findViewById(R.id.tsid0723_tv_local_dev_model)).getText().toString());
        // Tapping a row passes the UMID, IP, port, channel count and devType 3 to the form and
        // finishes the search screen.
        list.getChildAt(0).performClick();
        Intent form = next(search);
        assertEquals("NVR0001", form.getStringExtra(Nknet914SearchLocalDevActivity.EXTRA_UMID));
        assertEquals("lan-host-1", form.getStringExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_IP));
        assertEquals(34567, form.getIntExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_PORT, 0));
        assertEquals(4, form.getIntExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_CH_NUM, 0));
        assertEquals(3, form.getIntExtra("devType", 0));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFindingNoneShowsEmptyViewAndSearchesAgain() throws Exception {
        Nknet914SearchLocalDevActivity search = start(Nknet914SearchLocalDevActivity.class);
        waitFor(() -> !search.tsf0723srl.isRefreshing());
        // With no device found, the first child is the empty-view TextView instead of a device
        // row.
        assertEquals(app.getString(R.string.tsstr0723_no_device_found), ((TextView) rows(search).getChildAt(0)).getText().toString());

        // A device added after the first search shows up only once search again has run.
        lanDevice("CAM0002", "lan-host-2", "aa:bb");
        click(search, R.id.btn_search_again);
        waitFor(() -> !search.tsf0723srl.isRefreshing());
        assertEquals("CAM0002", ((TextView) rows(search).getChildAt(0).findViewById(R.id.tsid0723_tv_local_dev_id)).getText().toString());
    }

    @Test
    public void longPressRecordsTheDeviceLogAndOffersToMailIt() throws Exception {
        Device device = lanDevice("CAM0003", "lan-host-3", "aa:cc");
        Nknet914SearchLocalDevActivity search = start(Nknet914SearchLocalDevActivity.class);
        waitFor(() -> !search.tsf0723srl.isRefreshing());
        // A long press opens a dialog, and its positive button starts tracing the device's log.
        rows(search).getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (device) {
            // The line is queued before tracing starts. The wait below expects tracing to drain
            // logLines.
            device.logLines.add("boot ok");
        }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> search.tracing && device.logLines.isEmpty());

        // Pressing back while tracing opens a dialog. Its positive button starts a chooser that
        // wraps an ACTION_SEND_MULTIPLE intent.
        search.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = next(search);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // Log files for the device are named with its id followed by an underscore. The first
        // match must eventually start with the traced line.
        File[] logs = new File(sdk.base.util.PathConfig.LOG_DIR).listFiles((dir, name) -> name.startsWith("CAM0003_"));
        // The file may still be in progress. readAll returns no bytes on failure, so polling keeps
        // going instead of throwing.
        waitFor(() -> new String(readAll(logs[0]), StandardCharsets.UTF_8).startsWith("boot ok"));
    }

    @Test
    public void choosingADeviceWhileTracingEndsTheTrace() throws Exception {
        Device device = lanDevice("CAM0004", "lan-host-4", "aa:dd");
        // The controller is kept so the screen can be destroyed later in the test.
        ActivityController<Nknet914SearchLocalDevActivity> screen = Robolectric.buildActivity(Nknet914SearchLocalDevActivity.class).setup();
        Nknet914SearchLocalDevActivity search = screen.get();
        waitFor(() -> !search.tsf0723srl.isRefreshing());
        rows(search).getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> search.tracing);

        // Choosing a device while tracing ends the trace. A line added after destroy must stay
        // unread for 600 ms, so the list still holds one entry.
        rows(search).getChildAt(0).performClick();
        screen.destroy();
        synchronized (device) {
            device.logLines.add("after");
        }
        Thread.sleep(600);
        assertEquals(1, device.logLines.size());
    }

    /**
     * Any read error gives an empty array, which lets waitFor retry while the log is still being
     * written.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Test
    public void addDeviceFormPutsTheDeviceOnTheAccount() {
        Nknet914MainHomeActivity home = start(Nknet914MainHomeActivity.class);
        // The home add button leads to the kind chooser.
        click(home, R.id.tsid0723_btn_add);
        assertEquals(Nknet914ChooseAddDevActivity.class.getName(), nextClass(home));
        // The parsed QrInfo is passed as a Serializable extra. Add stores a node on the account
        // with the uid, name and password, using P2P mode.
        QrInfo qrInfo = QrInfo.parseQrCode("{\"uid\":\"DEV0002\",\"dev_name\":\"Door\",\"password\":\"p1\",\"qrCodeType\":1}");
        Intent intent = new Intent(app, Nknet914AddDeviceActivity.class).putExtra("qrInfo", qrInfo);
        Nknet914AddDeviceActivity form = start(Nknet914AddDeviceActivity.class, intent);
        click(form, R.id.tsid0723_bt_add);

        Platform.Node node = Platform.get().getNodes("alice").get(0);
        assertEquals("DEV0002", node.sDevId);
        assertEquals("Door", node.sNodeName);
        assertEquals("p1", node.sPassword);
        assertEquals(Platform.CONN_P2P, node.iConnMode);
        // Following the intent the form starts back to home, its live list now shows the new
        // node's name.
        Nknet914MainHomeActivity again = start(Nknet914MainHomeActivity.class, next(form));
        ListView list = again.findViewById(R.id.tsid0723_lvLive);
        assertEquals("Door", ((Cls0723PlayNode) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void addNeedsUmidOrIpAsTheModeSays() {
        Nknet914AddDeviceActivity form = start(Nknet914AddDeviceActivity.class);
        // Started without extras, the form rejects an empty UMID with a toast.
        click(form, R.id.tsid0723_bt_add);
        assertEquals(app.getString(R.string.tsstr0723_umid_empty), ShadowToast.getTextOfLatestToast());

        // IP mode shows the IP and port row. Even with a UMID and a port filled in, an empty IP is
        // rejected, and no node is stored.
        click(form, R.id.tsid0723_rb_ip_address);
        assertEquals(View.VISIBLE, form.llIpPorttsf0723.getVisibility());
        form.etUmidtsf0723.setText("DEV0003");
        form.etPorttsf0723.setText("80");
        click(form, R.id.tsid0723_bt_add);
        assertEquals(app.getString(R.string.tsstr0723_ip_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(Platform.get().getNodes("alice").isEmpty());
    }

    /**
     * Device codes are Base64 of UTF-8 JSON. DEFAULT flags wrap lines and end the text with a
     * newline.
     */
    private static String code(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    @Test
    public void superPasswordOfAScannedDeviceCode() {
        // The stub holds a super password for this MAC. A type 1 code with the same MAC must show
        // it as the dialog message.
        Platform.get().setSuperPassword("00-11-22-33-44-55", "778899");
        Nknet914MainHomeActivity home = start(Nknet914MainHomeActivity.class);
        click(home, R.id.tsid0723_ib_scan_pwd);
        // The scanner is started from the intent the home scan button produced.
        Nknet914ScanQRCodeActivity scanner = scanner(Nknet914ScanQRCodeActivity.class, next(home));
        scanner.processQrCode(code("{\"type\":1,\"mac\":\"00-11-22-33-44-55\",\"time\":\"20240101\",\"email\":\"a@b.example\",\"area\":\"1\",\"phone\":\"5550100\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("778899", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The scanner's add button also leads to the kind chooser.
        click(scanner, R.id.tsid0723_ib_add_dev);
        assertEquals(Nknet914ChooseAddDevActivity.class.getName(), nextClass(scanner));
    }

    @Test
    public void otherCodesShowTheParsingError() {
        Nknet914ScanQRCodeActivity scanner = scanner(Nknet914ScanQRCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), Nknet914ScanQRCodeActivity.class));
        String error = app.getString(R.string.qr_code_tsstr0723_parsing_error);
        // Plain text and a well-formed code with an unknown MAC both produce the parsing error
        // dialog. The negative button closes it before the next code is tried.
        for (String text : new String[]{"not a device code", code("{\"type\":1,\"mac\":\"unknown\"}")}) {
            scanner.processQrCode(text);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(error, shadowOf(dialog()).getMessage().toString());
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
