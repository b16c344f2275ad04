/*
 * The base for setup steps that need the network. A subclass supplies onWifiEntered and receives
 * the values when Next is pressed with a name filled in.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/** Asks for the Wi-Fi network the device is to join and hands name and password to the subclass. */
public abstract class Nknet914InPutWiFiActivity extends Nknet914WithBackActivity {
    /**
     * Called on the main thread from the Next click. The name arrives trimmed and non-empty; the
     * password arrives as typed and may be empty.
     */
    public abstract void onWifiEntered(String wifiSsid, String wifiPwd);

    /**
     * Returns the activity itself as its Context.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_input_wifi;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EditText ssid = findViewById(R.id.tsid0723_et_wifi_ssid);
        EditText pwd = findViewById(R.id.tsid0723_et_wifi_pwd);
        findViewById(R.id.tsid0723_bt_wifi_next).setOnClickListener(v -> {
            if (TextUtils.isEmpty(ssid.getText().toString().trim())) {
                showMessage(R.string.tsstr0723_wifi_ssid_empty);
            } else {
                onWifiEntered(ssid.getText().toString().trim(), pwd.getText().toString());
            }
        });
    }
}
