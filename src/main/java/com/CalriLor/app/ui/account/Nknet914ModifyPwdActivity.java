/*
 * Changes the signed-in account's password. Three password fields each have an eye checkbox that
 * toggles plain or masked text, and submit checks the entries locally before calling
 * AccountApi.modifyPassword. The old password is compared with the copy AccountApi holds in its
 * static password field, so a wrong old password is caught without a request. On success that copy
 * is replaced and the account saved, and then the screen closes.
 */
package com.CalriLor.app.ui.account;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

import account.AccountApi;
import sdk.app.account.ApiResponse;

public class Nknet914ModifyPwdActivity extends Nknet914WithBackActivity {

    @BindView(R.id.tsid0723_et_old_pwd)
    public EditText tsf0723oldPwd;
    @BindView(R.id.tsid0723_et_new_pwd)
    public EditText tsf0723newPwd;
    @BindView(R.id.tsid0723_et_new_conpwd)
    public EditText tsf0723reNewPwd;
    @BindView(R.id.tsid0723_cb_eye)
    public CheckBox tsf0723cb_eye;
    @BindView(R.id.tsid0723_cb_eye1)
    public CheckBox tsf0723cb_eye1;
    @BindView(R.id.tsid0723_cb_eye2)
    public CheckBox tsf0723cb_eye2;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_modify_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each checkbox controls only its own field. The cursor position is saved and restored
        // because changing the transformation method can move it.
        tsf0723cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                int index = tsf0723oldPwd.getSelectionStart();
                if (isChecked) {
                    tsf0723oldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tsf0723oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                tsf0723oldPwd.setSelection(index);
            }
        });
        // Same toggle for the new password field.
        tsf0723cb_eye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                int index = tsf0723newPwd.getSelectionStart();
                if (isChecked) {
                    tsf0723newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tsf0723newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                tsf0723newPwd.setSelection(index);
            }
        });

        // Same toggle for the confirmation field.
        tsf0723cb_eye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                int index = tsf0723reNewPwd.getSelectionStart();
                if (isChecked) {
                    tsf0723reNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tsf0723reNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                tsf0723reNewPwd.setSelection(index);
            }
        });

    }

    @OnClick(R.id.tsid0723_btn_submit)
    public void modifyPwd() {
        // These are final so the callback can read them after this method has returned.
        final String oldPwd = tsf0723oldPwd.getText().toString();
        final String newPwd = tsf0723newPwd.getText().toString();
        String reNewPwd = tsf0723reNewPwd.getText().toString();

        // Checked first, so a wrong old password is the error reported even when the new entries
        // are also invalid.
        if (!oldPwd.equals(AccountApi.password)) {
            showToast(R.string.password_tsstr0723_error);
            return;
        }
        // Same 8 to 30 character inclusive rule as the phone reset screen, so a 31-character
        // password is rejected.
        if (newPwd.length() < 8 || newPwd.length() > 30) {
            showToast(R.string.device_pwd_format_tsstr0723_error);
            return;
        }
        // An exact, case-sensitive string comparison.
        if (!newPwd.equals(reNewPwd)) {
            showToast(R.string.pwd_not_same_tsstr0723_error);
            return;
        }

        showLoading();
        AccountApi.modifyPassword(oldPwd, newPwd, new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onError(Integer result) {
                // Both callbacks hide the loading view first, then show whatever the API returned.
                dismissLoading();
                showToast(result);
            }

            @Override
            public void onSuccess(Integer result) {
                dismissLoading();
                showToast(result);
                // Updated before saving, so the stored account carries the new password and a
                // later change on this screen compares against it.
                AccountApi.password = newPwd;
                AccountApi.saveAccount(getHostActivity());
                // The screen closes only after the save call has been made.
                finish();
            }
        });
    }
}
