/*
 * Hosts the playback picker fragment in this activity's content container.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.os.Bundle;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.home.Nknet914SelectPlaybackFragment;

/**
 * Chooses what to add to playback (the playback picker) and returns it to the screen that asked:
 * the nodes, start and end times, their record files and the stream.
 */
public class Nknet914AcAddToPlay extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_add_to_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start avoids a second copy. commitNow attaches the fragment before this
        // method returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tsid0723_add_to_play_content, new Nknet914SelectPlaybackFragment()).commitNow();
        }
    }
}
