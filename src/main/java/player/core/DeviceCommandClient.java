/*
 * Turns every device command into a fresh lookup of the Device on Platform by its connParams, then
 * one call on that Device, so nothing stays connected between calls. Each method first asks
 * Platform.get().getDevice and returns its not-reached value (-1, null or false) when the answer
 * is null. Talk state lives in each Device's talking and hearing sets, guarded by the Device's own
 * monitor: setTalk must open a channel before setPpt will mark it as heard. The trace methods keep
 * one local device in a field between connect and pollLog.
 */
package player.core;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Device;
import com.Player.Platform;
import com.Player.Source.DevInfo;

import java.util.List;

/**
 * The app's one client for commands to devices (the application's getDeviceClient()). A device
 * is named by its connParams ("devId:channel"); each call reaches it by itself and blocks until
 * it answers. The other names the screens use for it (DeviceClient, DeviceApi, NetClient,
 * DeviceSession and the calls sendCustomCommand, request) are this client.
 */
public class DeviceCommandClient implements base.device.client.DeviceClient, core.device.manager.DeviceApi,
        sdk.player.client.NetClient, common.device.session.DeviceSession {

    /** Sends a custom command; ret -1 (no JSON) when the device is not reached or refuses it. */
    public DevResponse callCustomFunc(String connParams, int command, byte[] data) {
        Device device = Platform.get().getDevice(connParams);
        // A device that is not found and a device that sends no reply both end as a null reply, so
        // the caller cannot tell the two apart.
        String reply = device == null ? null : device.customCommand(Platform.channelOf(connParams), command, data);
        // ret is 0 whenever some reply came back, whatever its content; only a null reply gives
        // -1.
        return new DevResponse(reply == null ? -1 : 0, reply);
    }

    /**
     * Same call as callCustomFunc under another interface's name; a change to the command path
     * belongs in callCustomFunc, which also serves request.
     */
    public DevResponse sendCustomCommand(String connParams, int command, byte[] data) {
        return callCustomFunc(connParams, command, data);
    }

    public DevResponse request(String connParams, int command, byte[] data) {
        return callCustomFunc(connParams, command, data);
    }

    /** Fills info from the device; 0 when it answered, -1 when it is not reached. */
    public int queryDevInfo(String connParams, DevInfo info) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return -1;
        }
        // Only the version is filled in; every other field of info keeps what the caller put
        // there.
        info.usDevVerNo = device.version;
        return 0;
    }

    /**
     * Connecting is just the info query here; no link stays open after it returns.
     */
    public int connectDevice(String connParams, DevInfo info) {
        return queryDevInfo(connParams, info);
    }

    /** Opens the channel's live stream (0 main, 1 sub, 3 FHD): its frame size, null when not reached. */
    public int[] openStream(String connParams, int streamType) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return null;
        }
        // Stream 1 reports half the width and height, e.g. 1920x1080 gives 960x540, with odd sizes
        // rounded down by integer division; every other type, 0 and 3 included, reports the full
        // size.
        return streamType == 1 ? new int[]{device.width / 2, device.height / 2} : new int[]{device.width, device.height};
    }

    /** Moves the camera (PTZ command with its parameter and speed); false when not reached. */
    public boolean ptzControl(String connParams, int command, int param, int speed) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return false;
        }
        // The channel comes from connParams, so each channel of one device is moved separately;
        // the command and its values are passed on unchecked.
        device.ptz(Platform.channelOf(connParams), command, param, speed);
        return true;
    }

    /** Opens (or closes) the talk channel to the device; false when not reached. */
    public boolean setTalk(String connParams, boolean open) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return false;
        }
        // Locking on the Device lets setTalk and setPpt from different threads read and change
        // talking and hearing as one step.
        synchronized (device) {
            if (open) {
                device.talking.add(Platform.channelOf(connParams));
            } else {
                // Closing the talk channel also drops it from hearing, so a closed channel is not
                // left marked as sending voice.
                device.talking.remove(Platform.channelOf(connParams));
                device.hearing.remove(Platform.channelOf(connParams));
            }
        }
        return true;
    }

    /** Sends the app's voice (push-to-talk held) or stops it; only on an open talk channel. */
    public boolean setPpt(String connParams, boolean speaking) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return false;
        }
        synchronized (device) {
            int channel = Platform.channelOf(connParams);
            // Push-to-talk on a channel that setTalk has not opened gives false, even though the
            // device was reached.
            if (!device.talking.contains(channel)) {
                return false;
            }
            if (speaking) {
                device.hearing.add(channel);
            } else {
                device.hearing.remove(channel);
            }
        }
        return true;
    }

    /**
     * The local device chosen by connect; null before connect, after initialize, or when connect
     * found none, and pollLog then returns null.
     */
    private Device traced;

    public void initialize() {
        traced = null;
    }

    /** Reaches the device with this MAC on the local network for its log; false when it is not there. */
    public boolean connect(String mac) {
        // Each call replaces the previous device, with null when no device with this MAC answers.
        traced = Platform.get().getLocalDevice(mac);
        return traced != null;
    }

    /** The connected device's next log line; null when none is waiting. */
    public String pollLog() {
        return traced == null ? null : traced.pollLog();
    }

    /** The devices that answer a search of the phone's local network. */
    public List<Device> searchLocal() {
        return Platform.get().searchLocal();
    }

    /** Each call reaches the device by itself, so no session stays open to reset or release. */
    public void reset() {
    }

    public void release() {
    }
}
