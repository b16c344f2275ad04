/*
 * Declares the connect, request and release calls that screens use to talk to a device by
 * connection string.
 */
package common.device.session;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;

/** The device client (player.core.DeviceCommandClient) under the name some screens use. */
public interface DeviceSession {
    int connectDevice(String connParams, DevInfo info);

    DevResponse request(String connParams, int command, byte[] data);

    void release();
}
