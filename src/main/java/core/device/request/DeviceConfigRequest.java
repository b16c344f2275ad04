/*
 * Holds the node to save and an optional new name; DeviceRequestHelper.modifyDevice sends the
 * node's own name whenever name stays null.
 */
package core.device.request;

import com.CalriLorLibs.play.Cls0723PlayNode;

/** A change to a device node for DeviceRequestHelper: the node with its new values, and a new name if set. */
public class DeviceConfigRequest {
    private Cls0723PlayNode node;
    private String name;

    public Cls0723PlayNode getNode() {
        return node;
    }

    public void setNode(Cls0723PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
