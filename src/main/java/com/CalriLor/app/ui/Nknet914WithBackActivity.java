package com.CalriLor.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.CalriLor.android.R;
import com.CalriLorLibs.base.Nknet914CommonActivity;

/**
 * Base of the screens with a title bar whose back button closes them. It runs the subclasses'
 * hooks in order: intent, views, data, settings. A screen whose intent hook returns false closes.
 * The title bar shows the screen's label.
 */
public abstract class Nknet914WithBackActivity extends Nknet914CommonActivity {
    private ProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!parseIntent(intent) || !readIntentExtras(intent) || !handleIntent(intent)) {
            finish();
            return;
        }
        View back = findViewById(R.id.tsid0723_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        TextView title = findViewById(R.id.tsid0723_title);
        if (title != null) {
            title.setText(getTitle());
        }
        initCreate(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        onInitViews();
        initData();
        onInitData(savedInstanceState);
        onInit(savedInstanceState);
        loadSettings();
    }

    public boolean parseIntent(Intent intent) {
        return true;
    }

    public boolean readIntentExtras(Intent intent) {
        return true;
    }

    public boolean handleIntent(Intent intent) {
        return true;
    }

    public void initCreate(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void onInitViews() {
    }

    public void initData() {
    }

    public void onInitData(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void loadSettings() {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public FragmentManager y() {
        return getSupportFragmentManager();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.tsstr0723_loading));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void dismissProgressDialog() {
        dismissLoading();
    }

    public void showTextToast(String msg) {
        showMessage(msg);
    }

    public void showResToast(int resId) {
        showMessage(resId);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    /** Takes a string resource or, for a small number, a platform result code. */
    public void showToast(int resIdOrCode) {
        if ((resIdOrCode >>> 24) != 0) {
            showMessage(resIdOrCode);
        } else {
            showResultMessage(resIdOrCode);
        }
    }

    /** Tells the user what a platform result code means. */
    public void showResultMessage(int code) {
        switch (code) {
            case 200:
                showMessage(R.string.tsstr0723_result_ok);
                break;
            case 401:
                showMessage(R.string.tsstr0723_result_wrong_password);
                break;
            case 404:
                showMessage(R.string.tsstr0723_result_no_user);
                break;
            default:
                showMessage(getString(R.string.tsstr0723_result_fail, code));
        }
    }
}
