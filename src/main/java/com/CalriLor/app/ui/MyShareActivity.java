/*
 * Lists device shares and lets each share be revoked. initView binds a MyShareAdapter to the
 * RecyclerView, and initData starts the share-list query, whose success callback fills the adapter
 * with entries whose node_type is 1. Tapping a child view of a row opens a confirm dialog.
 * Confirming sends an unshare request and, on success, drops the matching rows locally without
 * reloading. A loading dialog is shown before each request and dismissed in both the error and
 * success callbacks.
 */
package com.CalriLor.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.CalriLor.android.R;
import com.CalriLor.app.adapter.MyShareAdapter;
import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import sdk.app.account.ApiResponse;
import core.common.request.DeviceRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于设备共享
 *
 */
public class MyShareActivity extends Nknet914WithBackActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private MyShareAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void initData() {
        super.initData();
        // The query callback writes to adapter, so initView must already have created it by the
        // time the query answers.
        loadShareList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShareAdapter(R.layout.item_my_share);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // MyShareActivity.this is needed because the callback's adapter parameter hides
                // the field. position indexes the adapter's current data list.
                confirmDelete(MyShareActivity.this.adapter.getData().get(position));
            }
        });
    }

    private void loadShareList() {
        showLoadingDialog();
        DeviceRequestHelper.queryShareList(3, new ApiResponse.ResponseListener<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onError(Integer errorCode) {
                dismissLoadingDialog();
                showResultMessage(errorCode);
            }

            @Override
            public void onSuccess(List<ShareDeviceBean> shareDeviceBeans) {
                dismissLoadingDialog();
                List<ShareDeviceBean> devices = new ArrayList<>();
                for (int i = 0; i < shareDeviceBeans.size(); i++) {
                    ShareDeviceBean deviceBean = shareDeviceBeans.get(i);
                    // Only node_type 1 entries are kept. For a reply of types 1, 2, 1, the list
                    // shows two rows, in reply order.
                    if (deviceBean.node_type == 1) {
                        devices.add(deviceBean);
                    }
                }
                adapter.replaceData(devices);
            }
        });
    }

    private void confirmDelete(ShareDeviceBean shareDeviceBean) {
        showDeleteDialog(shareDeviceBean);
    }

    /**
     * The dialog is cancelable, and the negative callback is empty, so only the positive button
     * sends the unshare request.
     */
    private void showDeleteDialog(final ShareDeviceBean shareDeviceBean) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmtsstr0723_)
                .negativeText(R.string.tsstr0723_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteShareDevice(shareDeviceBean);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                });
        builder.build().show();
    }

    private void deleteShareDevice(final ShareDeviceBean shareDeviceBean) {
        showLoadingDialog();
        ArrayList<String> ids = new ArrayList<>();
        // The request takes a list of ids, but this screen always sends one node id, together with
        // the share_to value of the chosen row.
        ids.add(shareDeviceBean.node_id);
        DeviceRequestHelper.unshare(ids, shareDeviceBean.share_to, new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onError(Integer errorCode) {
                dismissLoadingDialog();
                showResultMessage(errorCode);
            }

            @Override
            public void onSuccess(Integer data) {
                dismissLoadingDialog();
                // The success value is shown through the same showResultMessage used for error
                // codes.
                showResultMessage(data);
                List<ShareDeviceBean> shareDeviceBeans = adapter.getData();
                List<ShareDeviceBean> removeCand = new ArrayList<>();
                for (int i = 0; i < shareDeviceBeans.size(); i++) {
                    ShareDeviceBean deviceBean = shareDeviceBeans.get(i);
                    // Removes the revoked row and any row whose parent_node_id is that node.
                    // Revoking A with rows A, B (parent A) and C leaves only C.
                    if (shareDeviceBean.node_id.equals(deviceBean.node_id)
                            || shareDeviceBean.node_id.equals(deviceBean.parent_node_id)) {
                        removeCand.add(deviceBean);
                    }
                }

                // The adapter's own list is trimmed in place, then passed back to replaceData to
                // redraw. With no match, nothing is redrawn.
                if (removeCand.size() > 0) {
                    shareDeviceBeans.removeAll(removeCand);
                    adapter.replaceData(shareDeviceBeans);
                }
            }
        });
    }
}
