/*
 * Tests the launch flow: the privacy consent dialog, the server lookup, the delayed move to
 * sign-in or home, sign-in storing the account, auto-login on the next start, session expiry, and
 * lookup failures. setUp resets Platform, adds one server and one account with upload settings,
 * turns auto-login off and clears payServer. launch builds the launch screen, and nextAfterDelay
 * moves the looper clock on so its delayed navigation fires. agreed stores consent ahead of time
 * so a test skips the dialog.
 */
package com.CalriLor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.Nknet914PrivacyPolicyActivity;
import com.CalriLor.app.ui.account.Nknet914UserLoginActivity;
import com.Player.Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import account.AccountApi;
import common.app.core.account.auth.TokenManager;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Platform.reset();
        Platform.get().addServer("www.p2pserver.example", 200, "127.0.0.1", 8080);
        // The "audio" bucket in the account's upload settings is later read back from
        // AccountApi.authResponse.
        Platform.get().addAccount("alice", "secret12", "Alice A").ossCfg = "{\"bucket\":\"audio\"}";
        AccountApi.autoLogin = false;
        // Starting from null lets agreeLooksUpServerThenSignIn show that the lookup sets
        // payServer.
        AppConstants.payServer = null;
    }

    /**
     * setup runs through resume, where the consent dialog shows if no consent is stored.
     */
    private Nknet914LaunchActivity launch() {
        return Robolectric.buildActivity(Nknet914LaunchActivity.class).setup().get();
    }

    private AlertDialog privacyDialog() {
        // The latest dialog is cast to AlertDialog; another kind of dialog would throw
        // ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent nextAfterDelay(Nknet914LaunchActivity activity) {
        // Advancing 1100 ms runs tasks due in that window; a navigation delayed longer would leave
        // the result null.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void agreed() {
        // Writes the key the dialog's positive button sets, as agreeLooksUpServerThenSignIn reads
        // back; commit makes it written before the next launch reads it.
        context.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE", true).commit();
        Nknet914LaunchActivity.initApplication((android.app.Application) context);
    }

    @Test
    public void refusingConsentClosesLaunch() {
        Nknet914LaunchActivity activity = launch();
        // Refusing finishes the launch screen and leaves consent unstored.
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(context.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
    }

    @Test
    public void viewPolicyOpensPolicyPageAndKeepsDialog() {
        Nknet914LaunchActivity activity = launch();
        // The neutral button opens the policy page and leaves the dialog up, so the user can still
        // answer it.
        privacyDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(Nknet914PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacyDialog().isShowing());

        Nknet914PrivacyPolicyActivity page = Robolectric.buildActivity(Nknet914PrivacyPolicyActivity.class).setup().get();
        assertEquals("http://policy-site.example/", shadowOf((android.webkit.WebView) page.findViewById(R.id.tsid0723_web_protocol)).getLastLoadedUrl());
        page.findViewById(R.id.tsid0723_back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreeLooksUpServerThenSignIn() {
        Nknet914LaunchActivity activity = launch();
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(context.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
        assertEquals("127.0.0.1:8080", AppConstants.payServer);
        // Auto-login is off, so the delayed move goes to sign-in.
        assertEquals(Nknet914UserLoginActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());
    }

    @Test
    public void signInStoresAccountAndAutoLoginOpensHome() {
        agreed();
        Nknet914UserLoginActivity login = Robolectric.buildActivity(Nknet914UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tsid0723_et_account)).setText("alice");
        ((EditText) login.findViewById(R.id.tsid0723_et_password)).setText("secret12");
        login.findViewById(R.id.tsid0723_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Nknet914MainHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The sign-in answer hands on the session token (push settings) and the upload settings.
        assertEquals(Platform.get().getAccount("alice").token, TokenManager.token);
        assertEquals("audio", AccountApi.authResponse.oss_cfg.bucket);

        // The next start replays the stored sign-in without asking.
        AccountApi.init((android.app.Application) context);
        assertTrue(AccountApi.autoLogin);
        // Logging out forces the next launch to sign in by itself.
        Platform.get().logout();
        // Clearing the dialog record lets the null check prove this launch showed no consent
        // dialog.
        ShadowDialog.reset();
        Nknet914LaunchActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Nknet914MainHomeActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());
        // The session user shows the launch screen signed in with the stored account.
        assertEquals("alice", Platform.get().getSession().user);
    }

    @Test
    public void wrongPasswordShowsResultAndAutoLoginFailureGoesToSignIn() {
        agreed();
        Nknet914UserLoginActivity login = Robolectric.buildActivity(Nknet914UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tsid0723_et_account)).setText("alice");
        ((EditText) login.findViewById(R.id.tsid0723_et_password)).setText("wrong");
        login.findViewById(R.id.tsid0723_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The platform's wrong-password result shows as a toast and nothing is started.
        assertEquals(context.getString(R.string.tsstr0723_result_wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        AccountApi.autoLogin = true;
        AccountApi.userName = "alice";
        // A stored password that no longer matches makes auto-login fail, and the launch screen
        // falls back to sign-in.
        AccountApi.password = "old-password";
        Nknet914LaunchActivity activity = launch();
        assertEquals(Nknet914UserLoginActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());
    }

    @Test
    public void sessionExpiryClearsAutoLoginAndOpensSignIn() {
        agreed();
        AccountApi.autoLogin = true;
        Platform.get().login("alice", "secret12");
        // The expiry comes from the platform with no screen open, so sign-in is started from the
        // application and needs FLAG_ACTIVITY_NEW_TASK.
        Platform.get().expireSession("signed in elsewhere");
        shadowOf(Looper.getMainLooper()).idle();
        // Expiry also turns auto-login off, so the next start asks for the password again.
        assertFalse(AccountApi.autoLogin);
        assertNull(Platform.get().getSession());
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(Nknet914UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(context.getString(R.string.tsstr0723_note_login_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverLookupErrors() {
        agreed();
        // No server answers: the error shows and sign-in follows.
        Platform.reset();
        Nknet914LaunchActivity activity = launch();
        assertEquals(context.getString(R.string.tsstr0723_con_server_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Nknet914UserLoginActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());

        // A server that answers with an error code: the error shows and sign-in follows too.
        ShadowToast.reset();
        // A 500 answer with an empty address counts as a failure and leaves payServer null.
        Platform.get().addServer("www.p2pserver.example", 500, "", 0);
        activity = launch();
        assertEquals(context.getString(R.string.tsstr0723_con_server_fail), ShadowToast.getTextOfLatestToast());
        assertNull(AppConstants.payServer);
        assertEquals(Nknet914UserLoginActivity.class.getName(), nextAfterDelay(activity).getComponent().getClassName());
    }
}
