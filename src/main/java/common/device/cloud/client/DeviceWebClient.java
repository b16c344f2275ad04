/*
 * Runs platform device-service calls on the calling thread and posts each answer to a Handler.
 */
package common.device.cloud.client;

import android.os.Handler;

import com.Player.Platform;

/** The vendor platform's device web service; answers reach the Handler as msg.obj. */
public class DeviceWebClient {
    private static final DeviceWebClient instance = new DeviceWebClient();

    public static DeviceWebClient getInstance() {
        return instance;
    }

    /** Asks the platform for the super password of the device that showed this QR code. */
    public void getDeviceSuperPassword(int type, String mac, String time, String email, String area, String phone, Handler handler) {
        // The message has what 0 and the platform's answer as obj, whatever that answer is, so the
        // handler must check it.
        handler.sendMessage(handler.obtainMessage(0, Platform.get().querySuperPassword(type, mac, time, email, area, phone)));
    }
}
