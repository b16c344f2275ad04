/*
 * Starts the QR-code setup from the inherited Wi-Fi input screen. Once the SSID and password are
 * entered, it opens the device-preparation screen in QR_SET_ACTION mode.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.content.Context;
import android.content.Intent;

public class Nknet914QRSet1Activity extends Nknet914InPutWiFiActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, Nknet914QRSet1Activity.class);
        context.startActivity(intent);
    }

    public static void startWithUmid(Context context, String umid) {
        Intent intent = new Intent(context, Nknet914QRSet1Activity.class);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    @Override
    public void onWifiEntered(String wifiSsid, String wifiPwd) {
        Nknet914DevPrepareActivity.startWithWifi(this.getContext(), Nknet914DevPrepareActivity.QR_SET_ACTION, wifiSsid, wifiPwd);
    }
}
