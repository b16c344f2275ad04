/*
 * Notified with one index whenever the chosen cell moves.
 */
package sdk.base.play;

/** The selected cell of the play layout changed; index counts cells over all pages. */
public interface OnSelectChangeListener {
    void onSelectChange(int index);
}
