package account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import player.client.PlayerClient;

/**
 * The signed-in account and the local settings kept with it. What sign-in stores here is what
 * auto-login replays at the next start.
 */
public class AccountApi {
    private static final String PREFS = "account";
    public static boolean autoLogin;
    public static int loginType;
    public static String userName = "";
    public static String password = "";
    public static String areaCode = "";
    public static String authToken = "";

    public static void init(Application application) {
        SharedPreferences sp = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        autoLogin = sp.getBoolean("autoLogin", false);
        loginType = sp.getInt("loginType", 0);
        userName = sp.getString("userName", "");
        password = sp.getString("password", "");
        areaCode = sp.getString("areaCode", "");
        authToken = sp.getString("authToken", "");
    }

    public static void saveAccount(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("autoLogin", autoLogin)
                .putInt("loginType", loginType)
                .putString("userName", userName)
                .putString("password", password)
                .putString("areaCode", areaCode)
                .putString("authToken", authToken)
                .apply();
    }

    public static void logout(Context context) {
        PlayerClient.getInstance().logout();
        saveAccount(context);
    }

    /** Signs in on the platform; the listener hears the result code on the main thread. */
    public static void login(Activity activity, int type, String user, String pwd, String area, String token, int appId, String clientId, AccountCallbacks.ResponseListener<Integer, Integer> listener) {
        int code = PlayerClient.getInstance().login(user, pwd);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 200) {
                listener.onSuccess(code);
            } else {
                listener.onFailure(code);
            }
        });
    }
}
