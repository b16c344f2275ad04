/*
 * Builds the home screen's bottom tabs and the fragment behind each one, then hands both lists to
 * the tab library, which switches the fragments in the content container as tabs are picked. The
 * base activity runs the setup in initView(Bundle) while creating the screen, after the intent
 * hooks have passed.
 */
package com.CalriLor.app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.home.Nknet914AlbumFragment;
import com.CalriLor.app.ui.home.Nknet914CloudFragment;
import com.CalriLor.app.ui.home.Nknet914DeviceListFragment;
import com.CalriLor.app.ui.home.Nknet914MineFragment;
import com.CalriLor.app.ui.home.Nknet914SelectPlaybackFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/** Home: hosts the app's main tabs (devices, playback, cloud, album, profile) under a tab bar. */
public class Nknet914MainHomeActivity extends Nknet914WithBackActivity {
    public CommonTabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_main_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Titles and fragments are parallel lists, so the tab at index i shows the fragment at
        // index i; adding, removing or reordering a tab means changing both lists in step.
        int[] titles = {R.string.tsstr0723_tab_devices, R.string.tsstr0723_tab_playback, R.string.tsstr0723_tab_cloud, R.string.tsstr0723_tab_album, R.string.tsstr0723_tab_mine};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int title : titles) {
            String text = getString(title);
            // Each entry captures its own text; returning 0 for both icons gives the tabs no icon
            // resource.
            tabs.add(new CustomTabEntity() {
                public String getTabTitle() {
                    return text;
                }

                public int getTabSelectedIcon() {
                    return 0;
                }

                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Nknet914DeviceListFragment());
        fragments.add(new Nknet914SelectPlaybackFragment());
        fragments.add(new Nknet914CloudFragment());
        fragments.add(new Nknet914AlbumFragment());
        fragments.add(new Nknet914MineFragment());
        tabLayout = findViewById(R.id.tsid0723_home_tabs);
        // The container id must exist in this layout, because the tab library places the fragment
        // of the chosen tab into it.
        tabLayout.setTabData(tabs, this, R.id.tsid0723_home_content, fragments);
    }
}
