/*
 * Bridges screens to PlayerClient's device calls. Each method makes its platform call on the
 * calling thread and then posts the outcome to the main looper. There the listener hears onSuccess
 * for Platform.OK or a non-null list, and onError with the code otherwise; reply holds that rule
 * for the calls that return an int. searchLocalDevices alone moves its work, onto the executor it
 * is given, and reports progress before the list.
 */
package core.common.request;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.CalriLorLibs.play.Cls0723LocalDevBean;
import com.Player.Device;
import com.Player.Platform;
import com.Player.web.response.ShareDeviceBean;

import com.CalriLorLibs.play.Cls0723PlayNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import core.device.request.DeviceConfigRequest;

import player.client.PlayerClient;
import sdk.app.account.ApiResponse;
import sdk.base.util.DeviceClientHolder;

/** Requests about the account's devices on the vendor platform; answers arrive on the main thread. */
public class DeviceRequestHelper {
    /**
     * One main-looper Handler shared by all methods, so listeners run on the main thread whatever
     * thread called in.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The nodes the signed-in account has shared with others. */
    public static void queryShareList(int type, ApiResponse.ResponseListener<List<ShareDeviceBean>, Integer> listener) {
        // Runs on the caller's thread, so a call from the main thread blocks it until the platform
        // answers.
        List<ShareDeviceBean> list = PlayerClient.getInstance().queryShareList();
        mainHandler.post(() -> {
            if (list == null) {
                // A null list is reported as NOT_LOGGED_IN, since PlayerClient gives null when the
                // session is gone.
                listener.onError(Platform.NOT_LOGGED_IN);
            } else {
                listener.onSuccess(list);
            }
        });
    }

    public static void unshare(List<String> nodeIds, String shareTo, ApiResponse.ResponseListener<Integer, Integer> listener) {
        int code = PlayerClient.getInstance().unshare(nodeIds, shareTo);
        mainHandler.post(() -> {
            if (code == Platform.OK) {
                listener.onSuccess(code);
            } else {
                listener.onError(code);
            }
        });
    }

    /** Saves the node's name (the request's name when it has one), device user, password and stream. */
    public static void modifyDevice(DeviceConfigRequest request, ApiResponse.ResponseListener<Integer, Integer> listener) {
        Cls0723PlayNode node = request.getNode();
        // Only null falls back to the node's current name; an empty name is sent as given.
        String name = request.getName() == null ? node.getName() : request.getName();
        reply(PlayerClient.getInstance().modifyNode(node.getNodeId(), name, node.getDev_user(), node.getDev_passaword(), node.getDev_stream_no()), listener);
    }

    public static void send(DeviceConfigRequest request, ApiResponse.ResponseListener<Integer, Integer> listener) {
        modifyDevice(request, listener);
    }

    public static void deleteDevice(Cls0723PlayNode node, ApiResponse.ResponseListener<Integer, Integer> listener) {
        reply(PlayerClient.getInstance().deleteNode(node.getNodeId()), listener);
    }

    public static void shareNodes(List<String> nodeIds, String account, ApiResponse.ResponseListener<Integer, Integer> listener) {
        reply(PlayerClient.getInstance().shareNodes(nodeIds, account), listener);
    }

    private static void reply(int code, ApiResponse.ResponseListener<Integer, Integer> listener) {
        mainHandler.post(() -> {
            // On success the listener receives the code itself, Platform.OK.
            if (code == Platform.OK) {
                listener.onSuccess(code);
            } else {
                listener.onError(code);
            }
        });
    }

    /** Searches the phone's local network on the executor: progress per device found, then the list. */
    public static void searchLocalDevices(Context context, ExecutorService executor, ApiResponse.ResponseListener<List<Cls0723LocalDevBean>, Integer> listener) {
        executor.execute(() -> {
            List<Device> devices = DeviceClientHolder.getClient().searchLocal();
            List<Cls0723LocalDevBean> found = new ArrayList<>();
            // Each device is copied into a bean with the same fields, in the order searchLocal
            // returned them.
            for (Device device : devices) {
                Cls0723LocalDevBean bean = new Cls0723LocalDevBean();
                bean.sDevId = device.devId;
                bean.sDevModel = device.model;
                bean.sIpaddr_1 = device.lanIp;
                bean.iDevPort = device.lanPort;
                bean.usChNum = device.channels;
                bean.sAdapterMac_1 = device.mac;
                found.add(bean);
                // The divisor has one extra slot, so progress for each device stays below 100
                // until the list is ready: with 3 devices it posts 25, 50 and 75, then 100 below.
                int progress = found.size() * 100 / (devices.size() + 1);
                mainHandler.post(() -> listener.onProgress(progress));
            }
            // Queued after every progress post, so the main thread sees 100 and the list last; an
            // empty search gives only 100 and an empty list.
            mainHandler.post(() -> {
                listener.onProgress(100);
                listener.onResult(found);
            });
        });
    }
}
