package core.common.request;

import android.os.Handler;
import android.os.Looper;

import com.Player.web.response.ShareDeviceBean;

import java.util.List;

import player.client.PlayerClient;
import sdk.app.account.ApiResponse;

/** Requests about the account's devices on the vendor platform; answers arrive on the main thread. */
public class DeviceRequestHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The nodes the signed-in account has shared with others. */
    public static void queryShareList(int type, ApiResponse.ResponseListener<List<ShareDeviceBean>, Integer> listener) {
        List<ShareDeviceBean> list = PlayerClient.getInstance().queryShareList();
        mainHandler.post(() -> {
            if (list == null) {
                listener.onError(403);
            } else {
                listener.onSuccess(list);
            }
        });
    }

    public static void unshare(List<String> nodeIds, String shareTo, ApiResponse.ResponseListener<Integer, Integer> listener) {
        int code = PlayerClient.getInstance().unshare(nodeIds, shareTo);
        mainHandler.post(() -> {
            if (code == 200) {
                listener.onSuccess(code);
            } else {
                listener.onError(code);
            }
        });
    }
}
