/*
 * Links the full-screen button to the activity's btnFullScreen field. The one-argument constructor
 * looks the view up in the window's decor view, and unbind clears both the field and the target so
 * the activity can be released.
 */
package com.CalriLor.app.ui.play;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914AcRemotePlay2_ViewBinding implements Unbinder {
    private Nknet914AcRemotePlay2 target;

    @UiThread
    public Nknet914AcRemotePlay2_ViewBinding(Nknet914AcRemotePlay2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914AcRemotePlay2_ViewBinding(Nknet914AcRemotePlay2 target, View source) {
        this.target = target;

        target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.tsid0723_iv_full_screen, "field 'btnFullScreen'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Nknet914AcRemotePlay2 target = this.target;
        // A second unbind call is not allowed and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFullScreen = null;
    }
}
