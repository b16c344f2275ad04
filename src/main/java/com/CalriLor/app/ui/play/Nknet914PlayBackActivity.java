package com.CalriLor.app.ui.play;

import android.content.Context;
import android.content.Intent;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Source.TDateTime;

/**
 * Plainest form of the playback screen (the playback issue fills it): it takes the node and the
 * time range to play and shows the node's name.
 */
public class Nknet914PlayBackActivity extends Nknet914WithBackActivity {
    public static void start(Context context, Cls0723PlayNode node, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Nknet914PlayBackActivity.class);
        intent.putExtra("node", node);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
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
