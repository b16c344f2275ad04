/*
 * Turns the Wi-Fi name and password from start into a QR image for the camera to scan, then offers
 * two next steps. The heard-the-beep button starts the local search, and the listen-failed text
 * shows reset advice.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.alarm.multi.QrSetBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.tsDevice.list.Nknet914SearchLocalDevActivity;

import util.QrCodeUtil;

/**
 * Shows the Wi-Fi network as a QR code (the standard WIFI: form) for the camera to read; once the
 * camera beeps, the local search finds it.
 */
public class Nknet914QRSet2Activity extends Nknet914WithBackActivity {
    public static void start(Activity activity, String umid, String wifiSsid, String wifiPwd) {
        activity.startActivity(new Intent(activity, Nknet914QRSet2Activity.class)
                .putExtra("umid", umid).putExtra("wifiSSid", wifiSsid).putExtra("wifiPwd", wifiPwd));
    }

    /** The Wi-Fi QR text: WIFI:T:WPA;S:name;P:password;; with \ ; , : " escaped. */
    public static String wifiText(String ssid, String pwd) {
        // An empty or missing password marks an open network, written with T:nopass and an empty P
        // field.
        String type = pwd == null || pwd.isEmpty() ? "nopass" : "WPA";
        // For example, the name "Home;1" with password "a:b" gives WIFI:T:WPA;S:Home\;1;P:a\:b;;.
        return "WIFI:T:" + type + ";S:" + escape(ssid) + ";P:" + escape(pwd) + ";;";
    }

    private static String escape(String text) {
        // Puts a backslash before each \, ;, comma, : or ". In the replacement, \\ is a literal
        // backslash and $1 is the matched character. A null becomes an empty string.
        return text == null ? "" : text.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_qrset2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds to the first child of the content frame, which is the root of the layout from
        // getLayoutId.
        QrSetBinding binding = QrSetBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.qrcodeImage.setImageBitmap(QrCodeUtil.encode(wifiText(getIntent().getStringExtra("wifiSSid"), getIntent().getStringExtra("wifiPwd")), 480));
        // The search always starts with device type 1.
        binding.hearBiButton.setOnClickListener(v -> Nknet914SearchLocalDevActivity.launch(this, 1));
        binding.listenFailText.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.reset_tips)
                .setPositiveButton(R.string.confirmtsstr0723_, null).show());
    }
}
