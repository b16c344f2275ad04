package com.CalriLor.app.ui.cloudStorage;

import android.content.Intent;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/**
 * Plainest form of the screen that buys a cloud-storage plan (extras umid, name, channel) or 4G
 * data (pt 105, iccid) for a device: it names the device and what would be bought, and says the
 * plan is unpaid; no payment is made from here.
 */
public class Nknet914PayYunServiceActivity extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_pay_yun_service;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        String umid = intent.getStringExtra("umid");
        if (umid == null) {
            return false;
        }
        setTitle(intent.getIntExtra("pt", 0) == 105 ? R.string.pay_flow_title : R.string.pay_cloud_title);
        return true;
    }

    @Override
    public void initViews(android.os.Bundle savedInstanceState) {
        Intent intent = getIntent();
        String device = intent.getStringExtra("name") + " (" + intent.getStringExtra("umid") + ")";
        ((TextView) findViewById(R.id.tv_pay_device)).setText(device);
        ((TextView) findViewById(R.id.tv_pay_state)).setText(R.string.pay_unpaid);
    }
}
