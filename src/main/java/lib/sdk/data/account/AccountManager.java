/*
 * Gives the current platform user from UserInfo's stored copy, or a new UserInfo when there is
 * none, so callers never get null; isShareDisabled reads that user's share_disabled flag.
 */
package lib.sdk.data.account;

import com.Player.web.response.UserInfo;

/** The signed-in user as the platform described it at sign-in. */
public class AccountManager {
    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    /** An empty user while nobody is signed in (home opened from a push, or after the session ended). */
    public UserInfo getCurrentUser() {
        UserInfo user = UserInfo.getUserInfo(null);
        return user == null ? new UserInfo() : user;
    }

    /** The platform may bar an account from sharing devices. */
    public boolean isShareDisabled() {
        UserInfo user = getCurrentUser();
        return user != null && user.share_disabled;
    }
}
