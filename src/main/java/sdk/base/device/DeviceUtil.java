/*
 * Queues device calls on one background thread, so they run one at a time in the order given, and
 * a slow device delays every call behind it. sendCustomCommand runs the command through the
 * application's device client and posts the outcome through the caller's Handler, so the listener
 * runs on that Handler's thread.
 */
package sdk.base.device;

import android.os.Handler;

import com.CalriLor.app.Nknet914MyApplication;
import com.Player.Core.CoustomFun.Entity.DevResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.app.account.ApiResponse;

/** Runs device calls off the main thread; answers reach the caller through its Handler. */
public class DeviceUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Sends a custom command to the device that handle (its connParams) names. */
    public static void sendCustomCommand(String handle, byte[] data, Handler handler, ApiResponse.ResponseListener<DevResponse, Integer> listener) {
        execute(() -> {
            // The command number is fixed; handle names the device and data is sent as given.
            DevResponse response = Nknet914MyApplication.deviceCommandClient.callCustomFunc(handle, 66051, data);
            handler.post(() -> {
                // Only -1, the client's value for no reply, counts as failure; onError gets that
                // -1 and, unless overridden, passes it on to onFailure.
                if (response.ret == -1) {
                    listener.onError(response.ret);
                } else {
                    listener.onSuccess(response);
                }
            });
        });
    }
}
