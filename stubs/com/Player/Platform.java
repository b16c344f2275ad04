/*
 * Stand-in for the camera vendor's P2P platform (its servers, accounts and sessions), which the
 * vendor SDK reaches over the network. An in-process simulation: a run or a test sets up its state
 * (servers, accounts) and the SDK calls answer from that state.
 */
package com.Player;

import com.Player.web.response.Header;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ShareDeviceBean;
import com.Player.web.response.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Platform {
    public static final int OK = 200;
    public static final int NO_SUCH_USER = 404;
    public static final int WRONG_PASSWORD = 401;
    public static final int NOT_LOGGED_IN = 403;
    public static final int WRONG_CODE = 514;

    private static Platform instance = new Platform();
    private final Map<String, ResponseServer> servers = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private Account session;
    private SessionListener sessionListener;

    public interface SessionListener {
        void onSessionExpired(String message);
    }

    public static class Account {
        public final String user;
        public String password;
        public String fullName;
        /** Area code and number joined, e.g. "8613800000000". */
        public String phone;
        /** The device nodes this account has shared with others. */
        public final List<ShareDeviceBean> shares = new ArrayList<>();

        Account(String user, String password, String fullName) {
            this.user = user;
            this.password = password;
            this.fullName = fullName;
        }
    }

    public static Platform get() {
        return instance;
    }

    /** Forgets all servers, accounts and the session. */
    public static void reset() {
        instance = new Platform();
    }

    /** A lookup server at host that answers with the given code and pay server address. */
    public void addServer(String host, int code, String payIp, int payPort) {
        ResponseServer server = new ResponseServer();
        server.h = new Header(code);
        server.b = new ResponseServer.Body();
        server.b.pay_ip = payIp;
        server.b.pay_port = payPort;
        servers.put(host, server);
    }

    public Account addAccount(String user, String password, String fullName) {
        Account account = new Account(user, password, fullName);
        accounts.put(user, account);
        return account;
    }

    public Account getAccount(String user) {
        return accounts.get(user);
    }

    /** The first of the hosts that has a server answers; null when none does. */
    public synchronized ResponseServer queryServer(String[] hosts) {
        for (String host : hosts) {
            if (servers.containsKey(host)) {
                return servers.get(host);
            }
        }
        return null;
    }

    public synchronized int login(String user, String password) {
        Account account = accounts.get(user);
        if (account == null) {
            return NO_SUCH_USER;
        }
        if (!account.password.equals(password)) {
            return WRONG_PASSWORD;
        }
        session = account;
        return OK;
    }

    public synchronized void logout() {
        session = null;
    }

    /** The session's account, or null when nobody is signed in. */
    public synchronized Account getSession() {
        return session;
    }

    public synchronized UserInfo getUserInfo() {
        if (session == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.user_name = session.user;
        info.full_name = session.fullName;
        return info;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /** The platform ends the session (e.g. signed in elsewhere) and tells the SDK. */
    public void expireSession(String message) {
        synchronized (this) {
            session = null;
        }
        if (sessionListener != null) {
            sessionListener.onSessionExpired(message);
        }
    }

    private Account findByPhone(String areaAndPhone) {
        for (Account account : accounts.values()) {
            if (areaAndPhone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** Texts a new code to the account's phone; the code is kept per purpose and phone. */
    public synchronized int requestPhoneCode(int type, String areaAndPhone) {
        if (findByPhone(areaAndPhone) == null) {
            return NO_SUCH_USER;
        }
        phoneCodes.put(type + ":" + areaAndPhone, String.format("%06d", new Random().nextInt(1000000)));
        return OK;
    }

    /** The last code texted to the phone for the purpose: what the user reads on the phone. */
    public synchronized String getPhoneCode(int type, String areaAndPhone) {
        return phoneCodes.get(type + ":" + areaAndPhone);
    }

    public synchronized int resetPasswordByPhone(String areaAndPhone, String code, String password, int type) {
        Account account = findByPhone(areaAndPhone);
        if (account == null) {
            return NO_SUCH_USER;
        }
        if (code == null || !code.equals(phoneCodes.get(type + ":" + areaAndPhone))) {
            return WRONG_CODE;
        }
        phoneCodes.remove(type + ":" + areaAndPhone);
        account.password = password;
        return OK;
    }

    public synchronized int modifyPassword(String oldPassword, String newPassword) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        if (!session.password.equals(oldPassword)) {
            return WRONG_PASSWORD;
        }
        session.password = newPassword;
        return OK;
    }

    /** The nodes the signed-in account has shared; null when nobody is signed in. */
    public synchronized List<ShareDeviceBean> queryShareList() {
        return session == null ? null : new ArrayList<>(session.shares);
    }

    /** Ends the sharing of the nodes (and their channels) with the user shareTo. */
    public synchronized int unshare(List<String> nodeIds, String shareTo) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        List<ShareDeviceBean> gone = new ArrayList<>();
        for (ShareDeviceBean bean : session.shares) {
            if (bean.share_to.equals(shareTo) && (nodeIds.contains(bean.node_id) || nodeIds.contains(bean.parent_node_id))) {
                gone.add(bean);
            }
        }
        session.shares.removeAll(gone);
        return gone.isEmpty() ? NO_SUCH_USER : OK;
    }
}
