/*
 * Shows the signed-in account name and leads to the password change. Sign-out clears the account
 * state, the cached user info and the data cache, then restarts the screens at sign-in.
 */
package com.CalriLor.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.Player.web.response.UserInfo;

import account.AccountApi;
import data.DataCache;

/** The signed-in account: change its password or sign out. */
public class Nknet914UserManagerActivity extends Nknet914WithBackActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, Nknet914UserManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_user_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tsid0723_tv_account)).setText(AccountApi.userName);
        findViewById(R.id.tsid0723_tv_modify_pwd).setOnClickListener(v -> startActivity(new Intent(this, Nknet914ModifyPwdActivity.class)));
        findViewById(R.id.tsid0723_btn_logout).setOnClickListener(v -> logout());
    }

    /** Signs out for good: no auto-login at the next start, back to sign-in. */
    private void logout() {
        // autoLogin is switched off before AccountApi.logout runs, and the cached user info and
        // data are dropped so the next account does not see them.
        AccountApi.autoLogin = false;
        AccountApi.logout(this);
        UserInfo.setUserInfo(this, null);
        DataCache.getInstance().clear();
        Intent intent = new Intent(this, Nknet914UserLoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen in the task, so Back from sign-in cannot
        // return to screens of the signed-out account.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
