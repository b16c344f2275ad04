/*
 * Gives callers without the application object the same client instance that the application
 * stores.
 */
package sdk.base.util;

import com.CalriLor.app.Nknet914MyApplication;

import player.core.DeviceCommandClient;

/** Hands out the application's one device client. */
public class DeviceClientHolder {
    public static DeviceCommandClient getClient() {
        return Nknet914MyApplication.deviceCommandClient;
    }
}
