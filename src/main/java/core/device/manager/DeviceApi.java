/*
 * Declares one call: send a numbered command with raw bytes over the given connection parameters
 * and get a DevResponse back.
 */
package core.device.manager;

import com.Player.Core.CoustomFun.Entity.DevResponse;

/** The device client (player.core.DeviceCommandClient) under the name some screens use. */
public interface DeviceApi {
    DevResponse callCustomFunc(String connParams, int command, byte[] data);
}
