/*
 * The base page requires a "currentId" extra and, once its views are set up, writes the best name
 * the intent offers into the device label.
 */
package com.CalriLor.app.ui.tsDevice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/**
 * A device page that shows its title (the screen's label) and the device it was opened for (the
 * "deviceName" or "title" extra, else "currentId").
 */
public class AcDevicePage extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_device_page;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        return intent.getStringExtra("currentId") != null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The fallback order is "deviceName", then "title", then "currentId". A page opened with
        // only the id shows that id.
        String device = intent.getStringExtra("deviceName") != null ? intent.getStringExtra("deviceName") : intent.getStringExtra("title");
        ((TextView) findViewById(R.id.tsid0723_tv_device)).setText(device != null ? device : intent.getStringExtra("currentId"));
    }
}
