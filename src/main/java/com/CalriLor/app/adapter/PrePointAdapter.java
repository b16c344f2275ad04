/*
 * Binds each of live view's preset slots from a PrePoint, choosing the image, the label and the
 * check state row by row.
 */
package com.CalriLor.app.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.CalriLor.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.db.tables.PrePoint;

/** Live view's preset slots: the thumbnail (an empty slot shows "add"), the serial or "guard", and in edit mode the check of a filled slot. */
public class PrePointAdapter extends BaseQuickAdapter<PrePoint, BaseViewHolder> {
    public PrePointAdapter() {
        super(R.layout.lay_ts0723item_prepoint);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrePoint item) {
        ImageView image = helper.getView(R.id.iv_prepoint);
        if (TextUtils.isEmpty(item.getImgPath())) {
            image.setImageResource(R.drawable.ic_ts0723preset_add);
        } else {
            // The file is decoded again on every bind; a file that cannot be decoded gives a null
            // bitmap, which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(item.getImgPath()));
        }
        // Serial 99 shows the guard text; any other serial shows as digits, e.g. 3 as "3".
        helper.setText(R.id.tv_prepoint_name, item.getSerNum() == 99
                ? helper.itemView.getContext().getString(R.string.preset_guard) : String.valueOf(item.getSerNum()));
        boolean checkable = item.isEditMode() && !TextUtils.isEmpty(item.getImgPath());
        helper.getView(R.id.iv_prepoint_check).setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The checked state is applied even while the mark is hidden, so a slot shows its
        // selection as soon as it becomes checkable.
        helper.getView(R.id.iv_prepoint_check).setSelected(item.isChecked());
    }
}
