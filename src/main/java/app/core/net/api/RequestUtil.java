/*
 * Builds the JSON envelope for cloud requests, and sends custom device commands on a worker thread
 * with the outcome posted back through a caller-supplied Handler.
 */
package app.core.net.api;

import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.common.util.ThreadUtil;

import sdk.app.account.ApiResponse;
import sdk.player.client.NetClient;

public class RequestUtil {

    /** The envelope of every cloud request; json is the request's own JSON and goes in as "data". */
    public static String buildRequest(String ver, String json, String sign, String token) {
        // ver, sign and token go through JSON.toJSONString, so they arrive quoted and escaped,
        // while json is spliced raw and must already be valid JSON; e.g. ver "1" with json {"a":1}
        // ends in ,"data":{"a":1}}.
        return "{\"ver\":" + JSON.toJSONString(ver) + ",\"sign\":" + JSON.toJSONString(sign)
                + ",\"token\":" + JSON.toJSONString(token) + ",\"data\":" + json + "}";
    }

    /**
     * Sends a device command (66051) off the main thread; the handler's thread hears the reply when
     * the device took it (Result 1), else onError with -1 (not reached, or a reply that is no JSON
     * object) or the device's Result.
     */
    public static void send(NetClient client, String connParams, byte[] data, Handler handler, ApiResponse.ResponseListener<DevResponse, Integer> listener) {
        ThreadUtil.execute(() -> {
            DevResponse response = client.callCustomFunc(connParams, 66051, data);
            // A JSON object with no Result key yields 0 from getIntValue, so it reaches onError as
            // 0; every value other than 1 counts as an error.
            int result = response == null || response.ret == -1 || !JSON.isValidObject(response.responseJson) ? -1 : JSON.parseObject(response.responseJson).getIntValue("Result");
            // The Handler passed in decides which thread the listener runs on.
            handler.post(() -> {
                if (result == 1) {
                    listener.onSuccess(response);
                } else {
                    listener.onError(result);
                }
            });
        });
    }
}
