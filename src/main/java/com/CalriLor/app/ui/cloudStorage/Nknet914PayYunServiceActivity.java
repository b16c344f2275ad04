package com.CalriLor.app.ui.cloudStorage;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/**
 * The cloud-service screen in its plainest form (opened with umid, name, pt and iccid); the
 * cloud-and-album issue gives it its plans and payment.
 */
public class Nknet914PayYunServiceActivity extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723layout_title;
    }
}
