/*
 * Shows one device node for editing and lets the user save changes to it or delete it.
 * handleIntent takes the node from the "node" extra and keeps the application object. initView,
 * which reads both, fills the form and shows or hides rows by node kind and connection mode. It
 * also counts the camera nodes whose parent id is this node's id and highlights the matching
 * channel button. Save writes the form back onto the same node and sends a modify request, while
 * delete first asks for confirmation; on success both post DeviceChangedEvent and close the
 * screen.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

import core.base.common.event.DeviceChangedEvent;
import core.device.dialog.StreamTypeDialog;
import sdk.app.account.ApiResponse;
import core.common.request.DeviceRequestHelper;
import core.device.request.DeviceConfigRequest;

import java.util.List;

public class Nknet914ModifyDeviceActivity extends Nknet914WithBackActivity {
    /**
     * Stream number written into the node on save: 0 for main (streamMain), 1 for sub (streamSub).
     * It is set from the node in initView and changed by the stream dialog.
     */
    private   int  streamNo;
    /**
     * Channel count stored by updateChannelSelection; it keeps its previous value when the count
     * matches no case there.
     */
    private     int  channelValue;
    @BindView(R.id.tsid0723_et_dev_name)
    public EditText tsf0723etDevName;
    @BindView(R.id.tsid0723_et_umid)
    public EditText tsf0723etUmid;
    @BindView(R.id.tsid0723_ll_umid)
    public LinearLayout tsf0723llUmid;
    @BindView(R.id.tsid0723_et_uname)
    public EditText tsf0723etUname;
    @BindView(R.id.tsid0723_et_pwd)
    public EditText tsf0723etPwd;
    @BindView(R.id.tsid0723_tv_stream)
    public TextView tsf0723tvStream;
    @BindView(R.id.tsid0723_channel_1)
    public TextView tsf0723channel1;
    @BindView(R.id.tsid0723_channel_4)
    public TextView tsf0723channel4;
    @BindView(R.id.tsid0723_channel_8)
    public TextView tsf0723channel8;
    @BindView(R.id.tsid0723_channel_9)
    public TextView tsf0723channel9;
    @BindView(R.id.tsid0723_channel_16)
    public TextView tsf0723channel16;
    @BindView(R.id.tsid0723_channel_25)
    public TextView tsf0723channel25;
    @BindView(R.id.tsid0723_channel_36)
    public TextView tsf0723channel36;
    @BindView(R.id.tsid0723_channel_64)
    public TextView tsf0723channel64;
    @BindView(R.id.tsid0723_channel_128)
    public TextView tsf0723channel128;
    @BindView(R.id.tsid0723_ll_channel)
    public LinearLayout tsf0723llChannel;
    @BindView(R.id.tsid0723_bt_save)
    public Button tsf0723btSave;
    @BindView(R.id.tsid0723_rl_uname)
    public RelativeLayout tsf0723rlUname;
    @BindView(R.id.tsid0723_rl_pwd)
    public RelativeLayout tsf0723rlPwd;
    @BindView(R.id.tsid0723_rl_stream)
    public RelativeLayout tsf0723rlStream;
    @BindView(R.id.tsid0723_ll_ip_port)
    public LinearLayout tsf0723llIpPort;
    @BindView(R.id.tsid0723_et_ip_address)
    public EditText tsf0723etIp;
    @BindView(R.id.tsid0723_et_port)
    public EditText tsf0723etPort;

    /**
     * Built on the first tap on the stream row and reused on later taps, so its listener is
     * attached only once.
     */
    private StreamTypeDialog streamTypeDialog;
    /**
     * Assigned in handleIntent; initView reads its node list to count this device's channels.
     */
    public Nknet914MyApplication app;
    private final int streamMain = 0;
    private final int streamSub = 1;

    /**
     *
     * @param context context
     * @param node 原节点信息
     */
    public static void startActivityWithNode(Context context, Cls0723PlayNode node) {
        Intent intent = new Intent(context, Nknet914ModifyDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The node being edited; save overwrites its name, user, password and stream number before
     * sending it.
     */
    private Cls0723PlayNode playNode;

    @Override
    public boolean handleIntent(Intent intent) {
        //application
        app = (Nknet914MyApplication) getApplication();
        // initView uses this value without a null check, so the activity must be started with the
        // "node" extra, as startActivityWithNode does.
        playNode = (Cls0723PlayNode) intent.getSerializableExtra("node");
        return super.handleIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_modify_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tsf0723etDevName.setText(playNode.getName());
        tsf0723etPwd.setText(playNode.getDev_passaword());
        // When changeDevicePwd is 2, the user name and password rows are hidden. The camera branch
        // below can hide them again whatever this value is.
        if (playNode.changeDevicePwd == 2) {
            tsf0723rlPwd.setVisibility(View.GONE);
            tsf0723rlUname.setVisibility(View.GONE);
        } else {
            tsf0723rlPwd.setVisibility(View.VISIBLE);
            tsf0723rlUname.setVisibility(View.VISIBLE);
        }

        tsf0723etUname.setText(playNode.getDev_user());

        // A stream number other than 0 or 1 is kept in streamNo, but the stream label keeps its
        // layout text.
        streamNo = playNode.getDev_stream_no();
        if(playNode.getDev_stream_no() == 0) {
            tsf0723tvStream.setText(R.string.tsstr0723_maintype);
        } else if(playNode.getDev_stream_no() == 1) {
            tsf0723tvStream.setText(R.string.tsstr0723_subtype);
        }

        // A camera that is not a full camera hides the IP/port, UMID, channel and credential rows,
        // overriding the choice above, and no channel count is made.
        if(playNode.isCamera() && !playNode.isFullCamera()) {
            tsf0723llIpPort.setVisibility(View.GONE);
            tsf0723llUmid.setVisibility(View.GONE);
            tsf0723llChannel.setVisibility(View.GONE);
            tsf0723rlUname.setVisibility(View.GONE);
            tsf0723rlPwd.setVisibility(View.GONE);
        } else {
            // Connection mode 0 fills the IP and port and shows only that row. Mode 2 fills the
            // UMID and leaves visibility unchanged. Any other mode fills neither field.
            if(playNode.getConnMode() == 0) {
                //ip 连接
                tsf0723etIp.setText(playNode.getIp());
                tsf0723etPort.setText(String.valueOf(playNode.getPort()));
                tsf0723llIpPort.setVisibility(View.VISIBLE);
                tsf0723llUmid.setVisibility(View.GONE);
            } else if(playNode.getConnMode() == 2) {
                //umid
                tsf0723etUmid.setText(playNode.getUmid());
            }
            // 统计属于本设备的通道数
            List<Cls0723PlayNode> playNodes = app.getPlayNodes();
            // Example: this node's id is "A" and the list has three cameras with parent "A" and
            // one with parent "B". The count is 3, which matches no channel case, so every channel
            // button is left inactive.
            int channelNum = 0;
            for (int i = 0; i < playNodes.size(); i++) {
                Cls0723PlayNode node = playNodes.get(i);
                // Nodes that are not cameras are skipped, so only camera channels add to the
                // count.
                if (!node.isCamera()) {
                    continue;
                }
                if (playNode.node.dwNodeId.equals(node.node.dwParentNodeId)) {
                    channelNum ++;
                }
            }
            updateChannelSelection(channelNum);
        }
    }

    /**
     * 更新已配置的通道个数
     */
    private  void updateChannelSelection(int channelNum) {
        tsf0723channel1.setActivated(false);
        tsf0723channel4.setActivated(false);
        tsf0723channel8.setActivated(false);
        tsf0723channel9.setActivated(false);
        tsf0723channel16.setActivated(false);
        tsf0723channel25.setActivated(false);
        tsf0723channel36.setActivated(false);
        tsf0723channel64.setActivated(false);
        tsf0723channel128.setActivated(false);
        switch (channelNum) {
            case 1:
                tsf0723channel1.setActivated(true);
                channelValue = 1;
                break;
            case 4:
                tsf0723channel4.setActivated(true);
                channelValue = 4;
                break;
            case 8:
                tsf0723channel8.setActivated(true);
                channelValue = 8;
                break;
            case 9:
                tsf0723channel9.setActivated(true);
                break;
            case 16:
                tsf0723channel16.setActivated(true);
                break;
            case 25:
                tsf0723channel25.setActivated(true);
                channelValue = 25;
                break;
            case 36:
                tsf0723channel36.setActivated(true);
                channelValue = 36;
                break;
            case 64:
                tsf0723channel64.setActivated(true);
                channelValue = 64;
                break;
            case 128:
                tsf0723channel128.setActivated(true);
                channelValue = 128;
                break;
        }
    }

    @OnClick({R.id.tsid0723_bt_save, R.id.tsid0723_btn_delete,  R.id.tsid0723_tv_stream
    })
    public void onViewClicked(View view) {
        // Handles the three views wired to this method in the binding class: save, delete and the
        // stream label.
        switch (view.getId()) {
            //修改保存设备
            case R.id.tsid0723_bt_save:
                // The loading indicator stays up until one of the two callbacks hides it.
                showLoading();
                //修改节点信息
                DeviceConfigRequest request = new DeviceConfigRequest();
                // Only the name, user, password and stream number are written back from the form,
                // onto the same node object that goes into the request.
                playNode.setName(tsf0723etDevName.getText().toString());
                playNode.setDev_user(tsf0723etUname.getText().toString());
                playNode.setDev_passaword(tsf0723etPwd.getText().toString());
                playNode.setDev_stream_no(streamNo);
                request.setNode(playNode);
                DeviceRequestHelper.modifyDevice(request, new ApiResponse.ResponseListener<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer result) {
                        hideLoading();
                        Nknet914ModifyDeviceActivity.this.showToast(result);
                    }

                    @Override
                    public void onSuccess(Integer message) {
                        hideLoading();
                        Nknet914ModifyDeviceActivity.this.showToast(message);
                        // Posting DeviceChangedEvent lets EventBus subscribers reload device data
                        // before this screen closes. On failure the screen stays open and only a
                        // toast is shown.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceChangedEvent());
                        finish();
                    }
                });
                break;
            //删除设备节点
            case R.id.tsid0723_btn_delete:
                showDeleteConfirm(playNode);
                break;
            case R.id.tsid0723_tv_stream:
                // The dialog lists the main and sub stream names in that order. Its listener maps
                // the chosen name back to streamNo by comparing it with the same two strings.
                if (streamTypeDialog == null) {
                    streamTypeDialog = new StreamTypeDialog.StreamTypeDialogBuilder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.tsstr0723_streamtype1))
                            .setItems(new String[] {
                                    getString(R.string.tsstr0723_maintype),
                                    getString(R.string.tsstr0723_subtype),
                            })
                            .build();
                    streamTypeDialog.setOnItemSelectedListener(new StreamTypeDialog.StreamTypeListener() {
                        @Override
                        public void onItemSelected(int checkedId, String checkedName) {
                            tsf0723tvStream.setText(checkedName);
                            // The match is on the displayed text, so these string resources must
                            // equal the dialog items exactly. If neither matches, streamNo keeps
                            // its old value.
                            if (getString(R.string.tsstr0723_maintype).equals(checkedName)) {
                                streamNo = streamMain;
                            } else if (getString(R.string.tsstr0723_subtype).equals(checkedName)) {
                                streamNo = streamSub;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Preselects the item that equals the label's current text, so the dialog opens on
                // the current choice.
                streamTypeDialog.setSelectedItem(tsf0723tvStream.getText().toString());
                streamTypeDialog.show(getSupportFragmentManager(), TAG);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog has only a confirm button; the device is deleted only when that button is
     * pressed.
     */
    private void showDeleteConfirm(final Cls0723PlayNode node) {
        new AlertDialog.Builder(this, R.style.tsstl0723_alert_dialog)
                .setTitle(R.string.unbind_tsstr0723_delete_device)
                .setMessage(R.string.unbind_and_tsstr0723_delete_device)
                .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> deleteDevice(node, dialog, which))
                .show();
    }

    private void deleteDevice(Cls0723PlayNode node, DialogInterface dialog, int which) {
        // The confirm dialog is dismissed before the loading dialog appears. On success the event
        // is posted and the screen closes; on failure only a toast is shown.
        dialog.dismiss();
        showLoadingDialog(null);
        DeviceRequestHelper.deleteDevice(node, new ApiResponse.ResponseListener<Integer, Integer>() {
            @Override
            public void onFailure(Integer error) {
                hideLoading();
                Nknet914ModifyDeviceActivity.this.showToast(error);
            }

            @Override
            public void onSuccess(Integer message) {
                hideLoading();
                Nknet914ModifyDeviceActivity.this.showToast(message);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceChangedEvent());
                Nknet914ModifyDeviceActivity.this.finish();
            }
        });
    }
}
