/*
 * Base activity: onCreate inflates the subclass's layout, binds its annotated views with
 * ButterKnife, then calls the overridable consent hook. Binding must follow setContentView because
 * it looks up views in the inflated content, and the hook runs last so it can use them.
 */
package com.CalriLorLibs.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getLayoutId(), binds its views and, on creation, runs the
 * privacy-agreement hook.
 */
public abstract class Nknet914CommonActivity extends AppCompatActivity {
    /**
     * The runtime subclass's simple name, so each screen gets its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        checkPrivacyAgreement();
    }

    /** Screens that need the user's consent first check it here. */
    public void checkPrivacyAgreement() {
    }

    public Activity getHostActivity() {
        return this;
    }

    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
