/*
 * Switches all album pages at once into or out of edit mode.
 */
package core.app.ui.event;

/** Posted by the album tab; carries the mode (1 edit, 0 normal). */
public class ModeEvent {
    public final int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }
}
