/*
 * An advanced-settings screen for one device channel; its only clickable entry opens the light
 * settings screen. start packs the node and its ability level into the intent, parseIntent reads
 * the id and channel, and initData uses the ability level to decide whether the light entry is
 * shown. A click forwards the id and channel to AcDevLightSettings.
 */
package com.CalriLor.app.ui.tsDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723DevAbilityLevel;
import com.CalriLorLibs.play.Cls0723PlayNode;

import java.util.List;

public class AcDevAdvanceSettings extends Nknet914WithBackActivity {

    public  Nknet914MyApplication app;
    /**
     * Holds the value start stored under "currentId"; it is forwarded to the light screen as
     * "tsf0723deviceId".
     */
    private String devId;
    /**
     * Defaults to 0 when the "dev_ch_no" extra is missing.
     */
    private  int devChNo;

    public @BindView(com.CalriLor.android.R.id.tsid0723_title)         TextView tsf0723title;
    public @BindView(com.CalriLor.android.R.id.tsid0723_ll_video_light_setting) LinearLayout tsid0723_ll_video_light_setting;

    /**
     * The node and ability level travel as serializable extras, with the node's device id and
     * channel under the keys parseIntent reads. Results come back under request code 1.
     */
    public  static void start(Activity context, Cls0723PlayNode node, Cls0723DevAbilityLevel abilityLevel)
    {
        Intent intent = new Intent(context, AcDevAdvanceSettings.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("devAbilityLevel", abilityLevel);
        bundle.putString("currentId", node.getConnParams());
        bundle.putInt("dev_ch_no", node.getDev_ch_no());


        intent.putExtras(bundle);

        context.startActivityForResult(intent,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({com.CalriLor.android.R.id.tsid0723_ll_video_light_setting})
    public void onViewClicked(View view) {
        // The intent stays null for any unhandled id, so nothing is started.
        Intent intent = null;
        switch (view.getId()) {

            case com.CalriLor.android.R.id.tsid0723_ll_video_light_setting:

                intent = new Intent(this, AcDevLightSettings.class);
                intent.putExtra("tsf0723deviceId", devId);
                intent.putExtra("dev_ch_no", devChNo);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public boolean parseIntent(Intent intent){
        // Reads from getIntent() rather than from the intent parameter.
        devId           = getIntent().getStringExtra("currentId");
        devChNo           = getIntent().getIntExtra("dev_ch_no",0);
        return super.parseIntent(intent);
    }


    @Override
    public void initData()
    {
        super.initData();

        app = (Nknet914MyApplication)getApplicationContext();

        Cls0723DevAbilityLevel abilityLevel = (Cls0723DevAbilityLevel)getIntent().getSerializableExtra("devAbilityLevel");

        // Lamp_Light equal to 1 shows the entry for every channel. Otherwise the channel's slot in
        // Light_Conf must be 1. With conf [0,1], channel 1 shows the entry, while channel 2 fails
        // the size check and hides it. A null value bean also hides it.
        Cls0723DevAbilityLevel.ValueBean valueBean = abilityLevel.getValue();
        if(valueBean != null){
            if(valueBean.getLamp_Light() == 1){
                tsid0723_ll_video_light_setting.setVisibility(View.VISIBLE);
                return;
            }

            //补光灯处理
            List<Integer> lightConf = valueBean.getLight_Conf();
            // The size check keeps get within range for channels beyond the list.
            if(lightConf != null && lightConf.size() > devChNo && lightConf.get(devChNo) == 1){
                tsid0723_ll_video_light_setting.setVisibility(View.VISIBLE);
                return;
            }

        }

        tsid0723_ll_video_light_setting.setVisibility(View.GONE);




    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
    }

    @Override
    public int getLayoutId()
    {
        return com.CalriLor.android.R.layout.activity_advance_setting;
    }
}
