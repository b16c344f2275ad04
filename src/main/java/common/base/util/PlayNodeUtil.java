/*
 * Looks up play nodes in a list by node id with a linear scan.
 */
package common.base.util;

import com.CalriLorLibs.play.Cls0723PlayNode;

import java.util.List;

public class PlayNodeUtil {
    /** The node with the node id; null when the list has none. */
    public static Cls0723PlayNode findPlayNode(List<Cls0723PlayNode> nodes, String nodeId) {
        for (Cls0723PlayNode node : nodes) {
            // Returns the first match in list order, so a repeated id yields its earliest node.
            if (node.getNodeId().equals(nodeId)) {
                return node;
            }
        }
        return null;
    }
}
