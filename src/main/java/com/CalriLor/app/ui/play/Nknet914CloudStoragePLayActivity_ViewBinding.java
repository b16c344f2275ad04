/*
 * Connects the cloud storage play activity's views to its fields and sends five buttons' clicks to
 * target.onViewClicked. All five use one shared debouncing listener. The constructor looks views
 * up under the given root and throws if a required one is missing. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.CalriLor.app.ui.play;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.VideoLayout;

public class Nknet914CloudStoragePLayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private Nknet914CloudStoragePLayActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View viewAudio;
    private View viewFullscreen;
    private View viewSnap;
    private View viewRecord;
    private View viewDate;

    @UiThread
    public Nknet914CloudStoragePLayActivity_ViewBinding(Nknet914CloudStoragePLayActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914CloudStoragePLayActivity_ViewBinding(final Nknet914CloudStoragePLayActivity target, View source) {
        this.target = target;

        View view;
        // One debouncing instance is shared by all buttons, so every click goes to the same
        // onViewClicked.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.player = Utils.findRequiredViewAsType(source, R.id.tsid0723_player, "field 'player'", VideoLayout.class);
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_audio, "field 'btnAudio' and method 'onViewClicked'");
        target.btnAudio = Utils.castView(view, R.id.tsid0723_btn_audio, "field 'btnAudio'", ImageButton.class);
        viewAudio = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tsid0723_tsid0723_btn_record, "field 'btnRecord' and method 'onViewClicked'");
        target.btnRecord = Utils.castView(view, R.id.tsid0723_tsid0723_btn_record, "field 'btnRecord'", ImageButton.class);
        viewRecord = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tv_date_select' and method 'onViewClicked'");
        target.tv_date_select = Utils.castView(view, R.id.tv_date_select, "field 'tv_date_select'", TextView.class);
        viewDate = view;
        view.setOnClickListener(click);
        // Full screen and snap are bound for clicks only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_fullscreen, "method 'onViewClicked'");
        viewFullscreen = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tsid0723_tsid0723_btn_snap, "method 'onViewClicked'");
        viewSnap = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        Nknet914CloudStoragePLayActivity target = this.target;
        // A second unbind throws instead of touching the cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer holds its views after unbinding.
        target.player = null;
        target.cl_parent = null;
        target.btnAudio = null;
        target.btnRecord = null;
        target.tv_date_select = null;

        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewFullscreen.setOnClickListener(null);
        viewFullscreen = null;
        viewSnap.setOnClickListener(null);
        viewSnap = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
    }
}
