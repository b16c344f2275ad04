/*
 * Drives the account and settings screens under Robolectric against the in-process Platform and
 * AccountApi's static sign-in state. Covered are password reset by phone code, password change,
 * sign-out, local settings, cache clearing, the about page with its update check, the share list,
 * feedback and the cloud statement page. setUp resets Platform, registers one account and rewrites
 * the static fields, so no test depends on another's leftovers. Helpers type text, click views and
 * drain the main looper, and await polls for answers produced on other threads. Results are read
 * from toasts, started intents, dialogs and finishing state, and from storage re-read through
 * AccountApi.init.
 */
package com.CalriLor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.MyShareActivity;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.Nknet914AboutVersionActivity;
import com.CalriLor.app.ui.Nknet914NativeSettingActivity;
import com.CalriLor.app.ui.Nknet914PrivacyPolicyActivity;
import com.CalriLor.app.ui.account.Nknet914ForgetPwdActivity;
import com.CalriLor.app.ui.account.Nknet914ModifyPwdActivity;
import com.CalriLor.app.ui.account.Nknet914UserLoginActivity;
import com.CalriLor.app.ui.account.Nknet914UserManagerActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914YunServiceStatementActivity;
import com.Player.Platform;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import account.AccountApi;
import app.core.net.api.ApiConfig;
import player.log.PlayerLog;
import sdk.SdkHelper;
import stub.cloud.CloudServer;
import util.LogUtil;

/**
 * The runner supplies the Android framework and the main looper; work that clicks post to it runs
 * only when a test drains it with idle().
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application, used for strings, system services and shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The account added in setUp; tests add shares to it and read its password directly to see
     * what the platform stored.
     */
    private Platform.Account alice;

    @Before
    public void setUp() {
        // Platform.get() is shared across tests, so reset drops accounts and sessions from an
        // earlier test before this one adds its own.
        Platform.reset();
        alice = Platform.get().addAccount("13800138000", "secret12", "Alice A");
        // The phone is kept with its country code, so the reset flow must join area code and
        // number: "86" + "13800138000" gives the "8613800138000" that getPhoneCode is later asked
        // for.
        alice.phone = "8613800138000";
        // The statics are seeded as if the account had signed in with auto-login; tests that
        // re-run AccountApi.init check what storage gives back against these values.
        AccountApi.userName = "13800138000";
        AccountApi.password = "secret12";
        AccountApi.autoLogin = true;
        // A "cn" SIM picks the matching area code on the reset screen;
        // forgotPasswordKeepsThePhonesAreaCode switches it to "us" and expects "+1".
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
    }

    /**
     * Runs every task already queued on the main looper, so callbacks posted by a click finish
     * before the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an answer that arrives from another thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about five seconds, and idles between polls
        // so answers posted back to the main thread get delivered. It returns quietly on timeout,
        // so the assertion that follows is what fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click, so work the handler posts has run by the time the test checks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Only the latest toast is compared; earlier toasts in the same test are never checked.
     */
    private void assertToast(int resId) {
        assertEquals(context.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call takes the next intent off the shadow's queue, so two calls see two different
     * starts; it throws NullPointerException if nothing was started.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reaches the reset screen the way a user does and checks that the sign-in link targets it.
     * Robolectric does not act on started intents, so a fresh reset activity is then built; the
     * idle lets work posted during its creation finish.
     */
    private ActivityController<Nknet914ForgetPwdActivity> forgetPwd() {
        Nknet914UserLoginActivity login = Robolectric.buildActivity(Nknet914UserLoginActivity.class).setup().get();
        click(login, R.id.tsid0723_tv_forget_pwd);
        assertEquals(Nknet914ForgetPwdActivity.class.getName(), started(login));
        ActivityController<Nknet914ForgetPwdActivity> controller = Robolectric.buildActivity(Nknet914ForgetPwdActivity.class).setup();
        idle();
        return controller;
    }

    @Test
    public void forgotPasswordByPhoneResetsAndOpensSignIn() throws Exception {
        ActivityController<Nknet914ForgetPwdActivity> controller = forgetPwd();
        Nknet914ForgetPwdActivity host = controller.get();
        type(host, R.id.tsid0723_et_reg_phone_num_new, "13800138000");
        // The button disables at once. The code request answers on another thread, so await waits
        // for the countdown text to show 120.
        click(host, R.id.tsid0723_btn_get_code);
        Button getCode = host.findViewById(R.id.tsid0723_btn_get_code);
        assertFalse(getCode.isEnabled());
        await(() -> getCode.getText().toString().contains("120"));
        // The retry label is get_validation_tsstr0723_again formatted with 120, the starting value
        // of the countdown.
        assertEquals(context.getString(R.string.get_validation_tsstr0723_again, 120), getCode.getText().toString());

        // The platform keeps the sent code under type 1 and the country-coded number, so the test
        // reads back exactly what was issued.
        type(host, R.id.tsid0723_et_code, Platform.get().getPhoneCode(1, "8613800138000"));
        // Next only moves on with the agreement box ticked; forgotPasswordChecks shows the toast
        // otherwise.
        host.findViewById(R.id.ck_agree).performClick();
        click(host, R.id.tsid0723_bt_next);
        assertEquals(View.VISIBLE, host.findViewById(R.id.tsid0723_ll_register).getVisibility());
        type(host, R.id.tsid0723_et_pwd, "newpass12");
        type(host, R.id.tsid0723_et_conpwd, "newpass12");
        click(host, R.id.tsid0723_btn_submit);

        // On success the screen opens sign-in with the account and new password as extras and
        // finishes itself; the 200 login shows the platform stored the new password.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Nknet914UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("user"));
        assertEquals("newpass12", next.getStringExtra("password"));
        assertTrue(host.isFinishing());
        assertEquals(200, Platform.get().login("13800138000", "newpass12"));
        controller.destroy();
    }

    @Test
    public void forgotPasswordChecks() {
        ActivityController<Nknet914ForgetPwdActivity> controller = forgetPwd();
        Nknet914ForgetPwdActivity host = controller.get();
        // "12345" fails the phone check before any request goes out, which the null code for
        // "8612345" confirms.
        type(host, R.id.tsid0723_et_reg_phone_num_new, "12345");
        click(host, R.id.tsid0723_btn_get_code);
        assertToast(R.string.phone_tsstr0723_error);
        assertNull(Platform.get().getPhoneCode(1, "8612345"));

        // Without the agreement box the password section stays GONE and a toast explains why.
        click(host, R.id.tsid0723_bt_next);
        assertToast(R.string.tsstr0723_please_agreed_user_agreement);
        assertEquals(View.GONE, host.findViewById(R.id.tsid0723_ll_register).getVisibility());
        type(host, R.id.tsid0723_et_reg_phone_num_new, "13800138000");
        host.findViewById(R.id.ck_agree).performClick();
        click(host, R.id.tsid0723_bt_next);

        // No code has been requested here. The checks run in order: format first (the
        // five-character "short" fails), then the match between the fields ("newpass12" against
        // "newpass13"), then the code.
        type(host, R.id.tsid0723_et_pwd, "short");
        type(host, R.id.tsid0723_et_conpwd, "short");
        click(host, R.id.tsid0723_btn_submit);
        assertToast(R.string.device_pwd_format_tsstr0723_error);
        type(host, R.id.tsid0723_et_conpwd, "newpass13");
        type(host, R.id.tsid0723_et_pwd, "newpass12");
        click(host, R.id.tsid0723_btn_submit);
        assertToast(R.string.pwd_not_same_tsstr0723_error);

        type(host, R.id.tsid0723_et_conpwd, "newpass12");
        // A wrong code is refused by the platform. The 401 for the new password shows the old one
        // still holds.
        type(host, R.id.tsid0723_et_code, "000000");
        click(host, R.id.tsid0723_btn_submit);
        assertToast(R.string.validation_tsstr0723_error);
        assertEquals(401, Platform.get().login("13800138000", "newpass12"));
        controller.destroy();
    }

    @Test
    public void forgotPasswordKeepsThePhonesAreaCode() {
        // The SIM country has to be set before forgetPwd builds the screen, because the area code
        // is picked during creation.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        Spinner area = forgetPwd().get().findViewById(R.id.tsid0723_sp_area_code);
        assertEquals("+1", area.getPrompt().toString());
        assertEquals("+1", area.getSelectedItem());
    }

    @Test
    public void leavingBeforeThePasswordResetAnswers() {
        ActivityController<Nknet914ForgetPwdActivity> controller = forgetPwd();
        Nknet914ForgetPwdActivity host = controller.get();
        type(host, R.id.tsid0723_et_reg_phone_num_new, "13800138000");
        host.findViewById(R.id.ck_agree).performClick();
        click(host, R.id.tsid0723_bt_next);
        type(host, R.id.tsid0723_et_pwd, "newpass12");
        type(host, R.id.tsid0723_et_conpwd, "newpass12");
        // The submit is clicked without idling, and the activity is destroyed before its answer
        // runs. The final idle delivers that answer, and sign-in must not be opened from a
        // destroyed screen.
        host.findViewById(R.id.tsid0723_btn_submit).performClick();
        controller.pause().stop().destroy();
        idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void accountManagerChangesPasswordForAutoLogin() {
        // A signed-in session is needed; changePasswordChecks shows the platform answering 403
        // without one.
        Platform.get().login("13800138000", "secret12");
        Nknet914UserManagerActivity manager = Robolectric.buildActivity(Nknet914UserManagerActivity.class).setup().get();
        assertEquals("13800138000", ((TextView) manager.findViewById(R.id.tsid0723_tv_account)).getText().toString());
        click(manager, R.id.tsid0723_tv_modify_pwd);
        assertEquals(Nknet914ModifyPwdActivity.class.getName(), started(manager));

        Nknet914ModifyPwdActivity modify = Robolectric.buildActivity(Nknet914ModifyPwdActivity.class).setup().get();
        type(modify, R.id.tsid0723_et_old_pwd, "secret12");
        type(modify, R.id.tsid0723_et_new_pwd, "changed12");
        type(modify, R.id.tsid0723_et_new_conpwd, "changed12");
        click(modify, R.id.tsid0723_btn_submit);
        assertTrue(modify.isFinishing());
        // The in-memory password is cleared and storage is re-read, so "changed12" can only come
        // back if the change was persisted for auto-login.
        AccountApi.password = "";
        AccountApi.init((android.app.Application) context);
        assertEquals("changed12", AccountApi.password);
        assertEquals(200, Platform.get().login("13800138000", "changed12"));
    }

    @Test
    public void changePasswordChecks() {
        Nknet914ModifyPwdActivity modify = Robolectric.buildActivity(Nknet914ModifyPwdActivity.class).setup().get();
        // The old password is checked first, against the stored "secret12".
        type(modify, R.id.tsid0723_et_old_pwd, "wrong123");
        type(modify, R.id.tsid0723_et_new_pwd, "changed12");
        type(modify, R.id.tsid0723_et_new_conpwd, "changed12");
        click(modify, R.id.tsid0723_btn_submit);
        assertToast(R.string.password_tsstr0723_error);
        type(modify, R.id.tsid0723_et_old_pwd, "secret12");
        type(modify, R.id.tsid0723_et_new_pwd, "short");
        click(modify, R.id.tsid0723_btn_submit);
        assertToast(R.string.device_pwd_format_tsstr0723_error);
        // "changed12" against "changed13" passes the format check and fails the match.
        type(modify, R.id.tsid0723_et_new_pwd, "changed13");
        click(modify, R.id.tsid0723_btn_submit);
        assertToast(R.string.pwd_not_same_tsstr0723_error);
        // Not signed in: the platform refuses.
        type(modify, R.id.tsid0723_et_new_pwd, "changed12");
        click(modify, R.id.tsid0723_btn_submit);
        // With every local check passed, the platform's 403 is shown through
        // tsstr0723_result_fail. The screen stays open and the account's password is unchanged.
        assertEquals(context.getString(R.string.tsstr0723_result_fail, 403), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals("secret12", alice.password);
    }

    @Test
    public void signOutTurnsAutoLoginOffAndOpensSignIn() {
        Platform.get().login("13800138000", "secret12");
        Nknet914UserManagerActivity manager = Robolectric.buildActivity(Nknet914UserManagerActivity.class).setup().get();
        click(manager, R.id.tsid0723_btn_logout);
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(Nknet914UserLoginActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag keeps Back from returning to the signed-out manager screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Platform.get().getSession());
        // Re-reading storage shows auto-login was saved as off, not only changed in memory.
        AccountApi.init((android.app.Application) context);
        assertFalse(AccountApi.autoLogin);
    }

    @Test
    public void localSettingsPersistAndAlarmSoundDropsAlarmChannels() {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Two channels, so the test can tell that only the alarm channel is removed when alarm
        // sound is switched.
        nm.createNotificationChannel(new NotificationChannel("alarm_push", "a", NotificationManager.IMPORTANCE_HIGH));
        nm.createNotificationChannel(new NotificationChannel("other", "o", NotificationManager.IMPORTANCE_LOW));
        Nknet914NativeSettingActivity settings = Robolectric.buildActivity(Nknet914NativeSettingActivity.class).setup().get();
        int[] switches = {R.id.tsid0723_switch_play_fluent, R.id.tsid0723_switch_no_disturb, R.id.tsid0723_switch_alarm_sound,
                R.id.tsid0723_switch_audio_noise_reduce, R.id.switch_play_scale, R.id.switch_engineering_mode};
        // Each switch is clicked once, flipping it from its current value. Alarm sound starts on,
        // so it ends off, and the others end on.
        for (int id : switches) {
            click(settings, id);
        }
        assertNull(nm.getNotificationChannel("alarm_push"));
        assertEquals("other", nm.getNotificationChannel("other").getId());

        click(settings, R.id.ll_ptz_length);
        // Item index 4 is the fifth entry, which the screen shows as "5" and stores as ptzLength
        // 5.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("5", ((TextView) settings.findViewById(R.id.tv_ptz_length)).getText().toString());

        // Restart: the stored values come back, and live view reads the same PTZ value.
        AccountApi.playFluent = AccountApi.noDisturb = AccountApi.audioNoiseReduce = AccountApi.playScale = AccountApi.engineeringMode = false;
        AccountApi.alarmSound = true;
        AccountApi.ptzLength = 1;
        AccountApi.init((android.app.Application) context);
        assertTrue(AccountApi.playFluent && AccountApi.noDisturb && AccountApi.audioNoiseReduce && AccountApi.playScale && AccountApi.engineeringMode);
        assertFalse(AccountApi.alarmSound);
        assertEquals(5, AccountApi.ptzLength);
        // A new settings screen reads the same stored engineering-mode value and shows its switch
        // checked.
        assertTrue(((androidx.appcompat.widget.SwitchCompat) Robolectric.buildActivity(Nknet914NativeSettingActivity.class).setup().get()
                .findViewById(R.id.switch_engineering_mode)).isChecked());
    }

    @Test
    public void clearCacheForgetsAccountAndEndsProcess() throws Exception {
        // A file in the cache directory proves that clearing really deletes cache contents.
        File cached = new File(context.getCacheDir(), "thumb.jpg");
        assertTrue(cached.createNewFile());
        Nknet914NativeSettingActivity settings = Robolectric.buildActivity(Nknet914NativeSettingActivity.class).setup().get();
        click(settings, R.id.ll_clear_cache);
        // The confirm dialog must be accepted before anything is removed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(cached.exists());
        AccountApi.init((android.app.Application) context);
        // The stored account is also cleared: the user name comes back empty and auto-login off.
        assertFalse(AccountApi.autoLogin);
        assertEquals("", AccountApi.userName);
        // ShadowProcess records the kill request for the current pid, so the JVM running the test
        // keeps going.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aboutShowsVersionServersAndChecksForUpdates() throws Exception {
        // A local HTTP server answers the update check, and ApiConfig is pointed at its URL.
        CloudServer cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        try {
            Nknet914AboutVersionActivity about = Robolectric.buildActivity(Nknet914AboutVersionActivity.class).setup().get();
            assertEquals("Version: 1.0.0", ((TextView) about.findViewById(R.id.tsid0723_version)).getText().toString());
            String[] servers = cloud.url().substring(7).split(":");
            assertEquals("Ser:" + servers[0] + "," + servers[1], ((TextView) about.findViewById(R.id.tsid0723_server)).getText().toString());
            click(about, R.id.nknet914about_tv_privacy);
            assertEquals(Nknet914PrivacyPolicyActivity.class.getName(), started(about));

            // With no versions queued, the check reports the latest version; the answer comes from
            // another thread, hence await.
            click(about, R.id.nknet914about_tv_check_update);
            await(() -> ShadowToast.getLatestToast() != null);
            assertToast(R.string.the_latest_version);

            // Version 2 with force 1 gives a dialog with a visible later button. Its positive
            // button opens the detail URL with ACTION_VIEW.
            cloud.versions.add(JSON.parseObject("{\"version\":2,\"force\":1,\"details\":[{\"title\":\"2.0\",\"content\":\"New\",\"url\":\"http://downloads.example/app.apk\"}]}"));
            click(about, R.id.nknet914about_tv_check_update);
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent open = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://downloads.example/app.apk", open.getDataString());

            // Resetting the dialog record makes await wait for the new dialog rather than finding
            // the previous one.
            ShadowAlertDialog.reset();
            // Version 3 with force 2 hides the later button, so the update cannot be put off.
            cloud.versions.add(JSON.parseObject("{\"version\":3,\"force\":2,\"details\":[{\"title\":\"3.0\",\"content\":\"Must\",\"url\":\"http://downloads.example/app3.apk\"}]}"));
            click(about, R.id.nknet914about_tv_check_update);
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        } finally {
            // The server is stopped even if an assertion fails.
            cloud.stop();
        }
    }

    @Test
    public void updateAnswerAfterLeavingAboutShowsOnReturn() throws Exception {
        CloudServer cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        try {
            cloud.versions.add(JSON.parseObject("{\"version\":2,\"force\":1,\"details\":[{\"title\":\"2.0\",\"content\":\"New\",\"url\":\"http://downloads.example/app.apk\"}]}"));
            ActivityController<Nknet914AboutVersionActivity> controller = Robolectric.buildActivity(Nknet914AboutVersionActivity.class).setup();
            // The check starts and the screen stops before the answer arrives.
            controller.get().findViewById(R.id.nknet914about_tv_check_update).performClick();
            controller.pause().stop();
            // The test waits for the answer to add a fragment while the screen is stopped.
            await(() -> !controller.get().getSupportFragmentManager().getFragments().isEmpty());
            // After the screen comes back, the dialog from that fragment is expected to be
            // showing.
            controller.restart().start().resume();
            idle();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void myShareListsDevicesAndUnshares() {
        // Three entries give two rows, and unsharing the first row leaves only "Yard" in the
        // account, so both "Door" entries go with that one row.
        alice.shares.add(new ShareDeviceBean(1, "1", "0", "Door", "bob"));
        alice.shares.add(new ShareDeviceBean(0, "2", "1", "Door-1", "bob"));
        alice.shares.add(new ShareDeviceBean(1, "3", "0", "Yard", "carol"));
        // The share list needs a session; myShareErrorShowsItsMessage shows the 403 toast without
        // one.
        Platform.get().login("13800138000", "secret12");
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        idle();
        RecyclerView list = share.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // The row's unshare link opens a confirm dialog, and only its positive button removes the
        // share.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unshare).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, alice.shares.size());
        assertEquals("Yard", alice.shares.get(0).node_name);
    }

    @Test
    public void myShareErrorShowsItsMessage() {
        // No login here, so the platform answers 403 and the screen shows it through
        // tsstr0723_result_fail.
        Robolectric.buildActivity(MyShareActivity.class).setup();
        idle();
        assertEquals(context.getString(R.string.tsstr0723_result_fail, 403), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutLogFilesSaysSo() {
        // Home needs the application, log and SDK set up after a login before it can be built.
        Nknet914LaunchActivity.initApplication((android.app.Application) context);
        PlayerLog.init(context);
        Platform.get().login("13800138000", "secret12");
        SdkHelper.onLoginSuccess(null);
        Nknet914MainHomeActivity home = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
        ((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        // The click picks child 4 of the tab layout's first child; the idle lets the tab's page
        // appear.
        idle();
        // Both log files are deleted, so feedback has nothing to attach, shows the no-file toast
        // and starts nothing.
        LogUtil.getLogFile().delete();
        PlayerLog.getLogFile().delete();
        click(home, R.id.tsid0723_ll_feedback);
        assertToast(R.string.no_file_tsstr0723_selected);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void statementPageShowsGivenUrl() {
        // The page loads the URL passed in the "go2Url" extra into its WebView.
        Intent intent = new Intent(context, Nknet914YunServiceStatementActivity.class).putExtra("go2Url", "http://statement.example/cloud");
        Activity page = Robolectric.buildActivity(Nknet914YunServiceStatementActivity.class, intent).setup().get();
        assertEquals("http://statement.example/cloud", shadowOf((android.webkit.WebView) page.findViewById(R.id.tsid0723_webview)).getLastLoadedUrl());
        click(page, R.id.tsid0723_back_btn);
        assertTrue(page.isFinishing());
    }
}
