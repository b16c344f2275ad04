/*
 * Shows a device's current and available firmware versions and lets the user start an upgrade.
 * onInit reads the device id from the "currentId" extra and calls checkVersion. checkVersion
 * queries the device on a worker thread and hands the reply back to the UI thread. The parsed
 * reply is kept in versionInfo; the update button only acts once versionInfo is non-null, and
 * requestVersionUpdate copies the new version and reserved values from it. Both request paths
 * follow the same order: show loading, call the device off the UI thread, then hide loading and
 * handle the result on the UI thread.
 */
package com.CalriLor.app.ui.tsDevice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.DevVersionCheckRep;
import com.CalriLor.app.json.DevVersionCheckReq;
import com.CalriLor.app.json.DevVersionUpdateRep;
import com.CalriLor.app.json.DevVersionUpdateReq;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.common.util.ThreadUtil;
import player.core.DeviceCommandClient;

public class AcDeviceVersion extends Nknet914WithBackActivity {
    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.tv_new)
    public TextView tv_new;
    @BindView(R.id.tsid0723_update_version)
    public Button tsid0723_update_version;
    /**
     * Set in onInit before any request runs; both request methods use it to reach the device
     * command client.
     */
    private Nknet914MyApplication app;
    private String deviceId;
    /**
     * Result of the last successful version check; stays null until one succeeds, and the update
     * click handler returns early while it is null.
     */
    public DevVersionCheckRep.ValueBean versionInfo;

    private void checkVersion() {
        showLoading();
        // callCustomFunc returns the reply directly, so it waits for the device; running it on
        // ThreadUtil's executor keeps the UI thread free.
        ThreadUtil.execute(() -> requestVersionCheck());
    }

    private void onVersionCheckResult(DevResponse response) {
        hideLoading();
        // A null response or a ret of -1 counts as failure, and the screen closes because it has
        // nothing to show.
        if (response == null || response.ret == -1) {
            showToast(R.string.tsstr0723_get_failed);
            finish();
        } else {
            DevVersionCheckRep devVersionCheckRep = JSON.parseObject(response.responseJson, DevVersionCheckRep.class);
            // A reply without a value object leaves versionInfo null, which hides the update
            // button and makes onViewClicked do nothing.
            versionInfo = devVersionCheckRep == null ? null : devVersionCheckRep.getValue();
            if (versionInfo != null) {
                // The button is made visible only when the upgrade flag equals 1; in other cases
                // its visibility stays as the layout declares it.
                if (versionInfo.getUpgrade() == 1) {
                    tsid0723_update_version.setVisibility(View.VISIBLE);
                }
                tv_current.setText(versionInfo.getCur_version());
                tv_new.setText(versionInfo.getNew_version());
            } else {
                tsid0723_update_version.setVisibility(View.GONE);
            }
        }
    }

    private void requestVersionCheck() {
        DevVersionCheckReq req = new DevVersionCheckReq();
        // The query and the update go through the same custom function number and differ in
        // operation (21 vs 22) and request type (0 vs 1).
        req.setOperation(21);
        req.setRequest_Type(0);
        DevVersionCheckReq.ValueBean v = new DevVersionCheckReq.ValueBean();
        v.setOta_type(1);
        req.setValue(v);
        DeviceCommandClient client = app.getDeviceClient();
        DevResponse response = client.callCustomFunc(deviceId, 66051, req.toBytes());
        // Views may only be touched on the main thread, so the result handler is posted back with
        // runOnUiThread.
        runOnUiThread(() -> onVersionCheckResult(response));
    }

    private void onVersionUpdateResult(DevResponse response) {
        hideLoading();
        // A failed upgrade shows a message but keeps the screen open, unlike a failed version
        // check.
        if (response == null || response.ret == -1) {
            showMessage(getString(R.string.device_upgrade_failed));
        } else {
            DevVersionUpdateRep devVersionUpdateRep = JSON.parseObject(response.responseJson, DevVersionUpdateRep.class);
            DevVersionUpdateRep.ValueBean rep = devVersionUpdateRep == null ? null : devVersionUpdateRep.getValue();
            // Any parsed value object is treated as the upgrade being accepted; the dialog's
            // confirm button closes the screen.
            if (rep != null) {
                new AlertDialog.Builder(this).setMessage(R.string.device_update_tips).setPositiveButton(R.string.confirmtsstr0723_,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    private void requestVersionUpdate() {
        DevVersionUpdateReq req = new DevVersionUpdateReq();
        req.setOperation(22);
        req.setRequest_Type(1);
        DevVersionUpdateReq.ValueBean v = new DevVersionUpdateReq.ValueBean();
        v.setOta_type(1);
        // Reads versionInfo on the worker thread; onViewClicked has already checked it is non-null
        // before starting this.
        v.setNew_version(versionInfo.getNew_version());
        v.setReserved(versionInfo.getReserved());
        req.setValue(v);
        DeviceCommandClient client = app.getDeviceClient();
        DevResponse response = client.callCustomFunc(deviceId, 66051, req.toBytes());
        runOnUiThread(() -> onVersionUpdateResult(response));
    }

    @OnClick(R.id.tsid0723_update_version)
    public void onViewClicked(View view) {
        // Ignores taps until a version check has produced versionInfo.
        if (versionInfo == null) {
            return;
        }
        showLoading();
        ThreadUtil.execute(() -> requestVersionUpdate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_device_version;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // app is assigned before super.onInit runs, so it is already set for anything that
        // super.onInit triggers.
        app = (Nknet914MyApplication) getApplicationContext();
        super.onInit(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        checkVersion();
    }

}
