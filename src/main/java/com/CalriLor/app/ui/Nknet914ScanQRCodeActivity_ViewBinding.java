/*
 * Connects the scanner activity's fields to its layout views and sends the clicks of the
 * add-device and flash buttons to one handler that receives the clicked view. A binding is made
 * while the screen is shown and released once with unbind, which removes the listeners and clears
 * the references it set.
 */
package com.CalriLor.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Binds the scanner views; the add-device and flash buttons go to onViewClicked.
 */
public class Nknet914ScanQRCodeActivity_ViewBinding implements Unbinder {
  private Nknet914ScanQRCodeActivity target;

  private View viewAddDev;

  private View viewBtFlash;

  @UiThread
  public Nknet914ScanQRCodeActivity_ViewBinding(Nknet914ScanQRCodeActivity target) {
    // With no source view given, the views are looked up from the activity's whole window through
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914ScanQRCodeActivity_ViewBinding(final Nknet914ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change shows up at once rather than as a null field later.
    target.tsf0723barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.tsid0723_decoratedBarcodeView, "field 'tsf0723barcodeScannerView'", DecoratedBarcodeView.class);
    target.tsf0723viewfinderView = Utils.findRequiredViewAsType(source, R.id.tsid0723_zxing_viewfinder_view, "field 'tsf0723viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.tsid0723_ib_add_dev, "method 'onViewClicked'");
    viewAddDev = view;
    // The debouncing listener ignores further clicks that come right after one, so a fast double
    // tap calls onViewClicked only once; both buttons share the handler, which tells them apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_flash, "method 'onViewClicked'");
    viewBtFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914ScanQRCodeActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723barcodeScannerView = null;
    target.tsf0723viewfinderView = null;

    // Removing the listeners drops their anonymous classes, which hold a reference to the
    // activity.
    viewAddDev.setOnClickListener(null);
    viewAddDev = null;
    viewBtFlash.setOnClickListener(null);
    viewBtFlash = null;
  }
}
