/*
 * Subclasses SwipeRefreshLayout with only the inflation constructor, so layouts can name it and
 * get the library's pull-to-refresh behaviour unchanged.
 */
package com.CalriLor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh container. */
public class Cls0723SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    public Cls0723SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
