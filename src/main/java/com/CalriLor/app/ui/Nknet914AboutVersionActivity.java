/*
 * About screen: it shows the title, app version and configured cloud servers, links to the privacy
 * policy, and checks for app updates on demand. checkUpdate posts the current version code to the
 * cloud service. The Handler's handleMessage reads the reply, saves the check date, and then
 * either opens an UpdateDialog, shows a latest-version message, or stays silent. Confirming the
 * dialog hands the download url to a browser through openInBrowser.
 */
package com.CalriLor.app.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import core.common.dialog.UpdateDialog;
import core.base.log.LogUtils;
import core.base.net.cloud.CloudService;
import core.base.net.cloud.SpHelper;
import core.common.util.AppInfo;
import app.core.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Nknet914AboutVersionActivity extends Nknet914WithBackActivity {

    @BindView(R.id.tsid0723_title)
    public TextView tsf0723title;
    @BindView(R.id.tsid0723_version)
    public TextView tsf0723version;
    @BindView(R.id.tsid0723_server)
    public TextView tsf0723server;
    private String versionName;

    public static void start(Context context) {
        Intent intent = new Intent(context, Nknet914AboutVersionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The update entry is hidden before the base setup runs; update checks start from the
        // check-update view's click instead.
        findViewById(R.id.tsid0723_tv_update).setVisibility(View.GONE);
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        tsf0723title.setText(getString(R.string.about_stsstr0723_)+"  "+getString(R.string.app_nametsstr0723_));

        try {
            // If the lookup throws, the trace is printed and versionName keeps its prior value,
            // which is null on a fresh screen. append then adds it after any text the layout gives
            // the view.
            versionName = AppInfo.getVersionName(getActivityContext());
            Logger.debug("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tsf0723version.append(versionName);

        // Shows only the first two entries. When getServers returns null, the server line keeps
        // its layout text.
        String[] servers = CloudService.getInstance().getServers();
        if (servers != null) {
            tsf0723server.setText("Ser:"+servers[0]+","+servers[1]);
        }
    }

    @OnClick({R.id.nknet914about_tv_privacy})
    public void onViewClicked() {
        Nknet914PrivacyPolicyActivity.launch(getActivityContext());
    }

    /**
     * 打开浏览器
     */
    private void openInBrowser(String url) {
        // If no installed app handles the VIEW intent, ActivityNotFoundException is caught and
        // only printed, so the user sees nothing.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showUpdateDialog(String title, String content, String url, boolean force) {
        // cancelable(false) keeps the dialog up on back or outside taps, and force comes from the
        // server's force value. Confirm opens url; cancel does nothing here.
        UpdateDialog dialog = new UpdateDialog.Builder().title(title).content(content)
                .force(force).cancelable(false).build();
        dialog.setListener(new UpdateDialog.Listener() {
            @Override
            public void onConfirm() {
                openInBrowser(url);
            }

            @Override
            public void onCancel() {
            }
        });
        // The tag is the main home activity's class name. The answer may come after the user left
        // the screen: a stopped screen shows the dialog on return, a destroyed one drops it.
        getSupportFragmentManager().beginTransaction().add(dialog, Nknet914MainHomeActivity.class.getSimpleName()).commitAllowingStateLoss();
    }

    @OnClick(R.id.nknet914about_tv_check_update)
    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void checkUpdate() {
        // The day string is taken when the button is pressed, so a reply after midnight still
        // records the day the check started.
        final Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String dateStr = simpleDateFormat.format(date);
        JSONObject jsonObject = new JSONObject();
        // The request body is only the version code; for example, code 12 gives {"version":12}.
        jsonObject.put("version", AppInfo.getVersionCode(this));
        final String sendCloudJsonStr = jsonObject.toJSONString();
        LogUtils.debug("sendCloudJsonStr", "" + sendCloudJsonStr);

        CloudService.getInstance().postJson("1.0.1", "/ota/app/ver/query", sendCloudJsonStr,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                        if (response != null) {
                            // Only a reply with code 200 records checkUpdateTime and goes on. A
                            // null reply or any other code ends silently.
                            if (response.code == 200) {
                                //更新检查时间
                                SpHelper.putString(Nknet914AboutVersionActivity.this, "checkUpdateTime", dateStr);
                                //更新检查提示
                                if (response.data == null) {
                                    return;
                                }
                                String data = response.data.toString();
                                // data must be a JSON array. An empty array means no update and
                                // falls through to the latest-version message.
                                JSONArray arrays = JSON.parseArray(data);
                                if (arrays.size() > 0) {
                                    JSONObject dataObj = arrays.getJSONObject(0);

                                    int force = dataObj.getInteger("force");
                                    JSONArray detailsArr = dataObj.getJSONArray("details");
                                    // Only the first array element and its first details entry are
                                    // read.
                                    JSONObject firstDetail = detailsArr.getJSONObject(0);
                                    String title = firstDetail.getString("title");
                                    String content = firstDetail.getString("content");
                                    String url = firstDetail.getString("url");
                                    // force 2 opens the dialog with force set, and 1 opens it
                                    // without. Any other value, such as 0, shows nothing, since
                                    // the return below runs either way.
                                    if (force == 2) {
                                        // 强制更新
                                        showUpdateDialog(title, content, url, true);
                                    } else if (force == 1) {
                                        //提示更新
                                        showUpdateDialog(title, content, url, false);
                                    }
                                    return;
                                }
                                showToast(Nknet914AboutVersionActivity.this, getString(R.string.the_latest_version));
                            }
                        }
                    }
                });
    }

    public static void showToast(Nknet914AboutVersionActivity activity, String text) {
        // Delegates straight to the given activity's showMessage; no toast-specific work happens
        // here.
        activity.showMessage(text);
    }

}
