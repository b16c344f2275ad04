/*
 * Binds the local device search screen's list and refresh layout to its activity and routes two
 * buttons to its onViewClicked handler. The constructor finds each required view under a root
 * view; unbind later nulls the activity's fields and removes both listeners, and only the first
 * call is allowed.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914SearchLocalDevActivity_ViewBinding implements Unbinder {
  private Nknet914SearchLocalDevActivity target;

  private View viewSearchAgain;

  private View viewNoFound;

  @UiThread
  public Nknet914SearchLocalDevActivity_ViewBinding(Nknet914SearchLocalDevActivity target) {
    // Uses the decor view as the root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914SearchLocalDevActivity_ViewBinding(final Nknet914SearchLocalDevActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or has the wrong type, before any listener is attached.
    target.tsf0723mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tsid0723_rv_dev, "field 'tsf0723mRecyclerView'", RecyclerView.class);
    target.tsf0723srl = Utils.findRequiredViewAsType(source, R.id.tsid0723_srl, "field 'tsf0723srl'", SwipeRefreshLayout.class);
    // These two views have click handlers but no activity fields, so their private fields are the
    // only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    viewSearchAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_no_found, "method 'onViewClicked'");
    viewNoFound = view;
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
    Nknet914SearchLocalDevActivity target = this.target;
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723mRecyclerView = null;
    target.tsf0723srl = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    viewSearchAgain.setOnClickListener(null);
    viewSearchAgain = null;
    viewNoFound.setOnClickListener(null);
    viewNoFound = null;
  }
}
