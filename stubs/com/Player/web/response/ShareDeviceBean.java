// Stand-in for the camera vendor SDK: one device node an account has shared with another user.
package com.Player.web.response;

public class ShareDeviceBean {
    /** 1 = a device, other values its channels. */
    public int node_type;
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public String share_to;

    public ShareDeviceBean() {
    }

    public ShareDeviceBean(int nodeType, String nodeId, String parentNodeId, String nodeName, String shareTo) {
        node_type = nodeType;
        node_id = nodeId;
        parent_node_id = parentNodeId;
        node_name = nodeName;
        share_to = shareTo;
    }
}
