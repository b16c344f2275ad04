/*
 * Signs the user in and then opens home. Fields are filled from the extras that launch puts in, or
 * from the values AccountApi keeps for the last signed-in user. login sends account, password,
 * login type and area code to AccountApi. On success the credentials are written back to
 * AccountApi and saved, and on failure the result code becomes a message.
 */
package com.CalriLor.app.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

import account.AccountApi;
import account.AccountCallbacks;
import sdk.SdkHelper;
import util.AppConstants;

/** Sign-in with account and password; success is kept for auto-login and opens home. */
public class Nknet914UserLoginActivity extends Nknet914WithBackActivity {
    private EditText etAccount;
    private EditText etPassword;
    private int loginType;
    /**
     * Starts empty and is set in initView, either from the extra or from the stored area code.
     */
    private String areaCode = "";

    /** Opens sign-in with the login type, account, password and area prompt filled in. */
    public static void launch(Activity activity, int type, String user, String password, String areaPrompt) {
        Intent intent = new Intent(activity, Nknet914UserLoginActivity.class);
        intent.putExtra("loginType", type);
        intent.putExtra("user", user);
        intent.putExtra("password", password);
        intent.putExtra("areaCode", areaPrompt);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etAccount = findViewById(R.id.tsid0723_et_account);
        etPassword = findViewById(R.id.tsid0723_et_password);
        Intent intent = getIntent();
        loginType = intent.getIntExtra("loginType", 0);
        // Tests hasExtra rather than null, so an extra put as null is kept as null and does not
        // fall back to the stored value.
        areaCode = intent.hasExtra("areaCode") ? intent.getStringExtra("areaCode") : AccountApi.areaCode;
        etAccount.setText(intent.hasExtra("user") ? intent.getStringExtra("user") : AccountApi.userName);
        // A missing password extra gives null, which leaves the field empty.
        etPassword.setText(intent.getStringExtra("password"));
        findViewById(R.id.tsid0723_btn_login).setOnClickListener(v -> login());
        findViewById(R.id.tsid0723_tv_forget_pwd).setOnClickListener(v -> startActivity(new Intent(this, Nknet914ForgetPwdActivity.class)));
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, so spaces inside it
        // are kept.
        String user = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        showLoading();
        AccountApi.login(this, loginType, user, password, areaCode, "", AppConstants.appId, SdkHelper.getClientId(), new AccountCallbacks.ResponseListener<Integer, Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                // The stored credentials change only after the platform accepts them, so a failed
                // try keeps the previous account saved; autoLogin is set before saveAccount, so
                // the saved state has it on.
                AccountApi.loginType = loginType;
                AccountApi.userName = user;
                AccountApi.password = password;
                AccountApi.areaCode = areaCode;
                AccountApi.authToken = "";
                AccountApi.autoLogin = true;
                AccountApi.saveAccount(getApplicationContext());
                SdkHelper.onLoginSuccess(Nknet914UserLoginActivity.this);
                // The sign-in screen closes after opening home, so Back from home does not return
                // to it.
                startActivity(new Intent(Nknet914UserLoginActivity.this, Nknet914MainHomeActivity.class));
                finish();
            }

            @Override
            public void onFailure(Integer code) {
                dismissLoading();
                // The loading dialog is closed on both paths before anything else is shown.
                showResultMessage(code);
            }
        });
    }
}
