/*
 * Fills each shared-device row from the node_name and share_to fields of a ShareDeviceBean.
 */
package com.CalriLor.app.adapter;

import com.CalriLor.android.R;
import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A row per shared device: its name, who it is shared with, and the unshare button. */
public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {
    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareDeviceBean item) {
        // Only the unshare text is a child-click target, so a tap there reports this row's
        // position to the child-click listener.
        helper.setText(R.id.tv_share_name, item.node_name)
                .setText(R.id.tv_share_to, item.share_to)
                .addOnClickListener(R.id.tv_unshare);
    }
}
