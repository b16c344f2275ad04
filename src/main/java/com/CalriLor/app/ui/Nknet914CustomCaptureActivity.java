/*
 * Runs a barcode scan screen built on the journeyapps ZXing scanner. setupScanner shows or hides
 * the manual-add and from-picture buttons, then creates a CaptureManager that reads its options
 * from the launching intent and starts decoding. Each lifecycle, state and permission callback
 * forwards to that manager after super, so setupScanner must have run before them. Button clicks
 * arrive through onViewClicked. A picture chosen there returns through onActivityResult with
 * request code 1, is decoded as a QR code, and opens the add-device screen when its parsed type is
 * 1.
 */
package com.CalriLor.app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.json.QrInfo;
import com.CalriLor.app.ui.tsDevice.list.Nknet914AddDeviceActivity;
import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import util.LogUtil;
import util.QrCodeUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import player.log.PlayerLog;

import java.util.ArrayList;

public class Nknet914CustomCaptureActivity extends Nknet914WithBackActivity {
    @BindView(R.id.tsid0723_decoratedBarcodeView)
    public DecoratedBarcodeView tsf0723barcodeScannerView;
    @BindView(R.id.tsid0723_zxing_viewfinder_view)
    public ViewfinderView tsf0723viewfinderView;
    @BindView(R.id.btn_add_manual)
    public TextView btnAdd;
    @BindView(R.id.btn_add_from_pic)
    public TextView btn_add_from_pic;
    private CaptureManager captureManager;
    /**
     * Tracks the torch state locally. It starts false and only toggleFlash changes it, so it
     * assumes the torch was off when the screen opened.
     */
    private boolean flashOn;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_custom_capture;
    }

    @Override
    public void setupScanner(Bundle savedInstanceState) {
        super.setupScanner(savedInstanceState);

        //是否显示手动添加设备按钮
        boolean isAutoAdd = getIntent().getBooleanExtra("isAdd4GDev", false);
        if (isAutoAdd) {
            btnAdd.setVisibility(View.VISIBLE);
            btn_add_from_pic.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
            btn_add_from_pic.setVisibility(View.GONE);
        }
        captureManager = new CaptureManager(this, tsf0723barcodeScannerView);
        // savedInstanceState lets the manager restore its own state after a recreation before
        // decoding starts again.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        //判断是否有闪光灯功能
        LogUtil.log("hasFlash: " + hasFlashFeature());
    }

    private boolean hasFlashFeature() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    // Turns the flash on or off
    public void toggleFlash() {
        // On a device without a camera flash, only a toast appears and flashOn is left unchanged.
        if (!hasFlashFeature()) {
            Toast.makeText(this, R.string.tsstr0723_no_flash, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!flashOn) {
            flashOn = true;
            tsf0723barcodeScannerView.setTorchOn();
        } else {
            flashOn = false;
            tsf0723barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles the key first; when it consumes the event, the activity's
        // default key handling is skipped.
        return tsf0723barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_add_manual, R.id.tsid0723_bt_flash, R.id.btn_add_from_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_manual:
                // Opens the add-device screen with an empty string and 2, then finishes so that
                // Back does not return to the scanner.
                Nknet914AddDeviceActivity.startAddDevice(getHostActivity(), "", 2);
                finish();
                break;
            case R.id.btn_add_from_pic:
                ImageSelector.builder()
                        .setSingle(true)
                        .useCamera(true)
                        .canPreview(true)
                        .start(this, 1);
                break;
            case R.id.tsid0723_bt_flash:
                toggleFlash();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the capture manager react when the camera permission it needs is granted
        // or denied.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so any returned intent with data is
        // processed.
        if (requestCode == 1) {
            if (data != null) {
                //图片选择结果回调
                ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                for (String path : paths) {
                    PlayerLog.log("SELECT_RESULT", "" + path);
                }
                // The selector runs in single mode, so only the first path is decoded as a QR
                // image.
                if (paths.size() > 0) {
                    Result result = QrCodeUtil.decodeFile(paths.get(0));
                    if (result != null && !TextUtils.isEmpty(result.getText())) {
                        QrInfo qrInfo = QrInfo.parseQrCode(result.getText());
                        // A parse result of null, or any type other than 1, leaves the scanner
                        // open with no message.
                        if (qrInfo != null && qrInfo.qrCodeType == 1) {
                            Nknet914AddDeviceActivity.startWithQrInfo(getHostActivity(), qrInfo);
                            finish();
                        }
                    }
                }
            }
        }
    }
}
