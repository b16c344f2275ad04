/*
 * Binds the capture screen's views to its activity. It resolves the scanner and viewfinder views
 * and the two add buttons into fields. The manual-add, from-picture and flash views each get a
 * debounced listener that passes the clicked view to onViewClicked, which then switches on its id.
 * unbind clears those fields and listeners once; a second call throws.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Nknet914CustomCaptureActivity_ViewBinding implements Unbinder {
    private Nknet914CustomCaptureActivity target;

    private View viewBtnAddManual;

    private View viewBtnAddFromPic;

    private View viewBtFlash;

    @UiThread
    public Nknet914CustomCaptureActivity_ViewBinding(Nknet914CustomCaptureActivity target) {
        // The no-view constructor looks up every id inside the window decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914CustomCaptureActivity_ViewBinding(final Nknet914CustomCaptureActivity target, View source) {
        this.target = target;

        View view;
        target.tsf0723barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.tsid0723_decoratedBarcodeView, "field 'tsf0723barcodeScannerView'", DecoratedBarcodeView.class);
        target.tsf0723viewfinderView = Utils.findRequiredViewAsType(source, R.id.tsid0723_zxing_viewfinder_view, "field 'tsf0723viewfinderView'", ViewfinderView.class);
        // The same view serves both a field and a click method, so it is looked up once and then
        // cast separately for the field.
        view = Utils.findRequiredView(source, R.id.btn_add_manual, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add_manual, "field 'btnAdd'", TextView.class);
        viewBtnAddManual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so that the single handler can tell the
                // buttons apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_from_pic, "field 'btn_add_from_pic' and method 'onViewClicked'");
        target.btn_add_from_pic = Utils.castView(view, R.id.btn_add_from_pic, "field 'btn_add_from_pic'", TextView.class);
        viewBtnAddFromPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The flash button gets only a listener; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.tsid0723_bt_flash, "method 'onViewClicked'");
        viewBtFlash = view;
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
        Nknet914CustomCaptureActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tsf0723barcodeScannerView = null;
        target.tsf0723viewfinderView = null;
        target.btnAdd = null;
        target.btn_add_from_pic = null;

        // Detaching all three listeners releases their captured reference to the activity.
        viewBtnAddManual.setOnClickListener(null);
        viewBtnAddManual = null;
        viewBtnAddFromPic.setOnClickListener(null);
        viewBtnAddFromPic = null;
        viewBtFlash.setOnClickListener(null);
        viewBtFlash = null;
    }
}
