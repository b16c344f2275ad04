/*
 * Keeps the signed-in account and the app's local switches in static fields, loads them from the
 * private "account" preferences at start, and writes them back in two separate groups: settings
 * and account. The sign-in, phone-code, password and cloud-query methods call the PlayerClient
 * singleton on the caller's thread, then post the outcome to the main looper, so every listener
 * runs on the main thread. A successful login copies the session token into TokenManager and the
 * parsed storage settings into authResponse. Logout clears both and persists the account fields as
 * they stand. Until init runs, the fields keep their declared defaults.
 */
package account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.CalriLorLibs.entity.CloudOrder;
import com.CalriLorLibs.entity.FlowInfo;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;
import com.alibaba.fastjson.JSON;
import com.CalriLorLibs.entity.AuthResponse;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

import common.app.core.account.auth.TokenManager;
import player.client.PlayerClient;
import sdk.app.account.ApiResponse;

/**
 * The signed-in account and the local settings kept with it. What sign-in stores here is what
 * auto-login replays at the next start.
 */
public class AccountApi {
    /**
     * Name of the one preferences file that init, saveSettings and saveAccount share; the account
     * keys and the settings keys sit side by side in it.
     */
    private static final String PREFS = "account";
    /**
     * autoLogin through authToken form the account group, which only saveAccount writes; the
     * strings default to "" so they are not null after init unless a caller assigns null.
     */
    public static boolean autoLogin;
    public static int loginType;
    public static String userName = "";
    public static String password = "";
    public static String areaCode = "";
    public static String authToken = "";
    // Local settings; live view reads ptzLength as its PTZ speed.
    public static int ptzLength = 3;
    /**
     * playFluent through engineeringMode form the settings group written by saveSettings;
     * autoOpenAudio, like playConfig, is neither loaded by init nor saved, so it starts from its
     * declared default in every process.
     */
    public static boolean playFluent;
    public static boolean noDisturb;
    public static boolean alarmSound = true;
    public static boolean audioNoiseReduce;
    public static boolean playScale;
    public static boolean engineeringMode;
    public static boolean autoOpenAudio;
    /** The stream live view opens a cell with when the screen chose none (1: sub stream). */
    public static int playConfig = 1;
    /** The cloud's sign-in answer (where uploads go). */
    public static AuthResponse authResponse;

    /**
     * Each default passed here equals the field's declared default, so a first start with empty
     * preferences leaves every field as declared.
     */
    public static void init(Application application) {
        SharedPreferences sp = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        autoLogin = sp.getBoolean("autoLogin", false);
        loginType = sp.getInt("loginType", 0);
        userName = sp.getString("userName", "");
        password = sp.getString("password", "");
        areaCode = sp.getString("areaCode", "");
        authToken = sp.getString("authToken", "");
        ptzLength = sp.getInt("ptzLength", 3);
        playFluent = sp.getBoolean("playFluent", false);
        noDisturb = sp.getBoolean("noDisturb", false);
        alarmSound = sp.getBoolean("alarmSound", true);
        audioNoiseReduce = sp.getBoolean("audioNoiseReduce", false);
        playScale = sp.getBoolean("playScale", false);
        engineeringMode = sp.getBoolean("engineeringMode", false);
    }

    /**
     * Only the seven settings keys are written, asynchronously through apply; the account keys in
     * the same file are left as they were.
     */
    public static void saveSettings(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("ptzLength", ptzLength)
                .putBoolean("playFluent", playFluent)
                .putBoolean("noDisturb", noDisturb)
                .putBoolean("alarmSound", alarmSound)
                .putBoolean("audioNoiseReduce", audioNoiseReduce)
                .putBoolean("playScale", playScale)
                .putBoolean("engineeringMode", engineeringMode)
                .apply();
    }

    public static void saveAccount(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("autoLogin", autoLogin)
                .putInt("loginType", loginType)
                .putString("userName", userName)
                .putString("password", password)
                .putString("areaCode", areaCode)
                .putString("authToken", authToken)
                .commit(); // on disk at once: clear cache ends the process right after
    }

    /**
     * Order matters: the platform session ends first, then the in-memory token and storage
     * settings are dropped, then the account fields are saved as they currently stand, so a caller
     * that wants autoLogin or password forgotten must change those fields before calling this.
     */
    public static void logout(Context context) {
        PlayerClient.getInstance().logout();
        TokenManager.token = "";
        authResponse = null;
        saveAccount(context);
    }

    /** Signs in on the platform; the listener hears the result code on the main thread. */
    public static void login(Activity activity, int type, String user, String pwd, String area, String token, int appId, String clientId, AccountCallbacks.ResponseListener<Integer, Integer> listener) {
        // The platform call blocks the calling thread; only the listener callback is moved to the
        // main thread.
        int code = PlayerClient.getInstance().login(user, pwd, clientId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == Platform.OK) {
                // The session is read inside the posted task, so it reflects the platform state
                // when the main thread runs, not the moment login returned.
                Platform.Account session = PlayerClient.getInstance().getSession();
                TokenManager.token = session.token;
                // ossCfg is spliced in as raw JSON text under the key oss_cfg, so it must already
                // be a JSON value; a null ossCfg leaves authResponse null without parsing.
                authResponse = session.ossCfg == null ? null : JSON.parseObject("{\"oss_cfg\":" + session.ossCfg + "}", AuthResponse.class);
                listener.onSuccess(code);
            } else {
                listener.onFailure(code);
            }
        });
    }

    /** Whether the number is a valid phone number in the area given as its prompt, e.g. "+86". */
    public static boolean isValidPhone(String areaPrompt, String phone) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // With a null region, parse only accepts the international form, so areaPrompt must
            // start with "+"; without it, or for text that is no phone number, parse throws and
            // the answer is false.
            return util.isValidNumber(util.parse(areaPrompt + phone, null));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /** Has the platform text a code (type 1: password reset) to the phone in the area. */
    public static void requestPhoneCode(int type, String phone, String area, ApiResponse.ResponseListener<Integer, Integer> listener) {
        // Area and phone are joined with no separator, e.g. "+86" and the typed digits become
        // "+86" followed by those digits.
        reply(PlayerClient.getInstance().requestPhoneCode(type, area + phone), listener);
    }

    /**
     * Unlike requestPhoneCode, the caller passes area and phone already joined into one string.
     */
    public static void resetPasswordByPhone(String areaAndPhone, String code, String pwd, int type, ApiResponse.ResponseListener<Integer, Integer> listener) {
        reply(PlayerClient.getInstance().resetPasswordByPhone(areaAndPhone, code, pwd, type), listener);
    }

    public static void modifyPassword(String oldPwd, String newPwd, ApiResponse.ResponseListener<Integer, Integer> listener) {
        reply(PlayerClient.getInstance().modifyPassword(oldPwd, newPwd), listener);
    }

    /** Hands the platform's result code to the listener on the main thread. */
    private static void reply(int code, ApiResponse.ResponseListener<Integer, Integer> listener) {
        // Any code other than Platform.OK goes to onError unchanged; on success Platform.OK itself
        // is passed as the data.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == Platform.OK) {
                listener.onSuccess(code);
            } else {
                listener.onError(code);
            }
        });
    }

    /** The cloud-storage plans of the nodes' devices, on the main thread (error 403: no session). */
    public static void queryCloudOrders(List<Cls0723PlayNode> nodes, ApiResponse.ResponseListener<List<CloudOrder>, Integer> listener) {
        // One uid per node, in the nodes' order; an empty node list is still sent on as an empty
        // uid list.
        List<String> uids = new ArrayList<>();
        for (Cls0723PlayNode node : nodes) {
            uids.add(node.getUmid());
        }
        // Blocks the calling thread; a null answer is taken as no signed-in session.
        String json = PlayerClient.getInstance().queryCloudOrders(uids);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (json == null) {
                listener.onError(Platform.NOT_LOGGED_IN);
            } else {
                // The answer must be a JSON array; each element is bound to one CloudOrder.
                listener.onSuccess(JSON.parseArray(json, CloudOrder.class));
            }
        });
    }

    /** The 4G data plan of the device umid, on the main thread (error 404: none). */
    public static void queryFlowInfo(String iccid, String umid, ApiResponse.ResponseListener<FlowInfo, Integer> listener) {
        // Blocks the calling thread; a null answer is reported as Platform.NO_SUCH_USER instead of
        // being parsed.
        String json = PlayerClient.getInstance().queryFlowInfo(umid);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (json == null) {
                listener.onError(Platform.NO_SUCH_USER);
            } else {
                listener.onSuccess(JSON.parseObject(json, FlowInfo.class));
            }
        });
    }
}
