/*
 * Binds the add-device screen's views to the fields of Nknet914AddDeviceActivity and sends clicks
 * on five of them to its onViewClicked; unbind undoes both. The constructor looks up each id under
 * the source view. A missing id, or a view of the wrong type, makes the ButterKnife lookup throw,
 * and the quoted field text appears in the message, so the layout and the field types must agree.
 * The five clickable views are also held in this object's own fields, because unbind needs them to
 * remove listeners after the activity's fields are cleared. unbind can succeed only once per
 * binding.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings are already
   * gone.
   */
  private Nknet914AddDeviceActivity target;

  /**
   * This field and the four below are held only so that unbind can remove the click listeners they
   * were given.
   */
  private View rbP2pView;

  private View rbIpAddressView;

  private View btScanView;

  private View btLocalSearchView;

  /**
   * The add button is bound for clicks only and has no field on the activity, so this is the only
   * reference kept to it.
   */
  private View btAddView;

  @UiThread
  public Nknet914AddDeviceActivity_ViewBinding(Nknet914AddDeviceActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914AddDeviceActivity_ViewBinding(final Nknet914AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.etDevNametsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_dev_name, "field 'etDevNametsf0723'", EditText.class);
    // Bound with findRequiredView and no cast, so only the presence of the id is checked, not the
    // view's type.
    target.rg_connect_mode = Utils.findRequiredView(source, R.id.rg_connect_mode, "field 'rg_connect_mode'");
    view = Utils.findRequiredView(source, R.id.tsid0723_rb_p2p, "field 'tsf0723rbP2p' and method 'onViewClicked'");
    target.tsf0723rbP2p = Utils.castView(view, R.id.tsid0723_rb_p2p, "field 'tsf0723rbP2p'", RadioButton.class);
    rbP2pView = view;
    // Each listener captures the final target. ButterKnife's debouncing listener ignores further
    // clicks on any debounced view until a runnable posted to the main thread re-enables them, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_rb_ip_address, "field 'tsf0723rbIpAddress' and method 'onViewClicked'");
    target.tsf0723rbIpAddress = Utils.castView(view, R.id.tsid0723_rb_ip_address, "field 'tsf0723rbIpAddress'", RadioButton.class);
    rbIpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUmidtsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_umid, "field 'etUmidtsf0723'", EditText.class);
    target.llUmidtsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_umid, "field 'llUmidtsf0723'", LinearLayout.class);
    target.etIpAddresstsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_ip_address, "field 'etIpAddresstsf0723'", EditText.class);
    target.etPorttsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_port, "field 'etPorttsf0723'", EditText.class);
    target.llIpPorttsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_ip_port, "field 'llIpPorttsf0723'", LinearLayout.class);
    target.etUnametsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_uname, "field 'etUnametsf0723'", EditText.class);
    target.etPwdtsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'etPwdtsf0723'", EditText.class);
    target.tvStreamtsf0723 = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_stream, "field 'tvStreamtsf0723'", TextView.class);
    target.tsid0723_default_password = Utils.findRequiredViewAsType(source, R.id.tsid0723_default_password, "field 'tsid0723_default_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_scan, "field 'btScantsf0723' and method 'onViewClicked'");
    target.btScantsf0723 = Utils.castView(view, R.id.tsid0723_bt_scan, "field 'btScantsf0723'", ImageView.class);
    btScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_local_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.tsid0723_bt_local_search, "field 'btnSearch'", Button.class);
    btLocalSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The add button must exist in the layout, but it is only wired for clicks and is never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_add, "method 'onViewClicked'");
    btAddView = view;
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
    Nknet914AddDeviceActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that a repeat call throws at the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even while the
    // activity object is still alive.
    target.etDevNametsf0723 = null;
    target.rg_connect_mode = null;
    target.tsf0723rbP2p = null;
    target.tsf0723rbIpAddress = null;
    target.etUmidtsf0723 = null;
    target.llUmidtsf0723 = null;
    target.etIpAddresstsf0723 = null;
    target.etPorttsf0723 = null;
    target.llIpPorttsf0723 = null;
    target.etUnametsf0723 = null;
    target.etPwdtsf0723 = null;
    target.tvStreamtsf0723 = null;
    target.tsid0723_default_password = null;
    target.btScantsf0723 = null;
    target.btnSearch = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous class that still refers to the activity, so the
    // views no longer keep it reachable.
    rbP2pView.setOnClickListener(null);
    rbP2pView = null;
    rbIpAddressView.setOnClickListener(null);
    rbIpAddressView = null;
    btScanView.setOnClickListener(null);
    btScanView = null;
    btLocalSearchView.setOnClickListener(null);
    btLocalSearchView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
