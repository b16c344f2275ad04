package e.d.a;

import com.Player.Core.CoustomFun.Entity.DevResponse;

/** The device client (player.core.DeviceCommandClient) under its obfuscated name; D sends a custom command. */
public interface e_2 {
    DevResponse D(String connParams, int command, byte[] data);
}
