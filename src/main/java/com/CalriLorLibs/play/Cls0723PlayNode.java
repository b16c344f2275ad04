/*
 * Wraps one node of the platform's device tree. At construction it copies the channel, type,
 * device id, credentials, stream number and sharing fields, while name, ids, connection values and
 * node type are read live from the wrapped node. So setName writes through to the node, while
 * setDev_user, setDev_passaword and setDev_stream_no change only the copies. Serializing it also
 * serializes node, so that field's type must be serializable too.
 */
package com.CalriLorLibs.play;

import com.Player.Platform;

import java.io.Serializable;

/** One node of the account's device tree as the app holds it: the platform's record plus the device's settings. */
public class Cls0723PlayNode implements Serializable {
    /**
     * Public and shared with the platform, not copied: changes made either way are seen on both
     * sides.
     */
    public Platform.Node node;
    public int dev_ch_no;
    public int dev_type;
    public String umid;
    public String dev_user;
    private String dev_passaword;
    private int dev_stream_no;
    public int changeDevicePwd;
    public String share_to;
    public int isWKSDeviceType;

    /**
     * Later changes to the node's copied fields do not reach these values.
     */
    public Cls0723PlayNode(Platform.Node node) {
        this.node = node;
        dev_ch_no = node.iChNo;
        dev_type = node.iDevType;
        umid = node.sDevId;
        dev_user = node.sUser;
        dev_passaword = node.sPassword;
        dev_stream_no = node.iStreamNo;
        changeDevicePwd = node.changeDevicePwd;
        share_to = node.shareTo;
        isWKSDeviceType = node.wksDeviceType;
    }

    public Platform.Node getNode() {
        return node;
    }

    public String getName() {
        return node.sNodeName;
    }

    public void setName(String name) {
        node.sNodeName = name;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getDevId() {
        return node.sDevId;
    }

    public String getUmid() {
        return umid;
    }

    /**
     * The handle that the play layout gives the device client to reach this node.
     */
    public String getConnParams() {
        return node.connParams;
    }

    public int getConnMode() {
        return node.iConnMode;
    }

    public String getIp() {
        return node.sIpaddr;
    }

    public int getPort() {
        return node.iPort;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public void setDev_passaword(String dev_passaword) {
        this.dev_passaword = dev_passaword;
    }

    public int getDev_stream_no() {
        return dev_stream_no;
    }

    public void setDev_stream_no(int dev_stream_no) {
        this.dev_stream_no = dev_stream_no;
    }

    /**
     * isDvr and isCamera are exact opposites: any node type other than NODE_DVR counts as a
     * camera.
     */
    public boolean isDvr() {
        return node.iNodeType == Platform.NODE_DVR;
    }

    /** A DVR's channel or a camera of its own. */
    public boolean isCamera() {
        return node.iNodeType != Platform.NODE_DVR;
    }

    /** A camera that is its own device, not a DVR's channel. */
    public boolean isFullCamera() {
        return node.iNodeType == Platform.NODE_CAMERA;
    }

    public boolean isSupportOss() {
        return node.supportOss;
    }
}
