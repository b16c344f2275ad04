// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): pull-to-refresh
// over androidx's SwipeRefreshLayout, with the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pull down past the threshold shows the spinner and calls the listener. */
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(() -> listener.onRefresh(this));
        return this;
    }

    /** Shows the spinner and refreshes as a pull would. */
    public boolean autoRefresh() {
        setRefreshing(true);
        // The listener runs at once on this thread, while the library calls it after its pull
        // animation has played.
        listener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
