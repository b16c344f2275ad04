/*
 * Receives the Wi-Fi name, password and device type from start, and shows the name in its
 * instruction line.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/** The access-point setup step: shows the Wi-Fi network it was given for the device. */
public class Nknet914APSet2Activity extends Nknet914WithBackActivity {
    public static void start(Activity activity, String wifiSsid, String wifiPwd, int devType) {
        // Extra keys are case-sensitive, so "wifiSSid" must be read back exactly as written here,
        // as initViews does.
        activity.startActivity(new Intent(activity, Nknet914APSet2Activity.class)
                .putExtra("wifiSSid", wifiSsid).putExtra("wifiPwd", wifiPwd).putExtra("devType", devType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_ap_set2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tsid0723_tv_ap_wifi)).setText(getString(R.string.tsstr0723_ap_set_wifi, getIntent().getStringExtra("wifiSSid")));
    }
}
