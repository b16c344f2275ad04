package com.CalriLor.app.ui;

import android.content.Context;
import android.content.Intent;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/** Placeholder until the account issue brings this screen (see pending/README.md). */
public class Nknet914NativeSettingActivity extends Nknet914WithBackActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, Nknet914NativeSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723layout_title;
    }
}
