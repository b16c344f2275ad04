/*
 * Subclasses RelativeLayout with only the inflation constructor, so layouts can use it by name
 * with unchanged behaviour.
 */
package com.CalriLor.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The app's RelativeLayout, the root and title bar of its layouts. */
public class BaseCls0723RelativeLayout extends RelativeLayout {
    public BaseCls0723RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
