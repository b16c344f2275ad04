/*
 * Sends signed JSON POSTs to the cloud server off the main thread. postJson hands the work to a
 * shared pool, where post reads the current token, signs it with the app's key and secret, and
 * wraps the JSON through RequestUtil. It then writes the body to baseUrl plus path and parses the
 * reply into a ResponseNewBaseDictionary. The result comes back as message 0 on the caller's
 * Handler, and any failure arrives as a null obj. getServers reads the same baseUrl to report its
 * host and port.
 */
package core.base.net.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.base.util.ContextHolder;
import app.core.log.Logger;
import app.core.net.api.ApiConfig;
import app.core.net.api.RequestUtil;
import app.core.net.api.SignUtil;
import common.app.core.account.auth.TokenManager;

/**
 * The client of the cloud HTTP API at ApiConfig.server.baseUrl. Replies reach the caller's Handler
 * as a ResponseNewBaseDictionary in msg.obj, or null when the request failed.
 */
public class CloudService {
    private static final CloudService instance = new CloudService();
    /**
     * A cached pool starts a new thread whenever all existing ones are busy, so parallel requests
     * do not queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static CloudService getInstance() {
        return instance;
    }

    /** Host and port of the cloud server, or null while no server is set. */
    public String[] getServers() {
        // Example: a base URL naming port 8443 gives {host, "8443"}; one with no port gives "-1",
        // since Uri.getPort returns -1 then.
        Uri uri = ApiConfig.server.baseUrl == null ? null : Uri.parse(ApiConfig.server.baseUrl);
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        return new String[]{uri.getHost(), String.valueOf(uri.getPort())};
    }

    public void postJson(String ver, String path, String json, Handler handler) {
        // what is always 0 and obj is the parsed reply or null, so handlers must test obj to tell
        // success from failure.
        executor.execute(() -> handler.sendMessage(Message.obtain(handler, 0, post(ver, path, json))));
    }

    private ResponseNewBaseDictionary post(String ver, String path, String json) {
        // The token is read anew for each request, so a token replaced between calls is picked up.
        String token = TokenManager.getToken();
        String body = RequestUtil.buildRequest(ver, json,
                SignUtil.sign(ContextHolder.context, token, ApiConfig.signKey, ApiConfig.signSecret), token);
        try {
            // The path is appended as is, so it must bring its own leading slash when baseUrl has
            // no trailing one; a null baseUrl yields a URL that cannot be opened, which ends in
            // the catch.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.server.baseUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // HttpURLConnection throws here for an error status such as 404 or 500, so those
            // replies are never parsed and end as null.
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int len; (len = in.read(buf)) != -1; ) {
                    reply.write(buf, 0, len);
                }
            }
            Logger.debug("CloudService", path + "->" + connection.getResponseCode());
            return JSON.parseObject(reply.toString("utf-8"), ResponseNewBaseDictionary.class);
        } catch (Exception e) {
            Logger.error("CloudService", path + "->" + e);
            return null;
        }
    }
}
