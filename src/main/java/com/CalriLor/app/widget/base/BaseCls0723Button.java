/*
 * Subclasses AppCompatButton with only the inflation constructor, so layouts can use it by name
 * with unchanged behaviour.
 */
package com.CalriLor.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's Button, used in its layouts. */
public class BaseCls0723Button extends AppCompatButton {
    public BaseCls0723Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
