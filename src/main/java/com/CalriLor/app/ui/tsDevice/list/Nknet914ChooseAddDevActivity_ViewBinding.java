/*
 * Connects each of the five device-kind entries to the activity's onViewClicked, keeping the views
 * so that unbind can detach them. unbind may run only once.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

/**
 * Sends the clicks on the five device kinds to onViewClicked, which tells them apart by id.
 */
public class Nknet914ChooseAddDevActivity_ViewBinding implements Unbinder {
  /**
   * The order only sets each view's slot in views; listing an id here is enough for it to be bound
   * and unbound.
   */
  private static final int[] IDS = {R.id.tsid0723_add_4g_dev, R.id.tsid0723_add_NVR_dev, R.id.tsid0723_add_outdoor_dev, R.id.tsid0723_add_cloud_dev, R.id.tsid0723_add_double_screen_dev};

  private Nknet914ChooseAddDevActivity target;

  private View[] views = new View[IDS.length];

  @UiThread
  public Nknet914ChooseAddDevActivity_ViewBinding(Nknet914ChooseAddDevActivity target) {
    // With no root view given, the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914ChooseAddDevActivity_ViewBinding(final Nknet914ChooseAddDevActivity target, View source) {
    this.target = target;

    for (int i = 0; i < IDS.length; i++) {
      // A missing id throws at bind time with an error that names onViewClicked.
      View view = Utils.findRequiredView(source, IDS[i], "method 'onViewClicked'");
      views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target makes a second call throw instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (int i = 0; i < views.length; i++) {
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}
