/*
 * Binds each menu entry's icon resource and title, and registers the entry as a child-click
 * target.
 */
package com.CalriLor.app.adapter;

import com.CalriLor.android.R;
import com.CalriLorLibs.play.Cls0723MenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Live view's bottom menu: an icon and title per entry; a tap reaches the child-click listener. */
public class Cls0723MenuAdapter extends BaseQuickAdapter<Cls0723MenuBean, BaseViewHolder> {
    public Cls0723MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cls0723MenuBean item) {
        helper.setImageResource(R.id.iv_menu_icon, item.icon)
                .setText(R.id.tv_menu_title, item.title)
                .addOnClickListener(R.id.ll_menu_item);
        // Set on every bind, because a recycled row would otherwise keep the previous entry's
        // highlight.
        helper.itemView.setSelected(item.isSelected());
    }
}
