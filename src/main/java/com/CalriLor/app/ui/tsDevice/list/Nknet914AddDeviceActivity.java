/*
 * Builds a device entry from a form filled by a QR code, a local search or the user, and registers
 * it with the player client. The static starters decide what the form starts with. initViews reads
 * those extras, the scan button goes through the QR scanner and back into onActivityResult, and
 * the add button checks the fields for the chosen connection mode before building the node. On
 * success the play nodes are reloaded and the home screen takes over. On failure the form stays
 * open with the client's result message.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.json.QrInfo;
import com.CalriLor.app.ui.Nknet914CustomCaptureActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.Player.Platform;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import player.client.PlayerClient;

/**
 * The add-device form: by device ID (P2P) or by IP address and port, with name, login and
 * stream. Add puts the device on the signed-in account and returns to the device list.
 */
public class Nknet914AddDeviceActivity extends Nknet914WithBackActivity {
    public EditText etDevNametsf0723;
    public View rg_connect_mode;
    public RadioButton tsf0723rbP2p;
    public RadioButton tsf0723rbIpAddress;
    public EditText etUmidtsf0723;
    public LinearLayout llUmidtsf0723;
    public EditText etIpAddresstsf0723;
    public EditText etPorttsf0723;
    public LinearLayout llIpPorttsf0723;
    public EditText etUnametsf0723;
    public EditText etPwdtsf0723;
    public TextView tvStreamtsf0723;
    public TextView tsid0723_default_password;
    public ImageView btScantsf0723;
    public Button btnSearch;
    public RecyclerView recyclerView;
    /**
     * The device type from the starter, 1 if none was given; a QR code's type replaces it when
     * that type is above 0.
     */
    private int devType;
    /**
     * 0 is the main stream and 1 the sub stream. It starts at 0 and flips each time the stream
     * label is tapped.
     */
    private int streamNo;

    public static void launch(Activity activity, int devType) {
        activity.startActivity(new Intent(activity, Nknet914AddDeviceActivity.class).putExtra("devType", devType));
    }

    public static void startWithQrInfo(Activity activity, QrInfo qrInfo) {
        activity.startActivity(new Intent(activity, Nknet914AddDeviceActivity.class).putExtra("qrInfo", qrInfo));
    }

    public static void startWithUid(Activity activity, String uid, int devType) {
        activity.startActivity(new Intent(activity, Nknet914AddDeviceActivity.class)
                .putExtra(Nknet914SearchLocalDevActivity.EXTRA_UMID, uid).putExtra("devType", devType));
    }

    /**
     * Does the same as startWithUid.
     */
    public static void startAddDevice(Activity activity, String uid, int devType) {
        startWithUid(activity, uid, devType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_add_device;
    }

    /** Fills the form from what the starter gave: a QR code's fields, a UID, or a search's find. */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        devType = intent.getIntExtra("devType", 1);
        QrInfo qrInfo = (QrInfo) intent.getSerializableExtra("qrInfo");
        // A QR code takes priority over the single extras. Without one, each field takes its own
        // extra, and a missing extra leaves that field empty.
        if (qrInfo != null) {
            fillFromQrInfo(qrInfo);
            if (qrInfo.dev_type > 0) {
                devType = qrInfo.dev_type;
            }
        } else {
            etUmidtsf0723.setText(intent.getStringExtra(Nknet914SearchLocalDevActivity.EXTRA_UMID));
            etDevNametsf0723.setText(intent.getStringExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_NAME));
            etIpAddresstsf0723.setText(intent.getStringExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_IP));
            int port = intent.getIntExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_PORT, 0);
            // A port of 0 or less, including a missing one, leaves the field empty.
            etPorttsf0723.setText(port > 0 ? String.valueOf(port) : "");
        }
        tvStreamtsf0723.setOnClickListener(v -> {
            // 1 - streamNo turns 0 into 1 and 1 into 0.
            streamNo = 1 - streamNo;
            tvStreamtsf0723.setText(streamNo == 0 ? R.string.tsstr0723_stream_main : R.string.tsstr0723_stream_sub);
        });
    }

    private void fillFromQrInfo(QrInfo qrInfo) {
        // The ID is always replaced, but an empty name or password in the code leaves what is
        // already typed.
        etUmidtsf0723.setText(qrInfo.uid);
        if (!TextUtils.isEmpty(qrInfo.dev_name)) {
            etDevNametsf0723.setText(qrInfo.dev_name);
        }
        if (!TextUtils.isEmpty(qrInfo.password)) {
            etPwdtsf0723.setText(qrInfo.password);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The radio buttons only switch which inputs are visible; addDevice reads the mode from
        // the P2P button's checked state.
        if (id == R.id.tsid0723_rb_p2p || id == R.id.tsid0723_rb_ip_address) {
            boolean p2p = id == R.id.tsid0723_rb_p2p;
            llUmidtsf0723.setVisibility(p2p ? View.VISIBLE : View.GONE);
            llIpPorttsf0723.setVisibility(p2p ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tsid0723_bt_scan) {
            // Scans QR codes only, using the custom capture screen and no prompt text. The answer
            // comes back through onActivityResult.
            new IntentIntegrator(this).setCaptureActivity(Nknet914CustomCaptureActivity.class)
                    .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).setPrompt("").initiateScan();
        } else if (id == R.id.tsid0723_bt_local_search) {
            Nknet914SearchLocalDevActivity.launch(this, devType);
            // This form closes so that the search screen replaces it.
            finish();
        } else if (id == R.id.tsid0723_bt_add) {
            addDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not the scanner's, so those pass
        // through. A cancelled scan has empty contents and changes nothing. A scanned code fills
        // the fields but leaves devType as it was.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && !TextUtils.isEmpty(result.getContents())) {
            fillFromQrInfo(QrInfo.parseQrCode(result.getContents()));
        }
    }

    /** A P2P device needs its ID, an IP device its address and port. */
    private void addDevice() {
        boolean p2p = tsf0723rbP2p.isChecked();
        String umid = etUmidtsf0723.getText().toString().trim();
        String ip = etIpAddresstsf0723.getText().toString().trim();
        String port = etPorttsf0723.getText().toString().trim();
        if (p2p && TextUtils.isEmpty(umid)) {
            showMessage(R.string.tsstr0723_umid_empty);
            return;
        }
        // In IP mode the port must be non-empty digits; a P2P device skips the address checks.
        if (!p2p && (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || !TextUtils.isDigitsOnly(port))) {
            showMessage(R.string.tsstr0723_ip_empty);
            return;
        }
        Platform.Node form = new Platform.Node();
        // A filled ID field always wins. Only an IP device with an empty ID field uses its IP
        // address as the ID.
        form.sDevId = p2p || !TextUtils.isEmpty(umid) ? umid : ip;
        form.sNodeName = etDevNametsf0723.getText().toString().trim();
        if (TextUtils.isEmpty(form.sNodeName)) {
            // An empty name falls back to the ID, so the entry still has a name.
            form.sNodeName = form.sDevId;
        }
        form.iConnMode = p2p ? Platform.CONN_P2P : Platform.CONN_IP;
        form.sIpaddr = ip;
        // The port is parsed only when it is non-empty digits, which a P2P form may lack;
        // otherwise it is 0. The empty check is needed because isDigitsOnly accepts an empty
        // string.
        form.iPort = TextUtils.isDigitsOnly(port) && !port.isEmpty() ? Integer.parseInt(port) : 0;
        form.sUser = etUnametsf0723.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces stay part of it.
        form.sPassword = etPwdtsf0723.getText().toString();
        form.iStreamNo = streamNo;
        form.iDevType = devType;
        // The channel count comes from the starter's EXTRA_DEV_CH_NUM, or 1 if absent. A result of
        // 200 means the device was added; any other code is shown and the form stays open. On
        // success the play nodes are reloaded before the message and the move to the home screen.
        int code = PlayerClient.getInstance().addDevice(form, getIntent().getIntExtra(Nknet914SearchLocalDevActivity.EXTRA_DEV_CH_NUM, 1));
        if (code != 200) {
            showResultMessage(code);
            return;
        }
        ((Nknet914MyApplication) getApplication()).reloadPlayNodes();
        showMessage(R.string.tsstr0723_add_ok);
        // The home screen is opened anew, so its device list loads the new device.
        startActivity(new Intent(this, Nknet914MainHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
