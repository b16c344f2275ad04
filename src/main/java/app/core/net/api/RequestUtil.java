package app.core.net.api;

import com.alibaba.fastjson.JSON;

public class RequestUtil {

    /** The envelope of every cloud request; json is the request's own JSON and goes in as "data". */
    public static String buildRequest(String ver, String json, String sign, String token) {
        return "{\"ver\":" + JSON.toJSONString(ver) + ",\"sign\":" + JSON.toJSONString(sign)
                + ",\"token\":" + JSON.toJSONString(token) + ",\"data\":" + json + "}";
    }
}
