/*
 * Shows and sells one plan of one device, chosen at startup. parseIntent reads the identity and
 * sets the mode before the views exist. initViews wires the buttons, and initData asks AccountApi
 * for the flow info or the cloud orders and writes the result into the plan text. A successful
 * purchase runs initData again to refresh it. node() resolves the device for both the order query
 * and clip playback.
 */
package com.CalriLor.app.ui.cloudStorage;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLor.app.ui.play.Nknet914CloudStoragePLayActivity;
import com.CalriLorLibs.entity.CloudOrder;
import com.CalriLorLibs.entity.FlowInfo;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;
import com.Player.Source.TDateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import account.AccountApi;
import sdk.app.account.ApiResponse;
import stub.pay.PaymentProvider;
import util.AppConstants;

/**
 * The cloud-storage plan of a device's channel (extras umid, name, channel) or the 4G data plan of
 * a device (pt 105, iccid), as the platform has it. Buying goes to the payment provider; an
 * active cloud plan opens the channel's cloud clips.
 */
public class Nknet914PayYunServiceActivity extends Nknet914WithBackActivity {
    private String umid;
    private int channel;
    private boolean flow;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_pay_yun_service;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        // Without a umid the screen cannot query anything, so returning false makes the base
        // activity close it.
        if (umid == null) {
            return false;
        }
        channel = intent.getIntExtra("channel", 0);
        // Flow mode only when the pt extra is exactly 105; any other value or a missing extra
        // means cloud mode.
        flow = intent.getIntExtra("pt", 0) == 105;
        // The title is set here because the base reads getTitle() for the title bar only after the
        // intent hooks have run.
        setTitle(flow ? R.string.pay_flow_title : R.string.pay_cloud_title);
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The device line is "name (umid)", built from the extras.
        String device = intent.getStringExtra("name") + " (" + umid + ")";
        ((TextView) findViewById(R.id.tv_pay_device)).setText(device);
        ((TextView) findViewById(R.id.tv_pay_state)).setText(R.string.pay_unpaid);
        findViewById(R.id.btn_pay_buy).setOnClickListener(v -> buy());
        findViewById(R.id.btn_pay_clips).setOnClickListener(v -> openClips());
        findViewById(R.id.tv_pay_statement).setOnClickListener(v -> startActivity(new Intent(this, Nknet914YunServiceStatementActivity.class)
                .putExtra("go2Url", "http://" + AppConstants.payServer + "/statement.html")));
    }

    @Override
    public void initData() {
        TextView plan = findViewById(R.id.tv_pay_plan);
        // The no-plan text stays unless a query reports a plan.
        plan.setText(R.string.tsstr0723_pay_no_plan);
        if (flow) {
            AccountApi.queryFlowInfo(getIntent().getStringExtra("iccid"), umid, new ApiResponse.ResponseListener<FlowInfo, Integer>() {
                @Override
                public void onSuccess(FlowInfo info) {
                    // The expiry value is multiplied by 1000 because DateFormat takes
                    // milliseconds, so it is treated as seconds.
                    plan.setText(getString(R.string.tsstr0723_pay_flow_plan, info.getSurplus_flow(),
                            DateFormat.format("yyyy-MM-dd", info.getGmt_expiry() * 1000)));
                }

                // A failed flow query is silent and leaves the no-plan text.
                @Override
                public void onError(Integer code) {
                }
            });
            return;
        }
        AccountApi.queryCloudOrders(Collections.singletonList(node()), new ApiResponse.ResponseListener<List<CloudOrder>, Integer>() {
            @Override
            public void onSuccess(List<CloudOrder> orders) {
                // Only orders for this channel count; when several match, the last one in the list
                // sets the text and the button.
                for (CloudOrder o : orders) {
                    if (o.channel == channel) {
                        // Active needs state 1 and an end time still ahead. An unparsable or
                        // missing end time gives 0, so such an order always counts as ended.
                        boolean active = o.state == 1 && endTime(o) > System.currentTimeMillis();
                        plan.setText(getString(active ? R.string.tsstr0723_pay_cloud_plan : R.string.tsstr0723_pay_cloud_ended, o.end_time));
                        // The clips button follows the order's state; when no order matches, it
                        // keeps its layout visibility.
                        findViewById(R.id.btn_pay_clips).setVisibility(active ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onError(Integer code) {
                showResultMessage(code);
            }
        });
    }

    private static long endTime(CloudOrder o) {
        try {
            // Parses in the default time zone, so "2030-01-01 00:00:00" is taken as local
            // midnight; a null end_time or a format error both return 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(o.end_time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The signed-in account's node of this device, or one made from its umid. */
    private Cls0723PlayNode node() {
        // Takes the application's node with the same umid first, so the query and playback use its
        // full data.
        for (Cls0723PlayNode node : ((Nknet914MyApplication) getApplication()).getPlayNodes()) {
            if (umid.equals(node.getUmid())) {
                return node;
            }
        }
        // Fallback node carrying only the device id, for a device that is not in the application's
        // list.
        Platform.Node node = new Platform.Node();
        node.sDevId = umid;
        return new Cls0723PlayNode(node);
    }

    private void buy() {
        // The product string is, for example, "cloud/2" for channel 2, or "flow/" followed by the
        // iccid extra.
        String product = flow ? "flow/" + getIntent().getStringExtra("iccid") : "cloud/" + channel;
        boolean paid = PaymentProvider.get().pay(umid, product);
        ((TextView) findViewById(R.id.tv_pay_state)).setText(paid ? R.string.tsstr0723_pay_paid : R.string.pay_unpaid);
        if (paid) {
            // After a successful payment the plan text and clips button are queried again.
            initData();
        }
    }

    /** Today's clips of the channel. */
    private void openClips() {
        Calendar now = Calendar.getInstance();
        TDateTime start = new TDateTime(), end = new TDateTime();
        start.iYear = end.iYear = now.get(Calendar.YEAR);
        // Calendar months start at 0, so March (2) becomes 3, as TDateTime expects here.
        start.iMonth = end.iMonth = now.get(Calendar.MONTH) + 1;
        start.iDay = end.iDay = now.get(Calendar.DAY_OF_MONTH);
        // Only the end time is set to 23:59:59; start keeps TDateTime's default time fields, so
        // the range covers the current calendar day.
        end.iHour = 23;
        end.iMinute = end.iSecond = 59;
        Nknet914CloudStoragePLayActivity.launch(this, node(), umid, channel, start, end);
    }
}
