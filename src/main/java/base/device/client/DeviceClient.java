/*
 * Sends a numbered custom command with a byte payload to a device and returns its reply.
 */
package base.device.client;

import com.Player.Core.CoustomFun.Entity.DevResponse;

/** The device client (player.core.DeviceCommandClient) under the name some screens use. */
public interface DeviceClient {
    DevResponse callCustomFunc(String connParams, int command, byte[] data);
}
