/*
 * Plays back one node's recordings between a start and an end time, both taken from the intent
 * that start builds. parseIntent reads the node and sets the title, or returns false when no node
 * was passed. initView binds the layout, shows a single tab and attaches a remote-play fragment
 * for the node right away. Orientation changes set isFullScreen and hide the title and tab bars in
 * landscape.
 */
package com.CalriLor.app.ui.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.alarm.multi.VideoPlaybackBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914WithBackActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Source.TDateTime;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Playback of a node's recordings on the device, from a day's start to its end: hosts the
 * remote-play fragment under the title bar; full screen turns the screen to landscape, and back
 * there turns it to portrait again.
 */
public class Nknet914PlayBackActivity extends Nknet914WithBackActivity {
    public VideoPlaybackBinding binding;
    public Nknet914RemotePlayFragment fragment;
    /**
     * Set by parseIntent, which returns false when the node extra is missing.
     */
    private Cls0723PlayNode node;

    /** A tab: a title or, once a date is set, that date (month-day). */
    public static class TabDateItem implements CustomTabEntity {
        private final String title;
        private final int selectedIcon;
        private final int unselectedIcon;
        /**
         * While null, the tab shows its title instead of a date.
         */
        private TDateTime dateTime;

        public TabDateItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        public TDateTime getDateTime() {
            return dateTime;
        }

        public void setDateTime(TDateTime dateTime) {
            this.dateTime = dateTime;
        }

        @Override
        public String getTabTitle() {
            // Month 3, day 7 shows as "03-07".
            return dateTime == null ? title : String.format("%02d-%02d", dateTime.iMonth, dateTime.iDay);
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    /**
     * The extra keys match what parseIntent and initView read back.
     */
    public static void start(Context context, Cls0723PlayNode node, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Nknet914PlayBackActivity.class);
        intent.putExtra("node", node);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_video_playback;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        node = (Cls0723PlayNode) intent.getSerializableExtra("node");
        if (node != null) {
            setTitle(node.getName());
        }
        return node != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the first child of the content frame, which is the root of the layout from
        // getLayoutId.
        binding = VideoPlaybackBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // A single tab with no icons (resource id 0).
        tabs.add(new TabDateItem(getString(R.string.tsstr0723_device_playback), 0, 0));
        binding.tabLayout.setTabData(tabs);
        binding.fullScreenButton.setOnClickListener(v -> toggleFullScreen());
        // The fragment gets a one-node list and the two times from the intent extras.
        fragment = new Nknet914RemotePlayFragment(Collections.singletonList(node),
                (TDateTime) getIntent().getSerializableExtra("startTime"), (TDateTime) getIntent().getSerializableExtra("endTime"));
        // commitNow attaches the fragment before initView returns, instead of on a later pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragment).commitNow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // isFullScreen is derived from the new orientation rather than toggled, so it also follows
        // rotations made outside the full screen button.
        isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.titleLayout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        binding.tabLayout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // The bars are updated before the base class handles the change.
        super.onConfigurationChanged(newConfig);
    }
}
