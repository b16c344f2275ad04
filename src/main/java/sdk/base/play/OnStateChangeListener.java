/*
 * Gathers every state change of the play layout's players in one interface, so a screen implements
 * all of them even when it uses few. Most methods carry the player's index and a boolean for the
 * new state; onSizeChanged and onReset concern the layout as a whole.
 */
package sdk.base.play;

/**
 * What the play layout reports about its players; index is the player's (the node's) index.
 * The feature callbacks (privacy, alerter, light) say whether the selected device has it.
 */
public interface OnStateChangeListener {
    void onRecordChanged(int index, boolean recording);

    /** The page size (cells) and page shown. */
    void onSizeChanged(int pageNum, int page);

    void onTalkChanged(int index, boolean talking);

    void onAudioChanged(int index, boolean on);

    void onPrivacyChanged(int index, boolean has);

    void onConnectChanged(int index, boolean connected);

    void onPlayReady(int index, boolean ready);

    void onAlerterChanged(int index, boolean has);

    /** state: 1 connecting, 2 playing, 3 failed (code), 0 stopped. */
    void onPlayStateChanged(int index, int state, String info, String detail, int code);

    void onLightChanged(int index, boolean has);

    void onReset();
}
