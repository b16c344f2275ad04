/*
 * Shows a list of sensor type names from the sensor_type string array. When the user taps one, the
 * screen returns it to the caller as a 1-based number under "Sensor" with RESULT_OK and closes.
 */
package com.CalriLor.app.ui.tsDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

import base.ui.list.adapter.SensorAdapter;

public class Nknet914AcAlarmMotionDetect extends Nknet914WithBackActivity {

    private ListView sensorList;
    private String [] sensorTypes;
    public Nknet914MyApplication app;
    private SensorAdapter sensorAdapter;
    public String deviceId;
    public String deviceName;


    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        app = (Nknet914MyApplication) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");
        deviceName = getIntent().getStringExtra("deviceName");
        sensorList = findViewById(R.id.tsid0723_list);
        // The list order follows the array resource, so reordering that array changes which number
        // each entry returns.
        sensorTypes =getResources().getStringArray(R.array.sensor_type);
        sensorAdapter = new SensorAdapter(this, sensorTypes);
        sensorList.setAdapter(sensorAdapter);

        sensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions start at 0, so the first row returns 1 and the third returns 3;
                // callers read the value from the "Sensor" extra.
                setResult(RESULT_OK,new Intent().putExtra("Sensor",position + 1));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_alarm_motiondetect;
    }
}
