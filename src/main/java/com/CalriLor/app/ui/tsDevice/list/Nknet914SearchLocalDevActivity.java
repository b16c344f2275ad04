/*
 * Lists devices found by a local network search and lets the user add one or record one's log. The
 * search runs through DeviceRequestHelper on a single-thread executor; it starts when data is set
 * up, and pull-to-refresh and the search-again button start it again. Its result stops the refresh
 * spinner and fills the adapter. Tapping a row's child view opens the add-device screen with that
 * row's values and closes this screen. After a confirmation, a long press starts a thread that
 * connects to the device by MAC and appends its log to a file while the shared volatile tracing
 * flag stays true. Leaving while a trace runs clears the flag and offers to email the file.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.adapter.Cls0723LocalDevAdapter;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import sdk.app.account.ApiResponse;
import core.common.request.DeviceRequestHelper;
import sdk.base.util.DeviceClientHolder;
import sdk.base.util.PathConfig;

import player.core.DeviceCommandClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Nknet914SearchLocalDevActivity extends Nknet914WithBackActivity {
    /**
     * Its current data supplies every value passed on by the row tap and long press handlers.
     */
    private Cls0723LocalDevAdapter adapter;
    private DeviceCommandClient deviceManager;
    /**
     * Created in initData, handed to each search, and shut down in onDestroy.
     */
    private ExecutorService executor;
    /**
     * Intent extra keys for the tapped row's values; the add-device screen receives them together
     * with devType.
     */
    public static final String EXTRA_UMID = "UMID";
    public static final String EXTRA_DEV_NAME = "DEV_NAME";
    public static final String EXTRA_DEV_IP = "DEV_IP";
    public static final String EXTRA_DEV_PORT = "DEV_PORT";
    public static final String EXTRA_DEV_CH_NUM = "DEV_CH_NUM";
    /**
     * Set when a trace is confirmed; it prefixes the log file name and the email subject.
     */
    public String devId;
    /**
     * Written by the trace thread once the device connects, and read on the UI thread by the back
     * handlers and the email step.
     */
    private String filePath;
    /**
     * Volatile because the UI thread clears it while the trace thread reads it on every loop pass;
     * it turns true only after a successful connect.
     */
    public volatile boolean tracing = false;
    @BindView(R.id.tsid0723_rv_dev)
    public RecyclerView tsf0723mRecyclerView;
    @BindView(R.id.tsid0723_srl)
    public SwipeRefreshLayout tsf0723srl;

    /**
     * The devType passed here is forwarded unchanged when a row is tapped.
     */
    public static void launch(Activity activity, int devType) {
        Intent intent = new Intent(activity, Nknet914SearchLocalDevActivity.class);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    /**
     * Sends no devType, so a row tap forwards the default of 3.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, Nknet914SearchLocalDevActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_search_local_dev;
    }

    @Override
    public void initData() {
        super.initData();
        // Measured before setRefreshing(true) so the spinner can show before the first layout
        // pass.
        tsf0723srl.measure(0,0);
        tsf0723srl.setRefreshing(true);
        // SwipeRefreshLayout再进行一次刷新的时候，此时刷新的进度条颜色设置
        tsf0723srl.setColorSchemeColors(getResources().getColor(R.color.color_ts0723_colorPrimary));
        deviceManager = DeviceClientHolder.getClient();
        executor = Executors.newSingleThreadExecutor();
        // Starts the first search as soon as the screen opens, with the spinner already on.
        searchDevices();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tsf0723mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new Cls0723LocalDevAdapter(R.layout.lay_ts0723item_local_dev);
        adapter.bindToRecyclerView(tsf0723mRecyclerView);

        // Reacts to clicks on a row's child views, not the whole row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Nknet914SearchLocalDevActivity.this, Nknet914AddDeviceActivity.class);
                // Every value comes from the bean at this row of the adapter's current data.
                intent.putExtra(EXTRA_UMID, Nknet914SearchLocalDevActivity.this.adapter.getData().get(position).getsDevId());
                intent.putExtra(EXTRA_DEV_NAME, Nknet914SearchLocalDevActivity.this.adapter.getData().get(position).getsDevModel());
                intent.putExtra(EXTRA_DEV_IP, Nknet914SearchLocalDevActivity.this.adapter.getData().get(position).getsIpaddr_1());
                intent.putExtra(EXTRA_DEV_PORT, Nknet914SearchLocalDevActivity.this.adapter.getData().get(position).getiDevPort());
                intent.putExtra(EXTRA_DEV_CH_NUM, Nknet914SearchLocalDevActivity.this.adapter.getData().get(position).getUsChNum());
                // Falls back to 3 when the screen was opened without a devType.
                intent.putExtra("devType", Nknet914SearchLocalDevActivity.this.getIntent().getIntExtra("devType", 3));
                Nknet914SearchLocalDevActivity.this.startActivity(intent);
                // Finishing reaches onDestroy, which also stops a running trace.
                Nknet914SearchLocalDevActivity.this.finish();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only one trace at a time: while tracing is true, a long press just shows a
                // message.
                if (!tracing) {
                    new AlertDialog.Builder(Nknet914SearchLocalDevActivity.this)
                            .setMessage(getString(R.string.trace_dev_log))
                            .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> {
                                Cls0723LocalDevBean bean = Nknet914SearchLocalDevActivity.this.adapter.getData().get(position);
                                devId = bean.getsDevId();
                                // The device is reached by the MAC in the bean's first adapter MAC
                                // field.
                                startTrace(bean.getsDevId(), bean.sAdapterMac_1);
                                dialog.cancel();
                            })
                            .setNegativeButton(R.string.tsstr0723_cancel, null).show();
                } else {
                    showMessage("已经开启了一个设备日志跟踪");
                }
                // Returning true consumes the long press, whichever branch ran.
                return true;
            }
        });

        tsf0723srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchDevices();
            }
        });

        try { // the layout may have no back button
            // If the layout has no back button, btn is null, and the resulting exception is caught
            // and ignored.
            View btn = findViewById(R.id.tsid0723_back_btn);
            btn.setOnClickListener(view -> {
                onBackClicked(view);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears tracing before showing the dialog, so the trace loop ends and closes its file even if
     * the user cancels.
     */
    public void showSendLogDialog() {
        tracing = false;
        String msg="LOG:\n" + filePath + "\n\n是否发送邮件到helpdesk@mail.example" ;
        new AlertDialog.Builder(Nknet914SearchLocalDevActivity.this)
                .setMessage(msg)
                .setPositiveButton(R.string.confirmtsstr0723_, (dialog, which) -> {
                    sendLogByEmail(devId, filePath);
                    dialog.cancel();
                })
                .setNegativeButton(R.string.tsstr0723_cancel, null).show();
    }

    /**
     * Uses its own client, separate from deviceManager, and releases it whether or not the connect
     * succeeded.
     */
    public void startTrace(final String devId, final String mac) {
        new Thread() {
            @Override
            public void run() {
                DeviceCommandClient manager = new DeviceCommandClient();
                manager.initialize();
                if (manager.connect(mac)) {
                    // If the connect fails, tracing stays false and another trace can be started.
                    tracing = true;
                    FileOutputStream fos = null;
                    try {
                        String newLine = System.getProperty("line.separator");
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                        // For devId "D1" this yields PathConfig.LOG_DIR + "D1_" + a
                        // yyyy-MM-dd-HHmmss timestamp + ".txt", so each trace gets a new file.
                        filePath = PathConfig.LOG_DIR + devId + '_' + sdf1.format(new Date()) + ".txt";
                        fos = new FileOutputStream(filePath);
                        // poll the device log until tracing is stopped
                        while (tracing) {
                            // Empty polls are skipped; every non-empty chunk is written followed
                            // by the platform line separator.
                            String s = manager.pollLog();
                            if (!TextUtils.isEmpty(s)) {
                                fos.write((s + newLine).getBytes());
                            }
                            try {
                                // Polls about every 200 ms; an interrupt is only printed and the
                                // loop keeps running until tracing is false.
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a write error the stream is closed quietly and the thread goes on to
                        // release the client.
                        try { if (fos != null) fos.close(); } catch (IOException ignored) { }
                    }
                }
                manager.release();
            }
        }.start();
    }

    /**
     * setType below resets the data set by setData, and this annotation silences the lint warning
     * about that.
     */
    @SuppressLint("IntentReset")
    private void sendLogByEmail(String uid, String filePath) {
        String subject = "FEEDBACK From " + getString(R.string.app_nametsstr0723_) + " LocalDeviceTrace-" + uid;
        String[] addressees = new String[]{"helpdesk@mail.example","helpdesk2@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_EMAIL, addressees);
        Uri uri;
        List<Uri> uris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".FileProvider", new File(filePath));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        // A wildcard type lets any app that handles a multi-item send appear in the chooser.
        intent.setType("*/*");
        uris.add(uri);
        // The cast is valid because uris was created as an ArrayList.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<Uri>) uris);
        startActivity(Intent.createChooser(intent, "Please choose the Email type"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The on-screen back button offers the email dialog only when a trace is running and both the
     * device id and the file path are set; otherwise it finishes.
     */
    private void onBackClicked(View v) {
        if (tracing && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(filePath))
            showSendLogDialog();
        else finish();
    }

    /**
     * The hardware back key uses the same check, and when it doesn't show the dialog it clears
     * tracing before the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tracing && !TextUtils.isEmpty(devId) && !TextUtils.isEmpty(filePath)) {
                showSendLogDialog();
                // Consumes the key so the screen stays open while the dialog is shown.
                return true;
            } else {
                tracing = false;
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown lets an already queued search run to completion but accepts no new tasks.
        executor.shutdown();
        executor = null;
        // Leaving by any route (a row tap finishes this screen) ends a running trace.
        tracing = false;
    }

    @OnClick({R.id.btn_search_again, R.id.tsid0723_tv_no_found})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_search_again) {
            if (tsf0723srl.isRefreshing()) {
                return;
            }
            tsf0723srl.setRefreshing(true);
            searchDevices();
        } else if (view.getId() == R.id.tsid0723_tv_no_found) {
            finish();
        }
    }

    /**
     * Progress updates go to showProgress, and the result updates the spinner and the list.
     */
    private void searchDevices() {
        DeviceRequestHelper.searchLocalDevices(getActivityContext(), executor, new ApiResponse.ResponseListener<List<Cls0723LocalDevBean>, Integer>() {
            @Override
            public void onProgress(Integer progress) {
                showProgress(progress);
            }

            @Override
            public void onResult(List<Cls0723LocalDevBean> list) {
                // Returns early if the views were already unbound when the search finished.
                if (tsf0723srl == null) {
                    return;
                }
                if (tsf0723srl.isRefreshing()) {
                    tsf0723srl.setRefreshing(false);
                }
                // An empty result shows the empty layout and leaves the adapter's data unchanged;
                // otherwise the list replaces all rows.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lay_ts0723layout_empty_view);
                } else {
                    adapter.replaceData(list);
                }
            }
        });
    }
}
