/*
 * Connects AcDeviceVersion's two version labels and its update button to the layout, and sends
 * debounced button clicks to onViewClicked. The button view is also held here so unbind can remove
 * its listener; unbind clears the three fields and throws if called twice.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcDeviceVersion_ViewBinding implements Unbinder {
    private AcDeviceVersion target;

    /**
     * This copy of the button survives after target.tsid0723_update_version is nulled, so its
     * listener can still be detached.
     */
    private View updateVersionView;

    @UiThread
    public AcDeviceVersion_ViewBinding(AcDeviceVersion target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDeviceVersion_ViewBinding(final AcDeviceVersion target, View source) {
        this.target = target;

        target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
        target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
        // Looked up once and then cast to Button, because the same view serves both the field and
        // the click binding.
        View view = Utils.findRequiredView(source, R.id.tsid0723_update_version, "field 'tsid0723_update_version' and method 'onViewClicked'");
        target.tsid0723_update_version = Utils.castView(view, R.id.tsid0723_update_version, "field 'tsid0723_update_version'", Button.class);
        updateVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field; the cleared field is also what
        // makes a second call fail.
        AcDeviceVersion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_current = null;
        target.tv_new = null;
        target.tsid0723_update_version = null;

        updateVersionView.setOnClickListener(null);
        updateVersionView = null;
    }
}
