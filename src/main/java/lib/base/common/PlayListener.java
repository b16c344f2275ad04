/*
 * Declares the single callback, refreshPlay, that reaches the playback view.
 */
package lib.base.common;

/** The playback view as its start callback hands it to the remote-play fragment (common.ui.util.TickRefresher is this). */
public interface PlayListener {
    void refreshPlay();
}
