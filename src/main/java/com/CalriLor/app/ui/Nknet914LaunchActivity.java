/*
 * Runs the launch screen that gates startup on a privacy agreement and then picks the next screen.
 * checkPrivacyAgreement proceeds directly if a stored flag says the user agreed. Otherwise it
 * shows a dialog whose agree path saves that flag, runs initApplication and proceeds. proceed asks
 * PlayerClient for a server, and its handler either reports failure, or records the pay server and
 * resumes a saved login by type. Every navigation goes through goToNextScreenDelayed, which opens
 * the home or login screen one second later and finishes this activity.
 */
package com.CalriLor.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.account.Nknet914UserLoginActivity;
import com.CalriLorLibs.base.Nknet914CommonActivity;
import com.Player.Platform;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import account.AccountApi;
import account.AccountCallbacks;
import data.DataCache;
import dialog.PrivacyDialog;
import player.client.PlayerClient;
import player.core.DeviceCommandClient;
import sdk.base.util.PathConfig;
import player.core.PlayerConfig;
import player.core.storage.StorageUtil;
import player.log.PlayerLog;
import sdk.SdkHelper;
import util.AppConfig;
import util.AppConstants;
import util.AppUtil;
import util.DeviceInfo;
import util.InitThread;
import util.LogUtil;

public class Nknet914LaunchActivity extends Nknet914CommonActivity {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int BUFFER_SIZE = 256;
    /**
     * Gates only PlayerLog.init and the InitThread start; the server request below runs either
     * way.
     */
    public boolean initEnabled = true;
    private int pollInterval = 100;

    public static void runInitSdk(Nknet914LaunchActivity launch) {
        launch.initSdk();
    }

    public static void runEmptyInit(Nknet914LaunchActivity launch) {
        launch.emptyInit();
    }

    /**
     * The two error helpers both call showMessage the same way and differ only in the call site
     * that uses them.
     */
    public static void showServerErrorFromResponse(Nknet914LaunchActivity launch, int msg) {
        launch.showMessage(msg);
    }

    public static void showServerErrorFromMessage(Nknet914LaunchActivity launch, int msg) {
        launch.showMessage(msg);
    }

    public static Activity getActivity(Nknet914LaunchActivity launch) {
        return launch.getHostActivity();
    }

    /**
     * Sets up the app-wide client, logging, account API, database and SDK. PlayerClient.configure
     * runs before getInstance().init, and the session-expired listener is registered right away.
     */
    public static void initApplication(Application application) {
        AppConfig.appName = application.getString(R.string.app_nametsstr0723_);
        PlayerClient.configure(null);
        PlayerClient.getInstance().init(application);
        // When the session expires, saved user info and cached data are cleared and autoLogin is
        // turned off before logout. This keeps a later launch from logging in again with stale
        // credentials.
        PlayerClient.getInstance().setOnSessionExpiredListener(message -> {
            UserInfo.setUserInfo(application, null);
            Toast.makeText(application, R.string.tsstr0723_note_login_again, Toast.LENGTH_SHORT).show();
            DataCache.getInstance().clear();
            AccountApi.autoLogin = false;
            AccountApi.logout(application.getApplicationContext());
            Intent intent = new Intent(application.getApplicationContext(), Nknet914UserLoginActivity.class);
            // NEW_TASK is required because this start comes from the application context, not from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.getApplicationContext().startActivity(intent);
        });
        StorageUtil.logEnabled = true;
        AppConfig.logDir = StorageUtil.getRootPath(application) + "/DevLog/";
        PathConfig.LOG_DIR = AppConfig.logDir;
        // AppConfig.logDir and PathConfig.LOG_DIR share one path, and mkdirs creates it with any
        // parent folders; its boolean result is ignored.
        new java.io.File(PathConfig.LOG_DIR).mkdirs();
        Nknet914MyApplication.deviceCommandClient = new DeviceCommandClient();

        PlayerConfig.timeout = 12000;
        PlayerClient.getInstance().setServerHosts(true, new String[]{"www.p2pserver.example"});

        AccountApi.init(application);

        // openDatabasesOnInit makes DBFlow open its databases during init instead of on first
        // query.
        FlowManager.init(new FlowConfig.Builder(application).openDatabasesOnInit(true).build());
        SdkHelper.init(application);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_launch;
    }

    private void openNextScreen(boolean isLoggedIn) {
        // The delayed post can fire after this activity has started finishing, for example after
        // the user left; in that case nothing is started.
        if (!isFinishing()) {
            Intent intent;
            if (isLoggedIn)
                intent = new Intent(getHostActivity(), Nknet914MainHomeActivity.class);
            else
                intent = new Intent(getHostActivity(), Nknet914UserLoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initSdk() {
        // Logs in with the credentials saved in AccountApi's static fields. Success notifies
        // SdkHelper and leads to the home screen, while failure leads to the login screen, both
        // after the one-second delay.
        AccountApi.login(getHostActivity(), AccountApi.loginType, AccountApi.userName, AccountApi.password, AccountApi.areaCode, AccountApi.authToken, AppConstants.appId, SdkHelper.getClientId(), new AccountCallbacks.ResponseListener<Integer, Integer>() {
            @Override
            public void onSuccess(Integer data) {
                SdkHelper.onLoginSuccess(getActivity(Nknet914LaunchActivity.this));
                goToNextScreenDelayed(true);
            }

            @Override
            public void onFailure(Integer code) {
                goToNextScreenDelayed(false);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void emptyInit() {

    }

    public void proceed() {
        checkServerAndConnect();
    }

    public InitThread createInitTask() {
        // The static stopped flag is reset before every new InitThread is created.
        InitThread.stopped = false;
        return new InitThread();
    }

    @SuppressLint("HandlerLeak")
    public void checkServerAndConnect() {
        if (initEnabled) {
            PlayerLog.init(getApplicationContext());
            // If starting the thread throws, the exception is only printed and startup continues
            // with the server request.
            try {
                createInitTask().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PlayerClient client = PlayerClient.getInstance();
        PlayerClient.autoConnect = true;
        // Reports the device type as 2 on tablets and 1 otherwise, next to the app id, key,
        // version and language.
        client.setAppInfo(AppConstants.appId, AppConstants.appKey, DeviceInfo.getVersionName(this), DeviceInfo.isTablet(this) ? 2 : 1, AppConstants.vendorCode, DeviceInfo.getLanguage(this), "", "");
        client.requestServer(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseServer response = (ResponseServer) msg.obj;
                // A missing response or missing header is treated as a failed server lookup: the
                // error shows, then the login screen opens.
                if (response == null || response.h == null) {
                    LogUtil.log("获取服务器失败! error=" + msg.what);
                    showServerErrorFromMessage(Nknet914LaunchActivity.this, R.string.tsstr0723_con_server_fail);
                    goToNextScreenDelayed(false);
                } else if (response.h.e == Platform.OK) {
                    AppConstants.payServer = response.b.pay_ip + ":" + response.b.pay_port;
                    if (AccountApi.autoLogin) {
                        // resume the saved login according to its type
                        switch (AccountApi.loginType) {
                            case 0:
                            case 2:
                                runInitSdk(Nknet914LaunchActivity.this);
                                break;
                            case 1:
                                runEmptyInit(Nknet914LaunchActivity.this);
                                break;
                        }
                    } else {
                        goToNextScreenDelayed(false);
                    }
                } else {
                    // Any header code other than 200 shows the same server-failure message as a
                    // missing response, and also goes to the login screen.
                    LogUtil.log("获取服务器失败! code=" + response.h.e);
                    showServerErrorFromResponse(Nknet914LaunchActivity.this, R.string.tsstr0723_con_server_fail);
                    goToNextScreenDelayed(false);
                }
            }
        });
    }

    public void goToNextScreenDelayed(boolean isLoggedIn) {
        // The Handler is created on the UI thread, so the navigation runs there 1000 ms later; a
        // failure at time t opens the login screen at t plus one second.
        new Handler().postDelayed(() -> openNextScreen(isLoggedIn), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void checkPrivacyAgreement() {
        super.checkPrivacyAgreement();
        final SharedPreferences pref = getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears until the user agrees once.
        boolean isAgree = pref.getBoolean("IS_AGREE", false);
        if (isAgree) {
            proceed();
        } else {
            PrivacyDialog.show(this, AppUtil.getPolicyText(this), new PrivacyDialog.Listener() {
                @Override
                public void onDisagree() {
                    // Disagreeing closes the launch screen without running initApplication or any
                    // server request.
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("IS_AGREE", true);
                    // apply writes to disk in the background, but the new value is already visible
                    // in memory to later reads in this process.
                    editor.apply();
                    initApplication(Nknet914LaunchActivity.this.getApplication());
                    proceed();
                }

                @Override
                public void onViewPolicy() {
                    Intent intent = new Intent(Nknet914LaunchActivity.this, Nknet914PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
