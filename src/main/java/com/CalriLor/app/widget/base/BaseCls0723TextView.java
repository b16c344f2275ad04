/*
 * Subclasses AppCompatTextView with only the inflation constructor, so layouts can use it by name
 * with unchanged behaviour.
 */
package com.CalriLor.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's TextView, used in its layouts. */
public class BaseCls0723TextView extends AppCompatTextView {
    public BaseCls0723TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
