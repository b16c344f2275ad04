/*
 * Carries the changed node to EventBus subscribers; the reference is fixed at construction and
 * never replaced.
 */
package core.app.common.event;

import com.CalriLorLibs.play.Cls0723PlayNode;

/** Posted on the EventBus when a node (e.g. its name) changed in the device settings. */
public class NodeChangedEvent {
    private final Cls0723PlayNode node;

    public NodeChangedEvent(Cls0723PlayNode node) {
        this.node = node;
    }

    public Cls0723PlayNode getNode() {
        return node;
    }
}
