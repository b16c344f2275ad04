/*
 * Extends the device info page with a firmware row, made visible and clickable unless the intent
 * marks the device as old.
 */
package com.CalriLor.app.ui.tsDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.CalriLor.android.R;

/** The device's info page (see AcDevicePage), with the firmware entry (AcDeviceVersion) for devices that are not old. */
public class Nknet914AcDevInfoNew extends AcDevicePage {
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base class sets the device label first.
        super.initViews(savedInstanceState);
        // A missing "isOldDev" extra counts as not old, so the row shows and its click opens
        // AcDeviceVersion with the same "currentId".
        if (!getIntent().getBooleanExtra("isOldDev", false)) {
            View firmware = findViewById(R.id.tsid0723_ll_firmware);
            firmware.setVisibility(View.VISIBLE);
            firmware.setOnClickListener(v -> startActivity(new Intent(this, AcDeviceVersion.class)
                    .putExtra("currentId", getIntent().getStringExtra("currentId"))));
        }
    }
}
