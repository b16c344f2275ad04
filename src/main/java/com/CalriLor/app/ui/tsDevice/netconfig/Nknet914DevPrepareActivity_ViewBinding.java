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

/**
 * Binds the prepare screen's views and sends both clicks to onViewClicked. unbind clears the
 * fields and listeners it set.
 */
public class Nknet914DevPrepareActivity_ViewBinding implements Unbinder {
    private Nknet914DevPrepareActivity target;
    private View nextView;
    private View listenFailView;

    @UiThread
    public Nknet914DevPrepareActivity_ViewBinding(Nknet914DevPrepareActivity nknet914DevPrepareActivity) {
        this(nknet914DevPrepareActivity, nknet914DevPrepareActivity.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914DevPrepareActivity_ViewBinding(final Nknet914DevPrepareActivity nknet914DevPrepareActivity, View view) {
        this.target = nknet914DevPrepareActivity;
        nknet914DevPrepareActivity.img_prepare = Utils.findRequiredViewAsType(view, R.id.img_prepare, "field 'img_prepare'", ImageView.class);
        nknet914DevPrepareActivity.tv_connect_net_tips = Utils.findRequiredViewAsType(view, R.id.tv_connect_net_tips, "field 'tv_connect_net_tips'", TextView.class);
        // The listen-fail view is both a field and a click target, so it is looked up once and
        // then cast.
        View findRequiredView = Utils.findRequiredView(view, R.id.tsid0723_tv_listen_fail, "field 'tsid0723_tv_listen_fail' and method 'onViewClicked'");
        nknet914DevPrepareActivity.tsid0723_tv_listen_fail = Utils.castView(findRequiredView, R.id.tsid0723_tv_listen_fail, "field 'tsid0723_tv_listen_fail'", TextView.class);
        this.listenFailView = findRequiredView;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so one tap
        // starts at most one scan or screen.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                nknet914DevPrepareActivity.onViewClicked(view);
            }
        });
        // The next button has no field. Its view is kept only so unbind can clear its listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tsid0723_tv_next, "method 'onViewClicked'");
        this.nextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                nknet914DevPrepareActivity.onViewClicked(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Nknet914DevPrepareActivity nknet914DevPrepareActivity = this.target;
        if (nknet914DevPrepareActivity != null) {
            this.target = null;
            nknet914DevPrepareActivity.img_prepare = null;
            nknet914DevPrepareActivity.tv_connect_net_tips = null;
            nknet914DevPrepareActivity.tsid0723_tv_listen_fail = null;
            this.listenFailView.setOnClickListener(null);
            this.listenFailView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            return;
        }
        // A second unbind throws, because target is already null after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
