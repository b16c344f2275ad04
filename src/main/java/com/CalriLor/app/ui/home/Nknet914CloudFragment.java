package com.CalriLor.app.ui.home;

import com.CalriLor.android.R;

import lib.core.ui.BaseFragment;

/** Cloud tab; its clips, filters and player come with the cloud-and-album issue. */
public class Nknet914CloudFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_cloud;
    }
}
