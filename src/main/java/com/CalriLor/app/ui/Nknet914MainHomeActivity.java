package com.CalriLor.app.ui;

import com.CalriLor.android.R;

/** Home: hosts the app's main tabs. */
public class Nknet914MainHomeActivity extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_main_home;
    }
}
