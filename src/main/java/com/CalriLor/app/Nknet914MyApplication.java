/*
 * Sets up the process at start and acts as a shared registry: one static device command client
 * behind several getter names, plus the account's device nodes cached in memory. Platform setup
 * runs in onCreate only once the stored privacy agreement flag is true; until then only
 * ContextHolder is filled.
 */
package com.CalriLor.app;

import android.app.Application;

import app.base.util.ContextHolder;

import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

import java.util.ArrayList;
import java.util.List;

import player.client.PlayerClient;

import player.core.DeviceCommandClient;

/**
 * The application: once the user has agreed to the privacy policy, each start sets up the SDK,
 * the account and the database before any screen runs.
 */
public class Nknet914MyApplication extends Application {
    /**
     * Static and shared by every getter below; it stays null until something assigns it.
     */
    public static DeviceCommandClient deviceCommandClient;
    /**
     * Starts empty and is replaced as a whole by reloadPlayNodes, never edited in place here.
     */
    private List<Cls0723PlayNode> playNodes = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the agreement check, so the context exists even on a first start that skips
        // setup.
        ContextHolder.context = this;
        if (getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE).getBoolean("IS_AGREE", false)) {
            Nknet914LaunchActivity.initApplication(this);
        }
    }

    public DeviceCommandClient getDeviceClient() {
        return deviceCommandClient;
    }

    public DeviceCommandClient getDeviceManager() {
        return deviceCommandClient;
    }

    public DeviceCommandClient getDeviceSession() {
        return deviceCommandClient;
    }

    public DeviceCommandClient getNetClient() {
        return deviceCommandClient;
    }

    public DeviceCommandClient getClient() {
        return deviceCommandClient;
    }

    public DeviceCommandClient getPlayerClient() {
        return deviceCommandClient;
    }

    /** The signed-in account's device nodes as last loaded from the platform. */
    public List<Cls0723PlayNode> getPlayNodes() {
        return playNodes;
    }

    /**
     * Same list object as getPlayNodes; a reference taken before a reload keeps pointing at the
     * old list.
     */
    public List<Cls0723PlayNode> getNodeList() {
        return playNodes;
    }

    /** Loads the node list from the platform again; false (list kept) when the platform refuses. */
    public boolean reloadPlayNodes() {
        List<Cls0723PlayNode> nodes = PlayerClient.getInstance().getNodeList();
        if (nodes == null) {
            return false;
        }
        playNodes = nodes;
        return true;
    }
}
