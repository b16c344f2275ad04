/*
 * Binds each locally found device to its row and registers the row body as a child-click target.
 */
package com.CalriLor.app.adapter;

import com.CalriLor.android.R;
import com.CalriLorLibs.play.Cls0723LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Rows of the local search: model, id and address; tapping the row's body is its child click. */
public class Cls0723LocalDevAdapter extends BaseQuickAdapter<Cls0723LocalDevBean, BaseViewHolder> {
    public Cls0723LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cls0723LocalDevBean item) {
        helper.setText(R.id.tsid0723_tv_local_dev_model, item.getsDevModel())
                .setText(R.id.tsid0723_tv_local_dev_id, item.getsDevId())
                .setText(R.id.tsid0723_tv_local_dev_ip, item.getsIpaddr_1() + ":" + item.getiDevPort())
                .addOnClickListener(R.id.tsid0723_ll_local_dev);
    }
}
