/*
 * Tells the album page whose index matches to delete its picked files.
 */
package core.app.ui.event;

/** Posted by the album tab; carries the page it is for. */
public class DeleteEvent {
    public final int page;

    public DeleteEvent(int page) {
        this.page = page;
    }
}
