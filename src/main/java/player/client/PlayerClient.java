/*
 * Wraps the Platform singleton for the app. Most methods call Platform synchronously on the
 * caller's thread and return its result code or data, and null means the session is gone. The
 * instance holds only the Application from init and the server hosts that requestServer queries.
 * getInstance creates the instance lazily, and the session-expiry listener is reposted to the main
 * thread.
 */
package player.client;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ShareDeviceBean;
import com.Player.web.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

import player.core.PlayerConfig;

/**
 * The app's client of the vendor platform: server lookup, sign-in, the session, passwords and
 * shares. Answers reach
 * the caller's Handler as a Message whose obj is the answer.
 */
public class PlayerClient {
    public static boolean autoConnect;
    private static PlayerClient instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private String[] serverHosts = new String[0];

    public interface OnSessionExpiredListener {
        void onSessionExpired(String message);
    }

    /** Creates the client; a null config keeps the defaults of PlayerConfig. */
    public static void configure(PlayerConfig config) {
        // The config is not read, and each call makes a new instance, dropping the application and
        // server hosts stored in the old one.
        instance = new PlayerClient();
    }

    public static PlayerClient getInstance() {
        if (instance == null) {
            // Created lazily on first use, so init must still be called on whichever instance is
            // current.
            configure(null);
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** The listener hears on the main thread when the platform ends the session. */
    public void setOnSessionExpiredListener(OnSessionExpiredListener listener) {
        // Reposting through mainHandler makes the listener run on the main thread, whatever thread
        // the platform calls back on.
        Platform.get().setSessionListener(message -> mainHandler.post(() -> listener.onSessionExpired(message)));
    }

    public void setServerHosts(boolean p2pServer, String[] hosts) {
        // p2pServer is not used, and the array is kept as passed.
        this.serverHosts = hosts;
    }

    /** The app's identity for the platform; the simulated platform serves any app. */
    public void setAppInfo(int appId, String appKey, String version, int clientType, String vendorCode, String language, String reserved1, String reserved2) {
    }

    /** Asks the server hosts for the servers to use; obj is null when no host answers. */
    public void requestServer(Handler handler) {
        // Runs on the caller's thread; the message goes to the handler only after the query
        // returns.
        ResponseServer response = Platform.get().queryServer(serverHosts);
        // what is -1 when no host answered and the response's h.e otherwise; obj is the response
        // or null.
        handler.sendMessage(handler.obtainMessage(response == null ? -1 : response.h.e, response));
    }

    /** Signs in to the platform from the phone with the client id; returns its result code (200 = ok). */
    public int login(String user, String password, String clientId) {
        return Platform.get().login(user, password, clientId);
    }

    public void logout() {
        Platform.get().logout();
    }

    /** The session's account as the platform answers sign-in; null when nobody is signed in. */
    public Platform.Account getSession() {
        return Platform.get().getSession();
    }

    public UserInfo getUserInfo() {
        return Platform.get().getUserInfo();
    }

    /** The signed-in account's device nodes; null when the platform refuses (nobody signed in). */
    public List<Cls0723PlayNode> getNodeList() {
        List<Platform.Node> nodes = Platform.get().queryNodes();
        if (nodes == null) {
            return null;
        }
        List<Cls0723PlayNode> playNodes = new ArrayList<>();
        // Each platform node is wrapped in a Cls0723PlayNode in the same order; an account with no
        // nodes gives an empty list, not null.
        for (Platform.Node node : nodes) {
            playNodes.add(new Cls0723PlayNode(node));
        }
        return playNodes;
    }

    /** Adds the device the form describes to the signed-in account; 200 when added. */
    public int addDevice(Platform.Node form, int channels) {
        return Platform.get().addSessionDevice(form, channels);
    }

    /** Has a code texted to the phone (area code and number joined); returns the result code. */
    public int requestPhoneCode(int type, String areaAndPhone) {
        return Platform.get().requestPhoneCode(type, areaAndPhone);
    }

    public int resetPasswordByPhone(String areaAndPhone, String code, String password, int type) {
        return Platform.get().resetPasswordByPhone(areaAndPhone, code, password, type);
    }

    public int modifyPassword(String oldPassword, String newPassword) {
        return Platform.get().modifyPassword(oldPassword, newPassword);
    }

    /** The nodes the signed-in account has shared; null when the session is gone. */
    public List<ShareDeviceBean> queryShareList() {
        return Platform.get().queryShareList();
    }

    public int unshare(List<String> nodeIds, String shareTo) {
        return Platform.get().unshare(nodeIds, shareTo);
    }

    /** The devices' cloud plans (JSON array); null when the session is gone. */
    public String queryCloudOrders(List<String> uids) {
        return Platform.get().queryCloudOrders(uids);
    }

    /** The device's 4G data plan (JSON); null when the session is gone or it has none. */
    public String queryFlowInfo(String uid) {
        return Platform.get().queryFlowInfo(uid);
    }

    /** Changes a node of the account's device tree; returns the result code (200 = ok). */
    public int modifyNode(String nodeId, String name, String user, String password, int streamNo) {
        return Platform.get().modifyNode(nodeId, name, user, password, streamNo);
    }

    public int deleteNode(String nodeId) {
        return Platform.get().deleteNode(nodeId);
    }

    /** Shares the nodes with the account (user name, or area code and phone joined). */
    public int shareNodes(List<String> nodeIds, String account) {
        return Platform.get().shareNodes(nodeIds, account);
    }
}
