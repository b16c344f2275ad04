/*
 * Stand-in for the camera vendor's P2P platform (its servers, accounts and sessions), which the
 * vendor SDK reaches over the network. An in-process simulation: a run or a test sets up its state
 * (servers, accounts) and the SDK calls answer from that state.
 */
package com.Player;

import com.Player.web.response.Header;
import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ShareDeviceBean;
import com.Player.web.response.UserInfo;

import java.io.Serializable;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class Platform {
    public static final int OK = 200;
    public static final int NO_SUCH_USER = 404;
    public static final int WRONG_PASSWORD = 401;
    public static final int NOT_LOGGED_IN = 403;
    public static final int WRONG_CODE = 514;
    public static final int NO_SUCH_NODE = 410;
    /** A node that another account shared with this one: only its owner changes it. */
    public static final int NOT_OWNER = 405;

    private static Platform instance = new Platform();
    private final Map<String, ResponseServer> servers = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> superPasswords = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    public static final int NODE_DVR = 0;
    public static final int NODE_CHANNEL = 1;
    public static final int NODE_CAMERA = 2;
    public static final int CONN_IP = 0;
    public static final int CONN_P2P = 2;

    private final Map<String, List<Node>> deviceTrees = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, JSONArray> cloudOrders = new HashMap<>();
    private final Map<String, JSONObject> flowInfos = new HashMap<>();
    private int lastNodeId;
    /** Per device id, the push tokens the platform sends its alarms to. */
    private final Map<String, Set<String>> alarmPush = new HashMap<>();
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
        public boolean shareDisabled;
        /** The session's token: one per phone (client id), the same at each sign-in from it. */
        public String token;
        final Map<String, String> phoneTokens = new HashMap<>();
        /** The sign-in answer's upload settings (JSON: end_point, platform_id, bucket), set up by a run or test. */
        public String ossCfg;

        Account(String user, String password, String fullName) {
            this.user = user;
            this.password = password;
            this.fullName = fullName;
        }
    }

    /**
     * A node of an account's device tree: a DVR (its channels are the nodes whose parent is the
     * DVR), a DVR's channel, or a camera that is its own single channel. connParams names the
     * channel in device calls: "devId:channel".
     */
    public static class Node implements Serializable, Cloneable {
        public String dwNodeId;
        public String dwParentNodeId;
        public String sNodeName;
        public String sDevId;
        public int iNodeType;
        public int iChNo;
        public int iConnMode = CONN_P2P;
        public String connParams;
        public String sIpaddr = "";
        public int iPort;
        public String sUser = "admin";
        public String sPassword = "";
        public int iStreamNo;
        public int iDevType;
        public int changeDevicePwd;
        public String shareTo = "";
        public boolean supportOss;
        public int wksDeviceType;

        public Node copy() {
            try {
                return (Node) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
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

    /** Adds a camera (one node, channel 0) to the user's device tree. */
    public synchronized Node addCamera(String user, String name, String devId) {
        return addNode(user, NODE_CAMERA, "0", name, devId, 0);
    }

    /** Adds a DVR with the given number of channels to the user's device tree. */
    public synchronized Node addDvr(String user, String name, String devId, int channels) {
        Node dvr = addNode(user, NODE_DVR, "0", name, devId, 0);
        for (int ch = 0; ch < channels; ch++) {
            addNode(user, NODE_CHANNEL, dvr.dwNodeId, name + "-" + (ch + 1), devId, ch);
        }
        return dvr;
    }

    private Node addNode(String user, int type, String parentId, String name, String devId, int ch) {
        Node node = new Node();
        node.dwNodeId = String.valueOf(++lastNodeId);
        node.dwParentNodeId = parentId;
        node.iNodeType = type;
        node.sNodeName = name;
        node.sDevId = devId;
        node.iChNo = ch;
        node.connParams = devId + ":" + ch;
        getNodes(user).add(node);
        return node;
    }

    /** The user's device tree itself (changes to it are the platform's state). */
    public synchronized List<Node> getNodes(String user) {
        List<Node> nodes = deviceTrees.get(user);
        if (nodes == null) {
            nodes = new ArrayList<>();
            deviceTrees.put(user, nodes);
        }
        return nodes;
    }

    /** Removes the node and its children from the user's tree. */
    public synchronized void removeNode(String user, String nodeId) {
        List<Node> nodes = getNodes(user);
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Node node = nodes.get(i);
            if (node.dwNodeId.equals(nodeId) || node.dwParentNodeId.equals(nodeId)) {
                nodes.remove(i);
            }
        }
    }

    /** Copies of the session account's nodes; null when nobody is signed in. */
    public synchronized List<Node> queryNodes() {
        if (session == null) {
            return null;
        }
        List<Node> copies = new ArrayList<>();
        for (Node node : getNodes(session.user)) {
            copies.add(node.copy());
        }
        return copies;
    }

    /** Puts a simulated device on the platform under devId (the part of connParams before ':'). */
    public synchronized Device addDevice(String devId) {
        Device device = new Device(devId);
        devices.put(devId, device);
        return device;
    }

    /** The device that connParams ("devId:channel") or a devId names; null when none is online. */
    public synchronized Device getDevice(String connParams) {
        Device device = connParams == null ? null : devices.get(connParams.split(":")[0]);
        return device != null && device.online ? device : null;
    }

    /** The online devices on the phone's local network. */
    public synchronized List<Device> searchLocal() {
        List<Device> found = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.online && device.lanIp != null) {
                found.add(device);
            }
        }
        return found;
    }

    /** The online device with this MAC on the phone's local network; null when none. */
    public synchronized Device getLocalDevice(String mac) {
        for (Device device : searchLocal()) {
            if (device.mac != null && device.mac.equals(mac)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Adds a device to the signed-in account: a DVR with its channels when it has more than one
     * (a device the platform has online tells its own count), else a camera; every node gets the
     * form's connection, login, stream and type. 403 when nobody is signed in.
     */
    public synchronized int addSessionDevice(Node form, int channels) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        Device device = getDevice(form.sDevId);
        channels = device != null ? device.channels : channels;
        Node first = channels > 1 ? addDvr(session.user, form.sNodeName, form.sDevId, channels) : addCamera(session.user, form.sNodeName, form.sDevId);
        for (Node node : getNodes(session.user)) {
            if (node == first || first.dwNodeId.equals(node.dwParentNodeId)) {
                node.iConnMode = form.iConnMode;
                node.sIpaddr = form.sIpaddr;
                node.iPort = form.iPort;
                node.sUser = form.sUser;
                node.sPassword = form.sPassword;
                node.iStreamNo = form.iStreamNo;
                node.iDevType = form.iDevType;
            }
        }
        return OK;
    }

    /** A cloud-storage plan of a device's channel: state 1 active, 2 expired; endTime "yyyy-MM-dd HH:mm:ss". */
    public synchronized void addCloudOrder(String uid, int channel, int state, String endTime) {
        JSONObject order = new JSONObject();
        order.put("uid", uid);
        order.put("channel", channel);
        order.put("state", state);
        order.put("end_time", endTime);
        cloudOrders.computeIfAbsent(uid, k -> new JSONArray()).add(order);
    }

    /** A 4G device's data plan: MB left and its end in seconds since 1970. */
    public synchronized void setFlowInfo(String uid, String iccId, String surplusFlow, long gmtExpiry) {
        JSONObject info = new JSONObject();
        info.put("uid", uid);
        info.put("icc_id", iccId);
        info.put("surplus_flow", surplusFlow);
        info.put("gmt_expiry", gmtExpiry);
        flowInfos.put(uid, info);
    }

    /** The devices' cloud plans as a JSON array; null when nobody is signed in. */
    public synchronized String queryCloudOrders(List<String> uids) {
        if (session == null) {
            return null;
        }
        JSONArray orders = new JSONArray();
        for (String uid : uids) {
            if (cloudOrders.containsKey(uid)) {
                orders.addAll(cloudOrders.get(uid));
            }
        }
        return orders.toJSONString();
    }

    /** The device's data plan as JSON; null when nobody is signed in or it has none. */
    public synchronized String queryFlowInfo(String uid) {
        JSONObject info = flowInfos.get(uid);
        return session == null || info == null ? null : info.toJSONString();
    }

    /** The channel that connParams names (0 for a bare devId). */
    public static int channelOf(String connParams) {
        int i = connParams.indexOf(':');
        return i < 0 ? 0 : Integer.parseInt(connParams.substring(i + 1));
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
        return login(user, password, "");
    }

    public synchronized int login(String user, String password, String clientId) {
        Account account = accounts.get(user);
        if (account == null) {
            return NO_SUCH_USER;
        }
        if (!account.password.equals(password)) {
            return WRONG_PASSWORD;
        }
        session = account;
        account.token = account.phoneTokens.computeIfAbsent(clientId, phone -> java.util.UUID.randomUUID().toString());
        return OK;
    }

    public synchronized void logout() {
        session = null;
    }

    /** A device (by the MAC in its QR code) whose super password the platform hands out. */
    public synchronized void setSuperPassword(String mac, String superPassword) {
        superPasswords.put(mac, superPassword);
    }

    /** 200 with the device's super password, 404 for a device the platform does not know. */
    public synchronized ResponseDeviceSuperPasswordInfo querySuperPassword(int type, String mac, String time, String email, String area, String phone) {
        ResponseDeviceSuperPasswordInfo info = new ResponseDeviceSuperPasswordInfo();
        String superPassword = superPasswords.get(mac);
        info.h = new Header(superPassword == null ? NO_SUCH_USER : OK);
        if (superPassword != null) {
            info.b = new ResponseDeviceSuperPasswordInfo.Body();
            info.b.super_password = superPassword;
        }
        return info;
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
        info.share_disabled = session.shareDisabled;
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

    private Node findNode(String nodeId) {
        for (Node node : getNodes(session.user)) {
            if (node.dwNodeId.equals(nodeId)) {
                return node;
            }
        }
        return null;
    }

    /** Changes a node of the session's tree: its name, device user, password and stream. */
    public synchronized int modifyNode(String nodeId, String name, String user, String password, int streamNo) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        Node node = findNode(nodeId);
        if (node == null) {
            return NO_SUCH_NODE;
        }
        if (node.shareTo != null && !node.shareTo.isEmpty()) {
            return NOT_OWNER;
        }
        node.sNodeName = name;
        node.sUser = user;
        node.sPassword = password;
        node.iStreamNo = streamNo;
        return OK;
    }

    /** Removes the node (and its channels) from the session's tree. */
    public synchronized int deleteNode(String nodeId) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        if (findNode(nodeId) == null) {
            return NO_SUCH_NODE;
        }
        removeNode(session.user, nodeId);
        return OK;
    }

    /** Shares the session's nodes with the account named by its user name or area code and phone. */
    public synchronized int shareNodes(List<String> nodeIds, String account) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        Account to = accounts.containsKey(account) ? accounts.get(account) : findByPhone(account);
        if (to == null || to == session) {
            return NO_SUCH_USER;
        }
        for (String nodeId : nodeIds) {
            Node node = findNode(nodeId);
            if (node == null) {
                return NO_SUCH_NODE;
            }
            session.shares.add(new ShareDeviceBean(node.iNodeType == NODE_CHANNEL ? 2 : 1, node.dwNodeId, node.dwParentNodeId, node.sNodeName, to.user));
        }
        return OK;
    }

    /** OK when the device is in the session account's tree. */
    private int ownDevice(String devId) {
        if (session == null) {
            return NOT_LOGGED_IN;
        }
        for (Node node : getNodes(session.user)) {
            if (node.sDevId.equals(devId)) {
                return OK;
            }
        }
        return NO_SUCH_USER;
    }

    /** The alarm push of a device of the signed-in account. */
    public synchronized ResponseQueryAlarmSettings queryAlarmSettings(String devId) {
        ResponseQueryAlarmSettings rsp = new ResponseQueryAlarmSettings();
        rsp.h = new Header(ownDevice(devId));
        if (rsp.h.e == OK) {
            ResponseQueryAlarmSettings.DevAlarm dev = new ResponseQueryAlarmSettings.DevAlarm();
            Set<String> tokens = alarmPush.getOrDefault(devId, new LinkedHashSet<>());
            dev.dev_id = devId;
            dev.enable = tokens.isEmpty() ? 0 : 1;
            dev.push_tokens = tokens.toArray(new String[0]);
            rsp.b = new ResponseQueryAlarmSettings.Body();
            rsp.b.devs = new ResponseQueryAlarmSettings.DevAlarm[]{dev};
        }
        return rsp;
    }

    /** Starts or stops pushing the device's alarms to the phone with the push token. */
    public synchronized int setAlarmPush(String devId, String token, boolean on) {
        int code = ownDevice(devId);
        if (code == OK) {
            Set<String> tokens = alarmPush.computeIfAbsent(devId, k -> new LinkedHashSet<>());
            if (on) {
                tokens.add(token);
            } else {
                tokens.remove(token);
            }
        }
        return code;
    }
}
