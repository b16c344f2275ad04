/*
 * Gives its screens a shared startup and a set of helpers. onCreate checks the intent hooks, wires
 * the optional back and title views, then calls a fixed chain of empty hooks that subclasses
 * override. It also keeps one loading dialog, made on first use, behind many alias methods, and
 * turns platform result codes into messages. Permission requests are tracked by request code until
 * their result arrives, and orientation and the full-screen window flag are switched here. One
 * Handler on the main looper serves as both handler and uiHandler.
 */
package com.CalriLor.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.CalriLor.android.R;
import com.CalriLorLibs.base.Nknet914CommonActivity;
import com.Player.Platform;

import java.util.Arrays;
import java.util.List;

import sdk.base.ui.permission.PermissionCallback;

/**
 * Base of the screens with a title bar whose back button closes them. It runs the subclasses'
 * hooks in order: intent, views, data, settings. A screen whose intent hook returns false closes.
 * The title bar shows the screen's label.
 */
public abstract class Nknet914WithBackActivity extends Nknet914CommonActivity {
    /**
     * Created on first showLoading and then reused, so every alias below shows and hides the same
     * dialog.
     */
    private ProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * Default layout id 0; subclasses override either this or getLayoutId, as the home and account
     * screens do.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The checks short-circuit: the first false skips the later checks and every setup hook,
        // and the screen finishes.
        if (!parseIntent(intent) || !readIntentExtras(intent) || !handleIntent(intent)) {
            finish();
            return;
        }
        // Both views are optional; a layout without the id gets no back handling or title text.
        View back = findViewById(R.id.tsid0723_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        TextView title = findViewById(R.id.tsid0723_title);
        if (title != null) {
            title.setText(getTitle());
        }
        // Subclasses depend on this order: views are set up before data, and loadSettings runs
        // last, after data. A hook that reads a view must run after the hook that finds it.
        initCreate(savedInstanceState);
        initView(savedInstanceState);
        initView();
        initViews(savedInstanceState);
        initPrepareViews(savedInstanceState);
        setupScanner(savedInstanceState);
        setupViews(savedInstanceState);
        onInitViews();
        initData();
        initData(savedInstanceState);
        onInitData(savedInstanceState);
        onInit(savedInstanceState);
        initAfterCreate();
        loadSettings();
    }

    public boolean parseIntent(Intent intent) {
        return true;
    }

    public boolean readIntentExtras(Intent intent) {
        return true;
    }

    public boolean handleIntent(Intent intent) {
        return true;
    }

    public void initCreate(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initPrepareViews(Bundle savedInstanceState) {
    }

    public void setupScanner(Bundle savedInstanceState) {
    }

    public void onInitViews() {
    }

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onInitData(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initAfterCreate() {
    }

    public void initNodeInfo() {
    }

    public void onReleaseResources() {
    }

    /**
     * Subclass cleanup runs after the framework's own onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onReleaseResources();
    }

    public void loadSettings() {
    }

    public boolean isFullScreen;

    /** Turns the screen to landscape (full screen) or back to portrait. */
    public void toggleFullScreen() {
        // Picks the orientation from isFullScreen, which enterLandscapeMode and exitLandscapeMode
        // set.
        setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back in full screen returns to portrait; otherwise it closes the screen. */
    @Override
    public void onBackPressed() {
        // While isFullScreen is true, Back only changes the orientation and the screen stays open.
        if (isFullScreen) {
            toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    public void enterFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Sets the state flag and the window's full-screen flag together, so Back knows to leave
     * landscape first.
     */
    public void enterLandscapeMode() {
        isFullScreen = true;
        enterFullScreen();
    }

    public void exitLandscapeMode() {
        isFullScreen = false;
        exitFullScreen();
    }

    /** A player's snapshot failed with this code. */
    public void onSnapStatus(Integer result) {
        showMessage(getString(R.string.tsstr0723_snap_failed, result));
    }

    public void showSnapMessage(String msg) {
        showMessage(msg);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * The message is set only when the dialog is made; it cannot be cancelled by the user, so
     * dismissLoading must be called on every path.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.tsstr0723_loading));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void dismissProgressDialog() {
        dismissLoading();
    }

    public void showTextToast(String msg) {
        showMessage(msg);
    }

    public void showResToast(int resId) {
        showMessage(resId);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void showLoadingDialog(String message) {
        showLoading();
    }

    public void showLoadingMessage(String message) {
        showLoading();
    }

    public void showWaitingDialog() {
        showLoading();
    }

    public void dismissWaitingDialog() {
        dismissLoading();
    }

    public void showResult(Integer code) {
        showToast(code);
    }

    public void reportError(Integer code) {
        showResultMessage(code);
    }

    /** Shows a task's progress in percent in the loading dialog; 100 closes it. */
    public void showProgress(Integer percent) {
        // Any value of 100 or more closes the dialog; for example 42 shows the dialog with the
        // text "42%".
        if (percent >= 100) {
            dismissLoading();
            return;
        }
        showLoading();
        loadingDialog.setMessage(percent + "%");
    }

    /** Takes a string resource or, for a small number, a platform result code. */
    public void showToast(int resIdOrCode) {
        // App resource ids have a nonzero top byte, while small result codes have none: for
        // example 5 >>> 24 is 0, so 5 goes to showResultMessage, while a resource id such as
        // 0x7f0f0012 gives 0x7f and is shown as a string.
        if ((resIdOrCode >>> 24) != 0) {
            showMessage(resIdOrCode);
        } else {
            showResultMessage(resIdOrCode);
        }
    }

    /** Tells the user what a platform result code means. */
    public void showResultMessage(int code) {
        // Only the three listed codes have their own text; any other code is shown inside the
        // general failure string with its number.
        switch (code) {
            case Platform.OK:
                showMessage(R.string.tsstr0723_result_ok);
                break;
            case Platform.WRONG_PASSWORD:
                showMessage(R.string.tsstr0723_result_wrong_password);
                break;
            case Platform.NO_SUCH_USER:
                showMessage(R.string.tsstr0723_result_no_user);
                break;
            default:
                showMessage(getString(R.string.tsstr0723_result_fail, code));
        }
    }

    public boolean isLandscape;
    /**
     * Both names point to the same Handler on the main looper, so posted work runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = handler;
    /**
     * Request code that onActivityResult matches to know the user is back from the app settings
     * page.
     */
    private static final int REQUEST_SETTINGS = 0x5E7;
    /**
     * Callbacks wait here by request code until their result arrives; settingsCallback holds only
     * the latest one given to checkPermissions.
     */
    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();
    private PermissionCallback settingsCallback;

    public void showToast(String msg) {
        showMessage(msg);
    }

    public void showErrorCode(Integer code) {
        showResultMessage(code);
    }

    /**
     * True for an empty array; false as soon as one permission is not granted.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when all are granted; else asks for them (showing why: descRes) and tells the callback. */
    public boolean checkPermissions(int descRes, int requestCode, PermissionCallback callback, String[] permissions) {
        // An empty or fully granted array returns before permissions[0] is read.
        if (hasPermissions(permissions)) {
            return true;
        }
        // Whether to show the reason is decided by the first permission only.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            showMessage(descRes);
        }
        // A repeated request code replaces the earlier callback.
        permissionCallbacks.put(requestCode, callback);
        settingsCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for codes this class did not register are ignored.
        PermissionCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before the callback runs, so each registered request is reported once.
        permissionCallbacks.remove(requestCode);
        List<String> perms = Arrays.asList(permissions);
        // Grants are checked again against the system rather than read from grantResults; an empty
        // grantResults, from an interrupted request, never counts as granted.
        if (grantResults.length > 0 && hasPermissions(permissions)) {
            callback.onGranted(requestCode, perms);
        } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            callback.onPermanentlyDenied(requestCode, perms);
        } else {
            callback.onDenied(requestCode, perms);
        }
    }

    /** Says the permission is denied; "settings" opens the app's settings page. Closes itself after delay ms. */
    public void showPermissionDeniedDialog(int titleRes, int contentRes, int delay) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(titleRes).setMessage(contentRes)
                .setPositiveButton(R.string.tsstr0723_settings, (d, which) -> startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)), REQUEST_SETTINGS))
                .setNegativeButton(R.string.tsstr0723_cancel, null).show();
        // The dialog closes itself on the main handler after delay milliseconds, even if the user
        // has not answered.
        handler.postDelayed(dialog::dismiss, delay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings page started by showPermissionDeniedDialog reaches the
        // callback.
        if (requestCode == REQUEST_SETTINGS && settingsCallback != null) {
            settingsCallback.onReturnFromSettings();
        }
    }

    /** Turns the screen to landscape, or back to portrait. */
    public void changeOrientation() {
        // Reads isLandscape rather than isFullScreen, so this toggle and toggleFullScreen keep
        // separate state.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void hideSystemBars() {
        enterFullScreen();
    }

    public void showSystemBars() {
        exitFullScreen();
    }
}
