/*
 * Scans QR codes with an embedded camera view. startScan launches this activity through
 * IntentIntegrator, and initCreate builds a QrCaptureManager that is fed every lifecycle callback.
 * When a code is decoded, returnResult passes its text to processQrCode instead of closing the
 * screen. processQrCode decrypts the text, parses it as JSON, and asks DeviceWebClient for a
 * device super password. The reply shows a result or error dialog, and either dialog's buttons
 * resume the preview and arm a new decode, so scanning continues.
 */
package com.CalriLor.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.json.Cls0723DevQRCodeInfo;
import com.CalriLor.app.ui.tsDevice.list.Nknet914ChooseAddDevActivity;
import com.Player.Platform;
import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import common.core.dialog.MessageDialog;
import common.core.util.JsonUtil;
import util.LogUtil;
import common.device.cloud.client.DeviceWebClient;
import common.device.cloud.client.QrcodeEncUtil;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

public class Nknet914ScanQRCodeActivity extends Nknet914WithBackActivity {

	@BindView(R.id.tsid0723_decoratedBarcodeView)
	public DecoratedBarcodeView tsf0723barcodeScannerView;
	@BindView(R.id.tsid0723_zxing_viewfinder_view)
	public ViewfinderView tsf0723viewfinderView;

	/**
	 * Created in initCreate and used by every lifecycle override and both dialogs, so those must
	 * not run before initCreate.
	 */
	private QrCaptureManager captureManager;
	/**
	 * Tracks the torch locally, starting off. toggleFlash flips it and calls the matching view
	 * method.
	 */
	private boolean torchOn;

	/**
	 * Configures the scan for QR codes only, on camera 0, with beep, the barcode image kept, and
	 * an empty prompt. This activity is set as the capture screen.
	 */
	public static void startScan(Activity activity) {
		IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
		intentIntegrator.setCaptureActivity(Nknet914ScanQRCodeActivity.class)
		  .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
		  .setPrompt("")
		  .setCameraId(0)
		  .setBeepEnabled(true)
		  .setBarcodeImageEnabled(true)
		  .initiateScan();
	}


	private boolean hasFlash() {
		return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * On devices without a flash it only shows a toast and leaves torchOn unchanged.
	 */
	public void toggleFlash() {
		if (!hasFlash()) {
			Toast.makeText(this, R.string.tsstr0723_no_flash, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!torchOn) {
			torchOn = true;
			tsf0723barcodeScannerView.setTorchOn();
		} else {
			torchOn = false;
			tsf0723barcodeScannerView.setTorchOff();
		}
	}

	/**
	 * Shows loading first; every path dismisses it, either in the catch block or in the handler.
	 * Failures in decrypt, in JSON parsing, or a null parsed object (getMac on null) land in the
	 * catch and show the error dialog.
	 */
	@SuppressLint("HandlerLeak")
	public void processQrCode(String resultRawText) {
		showLoading();
		try {
			LogUtil.d("rawResult.getText(): " + resultRawText);
			String decryptResult = QrcodeEncUtil.decrypt(resultRawText);
			LogUtil.d("QrcodeEncUtil decryptResult: " + decryptResult);
			Cls0723DevQRCodeInfo cls0723DevQRCodeInfo = JsonUtil.getInstance().fromJson(decryptResult, Cls0723DevQRCodeInfo.class);
			String deviceNO = cls0723DevQRCodeInfo.getMac();
			// Strips separators from the MAC text, so "AA-BB:CC" becomes "AABBCC".
			deviceNO = deviceNO.replaceAll("-", "");
			deviceNO = deviceNO.replaceAll(":", "");
			// The no-argument Handler binds to the looper of the thread that calls processQrCode,
			// so handleMessage runs on that thread.
			DeviceWebClient.getInstance().getDeviceSuperPassword(cls0723DevQRCodeInfo.getType(), cls0723DevQRCodeInfo.getMac(), cls0723DevQRCodeInfo.getTime(), cls0723DevQRCodeInfo.getEmail(), cls0723DevQRCodeInfo.getArea(), cls0723DevQRCodeInfo.getPhone(), new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dismissLoading();
					ResponseDeviceSuperPasswordInfo deviceSuperPasswordInfo = (ResponseDeviceSuperPasswordInfo) msg.obj;
					// Success requires a response, its h header, h.e equal to Platform.OK, and a
					// non-null b body. Any other case, including a null msg.obj, shows the error
					// dialog.
					if (deviceSuperPasswordInfo != null && deviceSuperPasswordInfo.h != null && deviceSuperPasswordInfo.h.e == Platform.OK && deviceSuperPasswordInfo.b != null) {
						showResultDialog(deviceSuperPasswordInfo.b.super_password);
					} else {
						showErrorDialog();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			dismissLoading();
			showErrorDialog();
		}
	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, so scanning resumes only through
	 * one of its two buttons.
	 */
	private void showErrorDialog() {
		MessageDialog dialog = new MessageDialog.Builder()
		  .setTitle(getString(R.string.scan_resulttsstr0723_))
		  .setMessage(getString(R.string.qr_code_tsstr0723_parsing_error))
		  .setCancelable(false)
		  .setCanceledOnTouchOutside(false)
		  .build();
		dialog.setOnDialogClickListener(new MessageDialog.OnDialogClickListener() {
			@Override
			public void onConfirm() {
				tsf0723barcodeScannerView.resume();
				// decode arms a single decode, so each result needs a fresh call; without it the
				// preview would run but never report another code.
				captureManager.decode();
			}

			@Override
			public void onCancel() {
				tsf0723barcodeScannerView.resume();
				captureManager.decode();
			}
		});
		dialog.show(getSupportFragmentManager(), TAG);
	}

	private void showResultDialog(String result) {
		MessageDialog dialog = new MessageDialog.Builder()
		  .setTitle(getString(R.string.scan_resulttsstr0723_))
		  .setMessage(result)
		  .setCancelable(false)
		  .setCanceledOnTouchOutside(false)
		  .build();
		dialog.setOnDialogClickListener(new MessageDialog.OnDialogClickListener() {
			@Override
			public void onConfirm() {
				tsf0723barcodeScannerView.resume();
				captureManager.decode();
			}

			@Override
			public void onCancel() {
				tsf0723barcodeScannerView.resume();
				captureManager.decode();
			}
		});
		dialog.show(getSupportFragmentManager(), TAG);
	}

	/**
	 * Builds the manager with the scanner view, reads IntentIntegrator options from the launching
	 * intent and any saved state, and then arms the first decode.
	 */
	@Override
	public void initCreate(Bundle savedInstanceState) {
		super.initCreate(savedInstanceState);
		captureManager = new QrCaptureManager(this, tsf0723barcodeScannerView);
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		captureManager.decode();
		LogUtil.i("hasFlash: " + hasFlash());
	}

	@Override
	public int getLayoutId() {
		return R.layout.lay_ts0723activity_scan_qrcode;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards to the manager, which resumes the camera preview; onPause below releases it.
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
		// The scanner view gets key events first and consumes volume keys for torch control; other
		// keys fall through to the default handling.
		return tsf0723barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.tsid0723_ib_add_dev, R.id.tsid0723_bt_flash})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tsid0723_ib_add_dev:
				Nknet914ChooseAddDevActivity.launch(getActivity());
				break;
			case R.id.tsid0723_bt_flash:
				toggleFlash();
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Camera permission results go to the manager, which opens the camera once permission is
		// granted.
		captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The base CaptureManager would return the result to the caller and finish. This subclass
	 * overrides that so the activity stays open and handles the text itself.
	 */
	public class QrCaptureManager extends CaptureManager {
		public QrCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
			super(activity, barcodeView);
		}

		@Override
		public void returnResult(BarcodeResult result) {
			processQrCode(result.getText());
		}
	}
}
