/*
 * Sends one alarm-push switch for a device and push token to the platform and tells a handler the
 * outcome; execute makes the call on the calling thread and posts exactly one message.
 */
package common.app.core.alarm;

import android.app.Activity;
import android.os.Handler;

import com.CalriLor.app.ui.tsDevice.AcMultiAlarmSettings;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;

/**
 * Has the platform push the device's alarms to the phone with the push token; the handler gets
 * MSG_SAVE_OK, or MSG_SAVE_REVERT when the platform refuses.
 */
public class AlarmEnableTask {
    private final String devId;
    private final String token;
    private final Handler handler;
    /**
     * Protected so the disabling subclass can flip it after construction.
     */
    protected boolean enable = true;

    public AlarmEnableTask(Activity activity, String devId, String token, Cls0723PlayNode node, Handler handler) {
        this.devId = devId;
        this.token = token;
        this.handler = handler;
    }

    public void execute() {
        // Any answer other than Platform.OK counts as refused.
        boolean ok = Platform.get().setAlarmPush(devId, token, enable) == Platform.OK;
        handler.sendEmptyMessage(ok ? AcMultiAlarmSettings.MSG_SAVE_OK : AcMultiAlarmSettings.MSG_SAVE_REVERT);
    }
}
