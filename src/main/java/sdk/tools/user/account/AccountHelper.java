/*
 * Tells local from platform sign-in by whether PlayerClient holds a user, through one shared
 * instance.
 */
package sdk.tools.user.account;

import player.client.PlayerClient;

/** The kind of sign-in the app runs under. */
public class AccountHelper {
    private static final AccountHelper instance = new AccountHelper();

    public static AccountHelper getInstance() {
        return instance;
    }

    /** True when no platform account is signed in (devices reached locally only). */
    public boolean isLocalLogin() {
        // Read on every call, so the answer follows sign-in and sign-out with no state of its own.
        return PlayerClient.getInstance().getUserInfo() == null;
    }
}
