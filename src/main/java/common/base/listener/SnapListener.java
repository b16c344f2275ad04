/*
 * A callback pair through which a player reports how a snapshot went.
 */
package common.base.listener;

/** Hears a player's snapshot: a failure code, or where the picture was saved. */
public interface SnapListener {
    void onSnapStatus(Integer result);

    void onSnapMessage(String msg);
}
