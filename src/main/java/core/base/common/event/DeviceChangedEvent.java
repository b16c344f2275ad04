package core.base.common.event;

/** Posted on the EventBus when a device node was changed or deleted, so that lists load it again. */
public class DeviceChangedEvent {
}
