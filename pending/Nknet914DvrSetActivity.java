package com.CalriLor.app.ui.tsDevice.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

/**
 * Placeholder (see pending/README.md) for the device-settings screen, so that live view's
 * settings button compiles and opens it; it shows the node's name.
 */
public class Nknet914DvrSetActivity extends Nknet914WithBackActivity {
    public static void startWithWifiFlag(Context context, Cls0723PlayNode playNode, boolean isWifiConnect) {
        Intent intent = new Intent(context, Nknet914DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", playNode);
        bundle.putBoolean("isWifiConnect", isWifiConnect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723layout_title;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        Cls0723PlayNode node = (Cls0723PlayNode) intent.getSerializableExtra("node");
        if (node != null) {
            setTitle(node.getName());
        }
        return node != null;
    }
}
