/*
 * The task is built on one thread and run on a worker. Its outcome goes into the shared
 * ResultHolder and is reported back on the main thread.
 */
package com.CalriLor.app.ui.play;

import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLorLibs.play.Cls0723PlayLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Source.DevInfo;

import sdk.tools.core.ResultHolder;

/**
 * Opens two-way talk with the selected camera off the main thread: asks the device for its
 * information, opens its talk channel, then shows the talk panel or the error code.
 */
public class TalkStartTask implements Runnable {
    private final Nknet914PlayActivity activity;
    private final ResultHolder holder;
    private final DevInfo devInfo;
    private final Cls0723PlayNode node;

    public TalkStartTask(Nknet914PlayActivity activity, ResultHolder holder, DevInfo devInfo) {
        this.activity = activity;
        this.holder = holder;
        this.devInfo = devInfo;
        // The node is taken when the task is built, not when it runs, so it is the node that was
        // current at that moment. A null node means nothing is playing.
        this.node = activity.playLayout.getCurrentNode();
    }

    @Override
    public void run() {
        // On success holder.result is left untouched, so the caller must pass a holder whose
        // result is 0. The || stops at a failed info query, so talk is never switched on for a
        // device that did not answer.
        if (node == null) {
            holder.result = Cls0723PlayLayout.ERROR_NOT_PLAYING;
        } else if (Nknet914MyApplication.deviceCommandClient.queryDevInfo(node.getConnParams(), devInfo) != 0
                || !Nknet914MyApplication.deviceCommandClient.setTalk(node.getConnParams(), true)) {
            holder.result = Cls0723PlayLayout.ERROR_OFFLINE;
        }
        activity.runOnUiThread(() -> {
            activity.dismissLoadingDialog();
            if (holder.result == 0) {
                activity.setTalkMode(true);
            } else {
                activity.showErrorCode(holder.result);
            }
        });
    }
}
