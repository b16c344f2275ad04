/*
 * Connects AccountShareActivity's fields to views found in its decor view. It wires the confirm
 * button's clicks through a debouncing listener to onViewClicked. unbind reverses this exactly
 * once.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AccountShareActivity_ViewBinding implements Unbinder {
  private AccountShareActivity target;

  private View confirmBtnView;

  @UiThread
  public AccountShareActivity_ViewBinding(AccountShareActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountShareActivity_ViewBinding(final AccountShareActivity target, View source) {
    this.target = target;

    View view;
    target.sharUserEt = Utils.findRequiredViewAsType(source, R.id.shar_user_et, "field 'sharUserEt'", EditText.class);
    // A missing view makes findRequiredView throw, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onViewClicked'");
    target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    // The view is kept so unbind can remove the click listener after the activity's field has been
    // cleared.
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountShareActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharUserEt = null;
    target.confirm_btn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
