/*
 * Connects the fragment to its layout. The constructor looks up each view by id in the inflated
 * root, stores it in the fragment's public field and attaches click listeners that forward to the
 * fragment's handlers; unbind undoes all of it. The get-code button and the Next button both send
 * clicks to onViewClicked, which tells them apart by view id. The four clickable views are also
 * kept here so unbind can detach their listeners.
 */
package com.CalriLor.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already cleared.
   */
  private Nknet914ForgetPwdByPhoneFragment target;

  private View viewGetCode;

  private View viewNext;

  private View viewSubmit;

  private View viewProtocol;

  @UiThread
  public Nknet914ForgetPwdByPhoneFragment_ViewBinding(Nknet914ForgetPwdByPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception naming the field or method from the description
    // string when the id is missing or has the wrong type, so a layout lacking any of these views
    // cannot be bound.
    target.tsf0723sp_area_code = Utils.findRequiredViewAsType(source, R.id.tsid0723_sp_area_code, "field 'tsf0723sp_area_code'", Spinner.class);
    target.tsf0723et_phone = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_reg_phone_num_new, "field 'tsf0723et_phone'", EditText.class);
    target.tsf0723etCode = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_code, "field 'tsf0723etCode'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_get_code, "field 'tsf0723getVercode' and method 'onViewClicked'");
    target.tsf0723getVercode = Utils.castView(view, R.id.tsid0723_btn_get_code, "field 'tsf0723getVercode'", Button.class);
    viewGetCode = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // which keeps fast repeated taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsf0723llGetVercode = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_get_vercode, "field 'tsf0723llGetVercode'", LinearLayout.class);
    target.tsf0723tvPhone = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_phone, "field 'tsf0723tvPhone'", TextView.class);
    target.tsf0723etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'tsf0723etPwd'", EditText.class);
    target.tsf0723cbEye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'tsf0723cbEye'", CheckBox.class);
    target.tsf0723etConpwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_conpwd, "field 'tsf0723etConpwd'", EditText.class);
    target.tsf0723cbEye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'tsf0723cbEye1'", CheckBox.class);
    target.tsf0723llRegister = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_register, "field 'tsf0723llRegister'", LinearLayout.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", AppCompatCheckBox.class);
    // Next has no field in the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_protocol, "method 'agree'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914ForgetPwdByPhoneFragment target = this.target;
    // A second call fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, and the null checks on the
    // button in CountdownTask depend on this.
    target.tsf0723sp_area_code = null;
    target.tsf0723et_phone = null;
    target.tsf0723etCode = null;
    target.tsf0723getVercode = null;
    target.tsf0723llGetVercode = null;
    target.tsf0723tvPhone = null;
    target.tsf0723etPwd = null;
    target.tsf0723cbEye = null;
    target.tsf0723etConpwd = null;
    target.tsf0723cbEye1 = null;
    target.tsf0723llRegister = null;
    target.ck_agree = null;

    // Removing the listeners breaks the link from each view back to the fragment.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
