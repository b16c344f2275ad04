/*
 * Hosts the forgot-password screens in one fragment container and starts them with the phone
 * fragment.
 */
package com.CalriLor.app.ui.account;

import android.os.Bundle;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;

/** Hosts the forgot-password-by-phone steps, opened from sign-in. */
public class Nknet914ForgetPwdActivity extends Nknet914WithBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the fragment that was already added, so
        // it is added only on the first creation to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tsid0723_fragment_container, new Nknet914ForgetPwdByPhoneFragment())
                    .commit();
        }
    }
}
