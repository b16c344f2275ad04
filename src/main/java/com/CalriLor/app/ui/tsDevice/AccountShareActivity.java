/*
 * Lets the user type an account, usually a phone number, and share the device node passed in by
 * launch with that account. readIntentExtras puts the node's id into nodeIds. A text watcher
 * enables the confirm button only while the field holds text. A confirm click adds a country code
 * to mainland or Hong Kong numbers and sends them through DeviceRequestHelper.shareNodes. Both
 * outcomes hide the loading indicator and show the returned code, and only success closes the
 * screen.
 */
package com.CalriLor.app.ui.tsDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

import sdk.app.account.ApiResponse;
import core.common.request.DeviceRequestHelper;
import base.common.util.PhoneNumberCheck;

import java.util.ArrayList;

//账号分享
public class AccountShareActivity extends Nknet914WithBackActivity {

    /**
     * Filled in by AccountShareActivity_ViewBinding, along with confirm_btn; both are null again
     * after that binding's unbind.
     */
    @BindView(R.id.shar_user_et)
    public EditText sharUserEt;

    /**
     * Holds one id per readIntentExtras call; the whole list goes to shareNodes, so the request
     * covers every node added here.
     */
    private ArrayList<String> nodeIds = new ArrayList<>();
    @BindView(R.id.confirm_btn)
    public Button confirm_btn;

    /**
     * Reached through the debouncing listener set in AccountShareActivity_ViewBinding, so rapid
     * repeat taps collapse into one share request.
     */
    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                shareAccount();
                break;
        }
    }

    @Override
    public boolean readIntentExtras(Intent data) {
        // The "node" key must match the one launch writes; the extra is expected to be a
        // Cls0723PlayNode, and getNodeId is called on it directly.
        Cls0723PlayNode node = (Cls0723PlayNode) data.getSerializableExtra("node");
        nodeIds.add(node.getNodeId());
        return super.readIntentExtras(data);
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();

    }
    private void shareAccount() {
        // The text is used exactly as typed, with no trimming; the phone checks below decide
        // whether a prefix is added.
        String  nknet914GroupNo = sharUserEt.getText().toString();
        showLoading();
        String userAccount = nknet914GroupNo;
        // A number that passes isMainlandPhone gets "86" in front, one that passes isHongKongPhone
        // gets "852"; any other input is sent unchanged.
        if (PhoneNumberCheck.isMainlandPhone(userAccount)) {
            //中国大陆
            userAccount = "86" + nknet914GroupNo;
        } else if (PhoneNumberCheck.isHongKongPhone(userAccount)) {
            //香港
            userAccount = "852" + nknet914GroupNo;
        }
        // The callback may arrive after the user has moved on, but both branches call hideLoading
        // first so the indicator never stays up.
        DeviceRequestHelper.shareNodes(nodeIds, userAccount, new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onFailure(Integer error) {
                hideLoading();
                showResultMessage(error);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                showResultMessage(result);
                finish();
            }
        });
    }

    /**
     * Passes the node as a Serializable under "node", the key readIntentExtras reads back.
     */
    public static void launch(Context context, Cls0723PlayNode node) {
        Intent launcher = new Intent(context, AccountShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        launcher.putExtras(bundle);
        context.startActivity(launcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        sharUserEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit: a length of 0 makes the button unclickable and swaps to the
            // disabled background; one or more characters restore both.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    confirm_btn.setClickable(true);
                    confirm_btn.setBackgroundResource(R.drawable.shape_account_share_able);
                } else {
                    confirm_btn.setClickable(false);
                    confirm_btn.setBackgroundResource(R.drawable.shape_account_share_disable);
                }
            }
        });
    }


    private static final int STATUS_IDLE = 0;
    private static final int STATUS_BUSY = 1;

    private int shareState = STATUS_IDLE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_share;
    }
}
