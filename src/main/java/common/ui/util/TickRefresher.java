/*
 * Adds a redraw call to the player listener that a playback view implements.
 */
package common.ui.util;

import lib.base.common.PlayListener;

/** The playback view as its start callback hands it to the screen; refreshPlayback redraws it. */
public interface TickRefresher extends PlayListener {
    void refreshPlayback();
}
