/*
 * Binds the about-version screen to its activity. The constructor fills three text-view fields on
 * the activity, then gives the update view and the privacy view debounced click listeners that
 * call checkUpdate and onViewClicked on it. unbind undoes all of this and works only once: it
 * clears target first, so a second call throws.
 */
package com.CalriLor.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914AboutVersionActivity_ViewBinding implements Unbinder {
    private Nknet914AboutVersionActivity target;

    private View viewTvUpdate;

    private View viewTvShowpro;

    @UiThread
    public Nknet914AboutVersionActivity_ViewBinding(Nknet914AboutVersionActivity target) {
        // This constructor searches the whole window decor view, so it must run after the activity
        // has set its content view; otherwise the required lookups throw for missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914AboutVersionActivity_ViewBinding(final Nknet914AboutVersionActivity target, View source) {
        this.target = target;

        View view;
        target.tsf0723version = Utils.findRequiredViewAsType(source, R.id.tsid0723_version, "field 'tsf0723version'", TextView.class);
        target.tsf0723server = Utils.findRequiredViewAsType(source, R.id.tsid0723_server, "field 'tsf0723server'", TextView.class);
        target.tsf0723title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'tsf0723title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nknet914about_tv_check_update, "method 'checkUpdate'");
        // The clickable view is kept only so unbind can detach its listener later; the activity
        // itself gets no field for it.
        viewTvUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.nknet914about_tv_privacy, "method 'onViewClicked'");
        viewTvShowpro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Nknet914AboutVersionActivity target = this.target;
        // A null target means unbind already ran, so this guard turns a repeated call into an
        // immediate error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tsf0723version = null;
        target.tsf0723server = null;
        target.tsf0723title = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity
        // along with the view fields.
        viewTvUpdate.setOnClickListener(null);
        viewTvUpdate = null;
        viewTvShowpro.setOnClickListener(null);
        viewTvShowpro = null;
    }
}
