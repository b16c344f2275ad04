/*
 * Menu of device kinds that hands off to the matching setup flow, passing a numeric type code for
 * the target screen to interpret. The 4G and double-screen entries go straight to device
 * preparation, with three null arguments and codes 2 and 7. NVR opens the manual add screen with
 * code 3, and outdoor and cloud cameras go to the Wi-Fi-or-wired chooser with codes 4 and 1.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.tsDevice.netconfig.Nknet914DevPrepareActivity;

public class Nknet914ChooseAddDevActivity extends Nknet914WithBackActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, Nknet914ChooseAddDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.CalriLor.android.R.layout.lay_ts0723activity_choose_add_dev;
    }

    @OnClick({com.CalriLor.android.R.id.tsid0723_add_4g_dev, com.CalriLor.android.R.id.tsid0723_add_NVR_dev, com.CalriLor.android.R.id.tsid0723_add_outdoor_dev, com.CalriLor.android.R.id.tsid0723_add_cloud_dev, com.CalriLor.android.R.id.tsid0723_add_double_screen_dev})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick reach this method, so the default branch does
        // nothing.
        switch (view.getId()) {
            case com.CalriLor.android.R.id.tsid0723_add_4g_dev:
                //4G
                Nknet914DevPrepareActivity.startWithWifiAndType(getActivity(), null, null, null, 2);
                break;
            case com.CalriLor.android.R.id.tsid0723_add_NVR_dev:
                //NVR
                Nknet914AddDeviceActivity.launch(getActivity(), 3);
                break;
            case com.CalriLor.android.R.id.tsid0723_add_outdoor_dev:
                Nknet914ChooseAddWifiOrLineDevActivity.launch(getActivity(), 4);
                break;
            case com.CalriLor.android.R.id.tsid0723_add_cloud_dev:
                Nknet914ChooseAddWifiOrLineDevActivity.launch(getActivity(), 1);
                break;
            case com.CalriLor.android.R.id.tsid0723_add_double_screen_dev:
                Nknet914DevPrepareActivity.startWithWifiAndType(getActivity(), null, null, null, 7);
                break;
            default:
                break;
        }
    }
}
