/*
 * Binds each cloud alarm clip to its row, showing the alarmType label and the start_time text
 * exactly as received.
 */
package com.CalriLor.app.adapter;

import com.CalriLor.android.R;
import com.CalriLor.app.json.Cls0723QueryFileResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A row per cloud alarm clip: its alarm type and start time. */
public class CloudFileAdapter extends BaseQuickAdapter<Cls0723QueryFileResult, BaseViewHolder> {
    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cls0723QueryFileResult item) {
        // alarmType has to be filled before the list is shown; a null label leaves that text view
        // empty.
        helper.setText(R.id.tsid0723_tv_alarm_type, item.alarmType)
                .setText(R.id.tsid0723_tv_file_time, item.start_time);
    }
}
