/*
 * Prepares a device for network setup and routes the user to the next step, chosen by the action
 * and device type that the launching intent supplies. readIntentExtras fills the fields first, and
 * initPrepareViews then picks the tips, the image and whether the listen-fail link is shown.
 * onViewClicked uses the same fields to open local search, the AP or QR setup screens, or a QR
 * scan. A scan result comes back through onActivityResult into queryDeviceInfo. The cloud callback
 * there reads isQrAddMode, which records which button started the scan, to decide whether to open
 * the add-device screen or the cloud-service payment screen.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.json.QrInfo;
import com.CalriLor.app.ui.Nknet914CustomCaptureActivity;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.cloudStorage.Nknet914PayYunServiceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914AddDeviceActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914SearchLocalDevActivity;
import com.CalriLorLibs.play.QueryUidInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import util.LogUtil;
import com.cloud.cache.CacheStore;
import core.base.net.cloud.CloudService;

import java.util.List;

public class Nknet914DevPrepareActivity extends Nknet914WithBackActivity {

    /**
     * These action values are compared in onViewClicked; a missing or empty action selects the
     * local-search or scan path instead.
     */
    public static final String AP_SET_ACTION = "ACTION_AP_SET";
    public static final String QR_SET_ACTION = "ACTION_QR_SET";

    @BindView(R.id.img_prepare)
    public ImageView img_prepare;
    @BindView(R.id.tv_connect_net_tips)
    public TextView tv_connect_net_tips;
    @BindView(R.id.tsid0723_tv_listen_fail)
    public TextView tsid0723_tv_listen_fail;

    private String wifiSsid;
    private String wifiPassword;
    private String action;
    /**
     * Filled from the "devType" extra, with 1 as the default; the value 2 switches both the layout
     * and the click handling to the QR-scan path.
     */
    public int devType;
    /**
     * Set just before a scan is launched: true from the next button, false from the listen-fail
     * link; the cloud callback reads it later to choose where to go.
     */
    public boolean isQrAddMode = false;

    public static Activity getActivityForAdd(Nknet914DevPrepareActivity devPrepareActivity) {
        return devPrepareActivity.getActivity();
    }

    public static Activity getActivityForSet(Nknet914DevPrepareActivity devPrepareActivity) {
        return devPrepareActivity.getActivity();
    }

    public static Activity getActivityForIntent(Nknet914DevPrepareActivity devPrepareActivity) {
        return devPrepareActivity.getActivity();
    }

    /**
     * Called from the cloud callback once a valid response arrives, to dismiss the loading
     * indicator.
     */
    public static void onDeviceBound(Nknet914DevPrepareActivity devPrepareActivity) {
        devPrepareActivity.hideLoading();
    }

    public static void showErrorMessage(Nknet914DevPrepareActivity devPrepareActivity, String message) {
        devPrepareActivity.showToast(message);
    }

    @SuppressLint("HandlerLeak")
    private void queryDeviceInfo(final String uid, final QrInfo qrInfo) {
        CloudService cloudClient = CloudService.getInstance();
        // The uid comes from a scanned code, so it is escaped as a JSON string
        String json = "{ \"uid\":" + JSON.toJSONString(String.valueOf(uid)) + "}";
        LogUtil.log("queryImgByIds sendCloudJsonStr: " + json);
        cloudClient.postJson("1.0.1", "/iot/uid/reg/query", json, new Handler() {
            @Override
            public void handleMessage(Message message) {
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) message.obj;
                if (response != null && response.code == 200 && !TextUtils.isEmpty(response.data.toString())) {
                    // The raw response data is cached under the request path before it is parsed.
                    CacheStore.put("/iot/uid/reg/query", response.data.toString());
                    onDeviceBound(Nknet914DevPrepareActivity.this);
                    String iccid = null;
                    try {
                        // Only the first record's attr JSON is read for an iccid. An empty list or
                        // a JSONException leaves iccid null, which leads to the dev_not_4G message
                        // below.
                        List<QueryUidInfo> list = JSON.parseArray(response.data.toString(), QueryUidInfo.class);
                        if (list != null && list.size() > 0) {
                            iccid = JSON.parseObject(list.get(0).attr).getString("iccid");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(iccid)) {
                        Nknet914DevPrepareActivity activity = Nknet914DevPrepareActivity.this;
                        if (activity.isQrAddMode) {
                            // A code of type 1 hands the whole parsed QrInfo to the add-device
                            // screen; any other type passes only the uid together with the value
                            // 2.
                            if (qrInfo != null && qrInfo.qrCodeType == 1) {
                                Nknet914AddDeviceActivity.startWithQrInfo(getActivityForAdd(activity), qrInfo);
                            } else {
                                Nknet914AddDeviceActivity.startWithUid(getActivityForSet(activity), uid, 2);
                            }
                        } else {
                            // Outside QR-add mode, the uid and iccid go to the payment screen with
                            // pt 105 and an empty name.
                            Intent intent = new Intent(getActivityForIntent(Nknet914DevPrepareActivity.this),
                                    Nknet914PayYunServiceActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("umid", uid);
                            intent.putExtra("pt", 105);
                            intent.putExtra("iccid", iccid);
                            Nknet914DevPrepareActivity.this.startActivity(intent);
                        }
                    } else {
                        Nknet914DevPrepareActivity activity = Nknet914DevPrepareActivity.this;
                        showErrorMessage(activity, activity.getString(R.string.dev_not_4G));
                    }
                }
            }
        });
    }

    /**
     * The extra keys here, including the "wifiSSid" spelling, must match those read in
     * readIntentExtras. This variant sends no devType, so the default of 1 applies.
     */
    public static void startWithWifi(Context context, String action, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(context, Nknet914DevPrepareActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        context.startActivity(intent);
    }

    public static void startWithWifiAndType(Context context, String action, String wifiSsid, String wifiPwd, int devType) {
        Intent intent = new Intent(context, Nknet914DevPrepareActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                String contents = result.getContents();
                if (!TextUtils.isEmpty(contents)) {
                    QrInfo qrInfo = QrInfo.parseQrCode(contents);
                    // qrInfo is passed along with its uid so the callback can check qrCodeType
                    // later.
                    queryDeviceInfo(qrInfo.uid, qrInfo);
                }
            }
        }
    }

    @OnClick({R.id.tsid0723_tv_listen_fail, R.id.tsid0723_tv_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tsid0723_tv_next) {
            // With no action, devType 2 starts a QR scan in add mode, and every other type opens
            // local device search with that type.
            if (TextUtils.isEmpty(this.action)) {
                if (this.devType != 2) {
                    Nknet914SearchLocalDevActivity.launch(this, this.devType);
                } else {
                    this.isQrAddMode = true;
                    // Starts a QR-only scan with the custom capture activity and the isAdd4GDev
                    // extra; its result returns through onActivityResult under
                    // IntentIntegrator.REQUEST_CODE.
                    new IntentIntegrator(getActivity()).setCaptureActivity(Nknet914CustomCaptureActivity.class).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).addExtra("isAdd4GDev", true).setPrompt("").setCameraId(0).setBeepEnabled(true).setBarcodeImageEnabled(true).initiateScan();
                }
            } else if (AP_SET_ACTION.equals(this.action)) {
                Nknet914APSet2Activity.start(getActivity(), this.wifiSsid, this.wifiPassword, this.devType);
            } else if (QR_SET_ACTION.equals(this.action)) {
                Nknet914QRSet2Activity.start(getActivity(), "", this.wifiSsid, this.wifiPassword);
            }
        } else if (view.getId() == R.id.tsid0723_tv_listen_fail) {
            // For devType 2, the listen-fail link starts the same scan as the next button, but
            // with add mode off, so a valid result opens the payment screen instead.
            if (this.devType == 2) {
                this.isQrAddMode = false;
                new IntentIntegrator(getActivity()).setCaptureActivity(Nknet914CustomCaptureActivity.class).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).addExtra("isAdd4GDev", true).setPrompt("").setCameraId(0).setBeepEnabled(true).setBarcodeImageEnabled(true).initiateScan();
                return;
            }
            // The dialog only gives information; its single button has no listener, so tapping it
            // just closes the dialog.
            new AlertDialog.Builder(this).setTitle(getString(R.string.no_sound_or_wait_net)).setMessage(R.string.reset_tips).setPositiveButton(R.string.confirmtsstr0723_, null).show();
        }
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // The extras are read from getIntent() rather than the intent parameter, and the fields
        // are set before the base class result is returned.
        this.devType = getIntent().getIntExtra("devType", 1);
        this.action = getIntent().getStringExtra("action");
        this.wifiSsid = getIntent().getStringExtra("wifiSSid");
        this.wifiPassword = getIntent().getStringExtra("wifiPwd");
        return super.readIntentExtras(intent);
    }

    @Override
    public void initPrepareViews(Bundle bundle) {
        super.initPrepareViews(bundle);
        // Without an action, a still image is shown. The listen-fail link is shown only for
        // devType 2, with its own text; otherwise it is hidden.
        if (TextUtils.isEmpty(this.action)) {
            if (this.devType == 2) {
                this.tv_connect_net_tips.setText(getString(R.string.dev_prepare_tsstr0723_tip4));
                this.img_prepare.setImageResource(R.drawable.ap_wait1);
                this.tsid0723_tv_listen_fail.setText(R.string.no_sound_or_wait_net1);
                return;
            }
            this.tv_connect_net_tips.setText(R.string.dev_prepare_tsstr0723_tip2);
            this.img_prepare.setImageResource(R.drawable.ap_wait1);
            this.tsid0723_tv_listen_fail.setVisibility(View.GONE);
            return;
        }
        // Any action shows the ap_wait animation through Glide instead. When it decodes as a GIF,
        // it is limited to 20 loops. Returning false from both callbacks lets Glide put the result
        // into the view as usual.
        Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ap_wait)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (!(drawable instanceof GifDrawable)) {
                    return false;
                }
                ((GifDrawable) drawable).setLoopCount(20);
                return false;
            }
        }).into(this.img_prepare);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_dev_prepare;
    }

    public Nknet914DevPrepareActivity() {
    }
}
