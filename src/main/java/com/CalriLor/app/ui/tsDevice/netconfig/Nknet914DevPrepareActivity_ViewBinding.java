/*
 * Binds the prepare activity's image view, tip text and listen-fail text to its fields, and sends
 * clicks on the listen-fail and next views to onViewClicked through ButterKnife's debouncing
 * listeners. unbind clears those fields and listeners, and can run only once.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914DevPrepareActivity_ViewBinding implements Unbinder {
    private Nknet914DevPrepareActivity target;
    private View nextView;
    private View listenFailView;

    @UiThread
    public Nknet914DevPrepareActivity_ViewBinding(Nknet914DevPrepareActivity target) {
        // Uses the window's decor view as the root, so all three views and the next button must be
        // in the activity's layout or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914DevPrepareActivity_ViewBinding(final Nknet914DevPrepareActivity target, View source) {
        this.target = target;
        target.img_prepare = Utils.findRequiredViewAsType(source, R.id.img_prepare, "field 'img_prepare'", ImageView.class);
        target.tv_connect_net_tips = Utils.findRequiredViewAsType(source, R.id.tv_connect_net_tips, "field 'tv_connect_net_tips'", TextView.class);
        // The listen-fail view is looked up once, used both as a bound field (after the cast) and
        // as a click target, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tsid0723_tv_listen_fail, "field 'tsid0723_tv_listen_fail' and method 'onViewClicked'");
        target.tsid0723_tv_listen_fail = Utils.castView(view, R.id.tsid0723_tv_listen_fail, "field 'tsid0723_tv_listen_fail'", TextView.class);
        this.listenFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The next view is not bound to any activity field; it is held here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tsid0723_tv_next, "method 'onViewClicked'");
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target reference is cleared first, so a second call falls through to the exception
        // below.
        Nknet914DevPrepareActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.img_prepare = null;
            target.tv_connect_net_tips = null;
            target.tsid0723_tv_listen_fail = null;
            this.listenFailView.setOnClickListener(null);
            this.listenFailView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
