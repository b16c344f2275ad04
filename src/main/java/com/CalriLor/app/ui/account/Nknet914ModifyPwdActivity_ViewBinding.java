/*
 * Connects the password-change activity's three password fields and three eye check boxes to its
 * layout and sends the submit button's click to modifyPwd. It lives from construction until
 * unbind, which clears every field it set and removes the listener.
 */
package com.CalriLor.app.ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

/**
 * Each lookup below uses a required id, so a missing view in the layout throws during
 * construction.
 */
public class Nknet914ModifyPwdActivity_ViewBinding implements Unbinder {
    private Nknet914ModifyPwdActivity target;

    private View viewSubmit;

    @UiThread
    public Nknet914ModifyPwdActivity_ViewBinding(Nknet914ModifyPwdActivity target) {
        // Uses the activity's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914ModifyPwdActivity_ViewBinding(final Nknet914ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Old, new and repeated password fields are filled in this order; the string argument only
        // names the field in the error when a lookup fails.
        target.tsf0723oldPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_old_pwd, "field 'tsf0723oldPwd'", EditText.class);
        target.tsf0723newPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_new_pwd, "field 'tsf0723newPwd'", EditText.class);
        target.tsf0723reNewPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_new_conpwd, "field 'tsf0723reNewPwd'", EditText.class);
        // The three check boxes are only bound here; the activity decides what they do.
        target.tsf0723cb_eye = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye, "field 'tsf0723cb_eye'", CheckBox.class);
        target.tsf0723cb_eye1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye1, "field 'tsf0723cb_eye1'", CheckBox.class);
        target.tsf0723cb_eye2 = Utils.findRequiredViewAsType(source, R.id.tsid0723_cb_eye2, "field 'tsf0723cb_eye2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_submit, "method 'modifyPwd'");
        viewSubmit = view;
        // Debounced, so a quick double tap on submit calls modifyPwd only once; the call takes no
        // view, unlike the scanner binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Nknet914ModifyPwdActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tsf0723oldPwd = null;
        target.tsf0723newPwd = null;
        target.tsf0723reNewPwd = null;
        target.tsf0723cb_eye = null;
        target.tsf0723cb_eye1 = null;
        target.tsf0723cb_eye2 = null;

        // Removing the listener drops the anonymous class that references the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
