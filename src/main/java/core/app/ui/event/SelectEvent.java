/*
 * Tells the album page whose index matches to pick all of its files or none.
 */
package core.app.ui.event;

/** Posted by the album tab; carries the page it is for. */
public class SelectEvent {
    public final int page;

    public SelectEvent(int page) {
        this.page = page;
    }
}
