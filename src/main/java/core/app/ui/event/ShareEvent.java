/*
 * Tells the album page whose index matches to share its picked files.
 */
package core.app.ui.event;

/** Posted by the album tab; carries the page it is for. */
public class ShareEvent {
    public final int page;

    public ShareEvent(int page) {
        this.page = page;
    }
}
