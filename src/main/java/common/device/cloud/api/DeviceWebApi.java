/*
 * Runs platform web queries on the calling thread and passes each reply to a Handler as a message.
 */
package common.device.cloud.api;

import android.os.Handler;
import android.os.Message;

import com.Player.Platform;
import com.Player.web.response.ResponseQueryAlarmSettings;

/** The platform's web calls about devices; each answer reaches the Handler as msg.obj. */
public class DeviceWebApi {
    private static final DeviceWebApi instance = new DeviceWebApi();

    public static DeviceWebApi getInstance() {
        return instance;
    }

    /** The device's alarm push as the platform holds it; msg.what is its result code. */
    public void queryAlarmSettings(String devId, Handler handler) {
        ResponseQueryAlarmSettings rsp = Platform.get().queryAlarmSettings(devId);
        // The message comes from the pool with this handler as its target, so sendMessage delivers
        // it on the handler's thread.
        handler.sendMessage(Message.obtain(handler, rsp.h.e, rsp));
    }
}
