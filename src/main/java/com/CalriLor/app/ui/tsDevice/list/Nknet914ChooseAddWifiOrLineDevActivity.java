/*
 * Offers two ways to add a device, by how it joins the network, and starts the matching setup
 * screen, passing on the device type given to launch.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914QRSet1Activity;

/** How the device joins the network: Wi-Fi leads to the QR Wi-Fi setup, a cable to the local search. */
public class Nknet914ChooseAddWifiOrLineDevActivity extends Nknet914WithBackActivity {
    public static void launch(Activity activity, int devType) {
        activity.startActivity(new Intent(activity, Nknet914ChooseAddWifiOrLineDevActivity.class).putExtra("devType", devType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_choose_wifi_or_line;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The Wi-Fi path does not pass the device type on.
        findViewById(R.id.tsid0723_add_wifi_dev).setOnClickListener(v -> Nknet914QRSet1Activity.start(this));
        // The cable path passes the type on, or 1 when launch gave none. This screen stays open
        // underneath.
        findViewById(R.id.tsid0723_add_line_dev).setOnClickListener(v ->
                Nknet914SearchLocalDevActivity.launch(this, getIntent().getIntExtra("devType", 1)));
    }
}
