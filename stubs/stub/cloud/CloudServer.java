package stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app maker's cloud HTTP API and its OSS object store: a loopback HTTP server on
 * an ephemeral port that answers from the data a caller puts in its public collections. Requests
 * come in the app's envelope ({"ver","sign","token","data"}); answers are {"code","data"}. The
 * store takes path-style OSS requests (/bucket/key) signed with a signature this server issued.
 */
public class CloudServer {
    /** App releases: {"version":int,"force":int,"details":[{"title","content","url"}]}. */
    public final List<JSONObject> versions = new CopyOnWriteArrayList<>();
    /** Registered device uids: {"uid","attr"}. */
    public final List<JSONObject> devices = new CopyOnWriteArrayList<>();
    /** Alarm events: {"id","uid","channel","start_time","type","bucket","object","file_type","file_code"}. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /** OSS platform ids the auth path signs for. */
    public final Set<String> platforms = ConcurrentHashMap.newKeySet();
    public final Set<String> buckets = ConcurrentHashMap.newKeySet();
    /** Stored objects by path, "/bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** When set, every API request is answered with code 500 and this message as its data, as a failing server does. */
    public volatile String error;

    private final Set<String> signatures = ConcurrentHashMap.newKeySet();
    private final byte[] secret = new SecureRandom().generateSeed(16);
    private final HttpServer server;

    public CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ota/app/ver/query", api(this::version));
        server.createContext("/iot/uid/reg/query", api(req -> reply(200,
                devices.stream().filter(d -> Objects.equals(d.getString("uid"), req.getString("uid"))).collect(Collectors.toList()))));
        server.createContext("/oss/event/get", api(this::eventList));
        server.createContext("/oss/file/getevent", api(this::eventFile));
        server.createContext("/oss/auth/ext/query", api(this::auth));
        server.createContext("/", this::store);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base URL to give the app (ApiConfig.server.baseUrl); also the OSS endpoint. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject version(JSONObject req) {
        JSONObject newest = versions.stream().max(Comparator.comparingInt(v -> v.getIntValue("version"))).orElse(null);
        JSONArray data = new JSONArray();
        if (newest != null && newest.getIntValue("version") > req.getIntValue("version")) {
            data.add(newest);
        }
        return reply(200, data);
    }

    private JSONObject eventList(JSONObject req) {
        String from = req.getString("start_time"), to = req.getString("end_time");
        int size = req.getIntValue("page_size");
        return reply(200, events.stream().filter(e -> Objects.equals(e.getString("uid"), req.getString("uid"))
                && e.getIntValue("channel") == req.getIntValue("channel")
                && e.getString("start_time").compareTo(from) >= 0 && e.getString("start_time").compareTo(to) <= 0)
                .skip((long) req.getIntValue("page_no") * size).limit(size).collect(Collectors.toList()));
    }

    private JSONObject eventFile(JSONObject req) {
        for (JSONObject e : events) {
            if (Objects.equals(e.getString("id"), req.getString("event_id"))) {
                String path = "/" + e.getString("bucket") + "/" + e.getString("object");
                long expires = System.currentTimeMillis() / 1000 + 3600;
                JSONObject file = new JSONObject();
                file.put("file_url", !objects.containsKey(path) ? "" : url() + path + "?Expires=" + expires
                        + "&Signature=" + URLEncoder.encode(sign("GET\n\n\n" + expires + "\n" + path), StandardCharsets.UTF_8));
                file.put("file_type", e.getIntValue("file_type"));
                file.put("file_code", e.getIntValue("file_code"));
                return reply(200, file);
            }
        }
        return reply(404, null);
    }

    private JSONObject auth(JSONObject req) {
        String platform = req.getString("platform_id");
        if (!platforms.contains(platform)) {
            return reply(403, null);
        }
        JSONObject head = new JSONObject();
        head.put("authorization", "OSS " + platform + ":" + sign(req.getJSONObject("req_param").getString("content")));
        JSONObject data = new JSONObject();
        data.put("head", head);
        return reply(200, data);
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            signatures.add(signature);
            return signature;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject reply(int code, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("data", data);
        return reply;
    }

    private HttpHandler api(Function<JSONObject, JSONObject> answer) {
        return ex -> {
            JSONObject req = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(ex, 200, (error != null ? reply(500, error) : answer.apply(req.getJSONObject("data"))).toJSONString());
        };
    }

    /** The OSS object store: PUT and GET of /bucket/key. */
    private void store(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String query = ex.getRequestURI().getQuery() == null ? "" : "&" + ex.getRequestURI().getQuery();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String signature = auth != null ? auth.substring(auth.lastIndexOf(':') + 1) : param(query, "Signature");
        String expires = param(query, "Expires");
        int slash = path.indexOf('/', 1);
        byte[] object = objects.get(path);
        // Real OSS recomputes the HMAC-SHA1 over the request's own verb, headers and resource and
        // compares it, while this stub accepts any signature it has issued before, whatever
        // request it was made for, and checks expiry only when the query carries Expires.
        if (signature == null || !signatures.contains(signature)
                || (expires != null && Long.parseLong(expires) < System.currentTimeMillis() / 1000)) {
            send(ex, 403, error("AccessDenied"));
        } else if (!buckets.contains(slash < 0 ? path.substring(1) : path.substring(1, slash))) {
            send(ex, 404, error("NoSuchBucket"));
        } else if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(path, body);
            // Real OSS gives the hex MD5 of the uploaded content as the ETag of a simple PUT,
            // while this stub gives the hash code of the path, so every upload to the same key
            // gets the same ETag.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
            send(ex, 200, "");
        } else if (object == null) {
            send(ex, 404, error("NoSuchKey"));
        } else {
            // Real OSS sends x-oss-request-id and the object's ETag on every successful GET, while
            // this stub's GET success sends neither, unlike its other replies, which go through
            // send and carry x-oss-request-id.
            ex.sendResponseHeaders(200, object.length);
            ex.getResponseBody().write(object);
            ex.close();
        }
    }

    private static String param(String query, String name) {
        int i = query.indexOf("&" + name + "=");
        return i < 0 ? null : query.substring(i + name.length() + 2).split("&")[0];
    }

    private static String error(String code) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>0</RequestId><HostId>loopback</HostId></Error>";
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("x-oss-request-id", "0");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
