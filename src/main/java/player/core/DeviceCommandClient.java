package player.core;

/**
 * The app's one client for commands to devices (the application's getDeviceClient()).
 */
public class DeviceCommandClient {
}
