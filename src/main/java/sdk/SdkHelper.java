/*
 * Keeps the Application given to init for later steps, starts push registration, and after sign-in
 * stores the PlayerClient's current user. init has to run before onLoginSuccess, which otherwise
 * passes a null application.
 */
package sdk;

import android.app.Activity;
import android.app.Application;

import com.Player.web.response.UserInfo;

import cn.jpush.android.api.JPushInterface;

import core.app.module.push.config.PushConfig;
import player.client.PlayerClient;

/** Glue between the app and the vendor SDK at start and after sign-in. */
public class SdkHelper {
    private static Application application;

    public static void init(Application app) {
        application = app;
        // Registers for pushes; the receiver stores the registration id in PushConfig.
        JPushInterface.init(app);
    }

    /** The id under which this phone receives pushes. */
    public static String getClientId() {
        return PushConfig.registrationId;
    }

    /** Keeps the signed-in user for the screens that show it. */
    public static void onLoginSuccess(Activity activity) {
        // The activity argument is not used; the application saved by init is.
        UserInfo.setUserInfo(application, PlayerClient.getInstance().getUserInfo());
    }
}
