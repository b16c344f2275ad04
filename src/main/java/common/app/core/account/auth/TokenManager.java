/*
 * Holds the cloud token in a public static field that any code can overwrite.
 */
package common.app.core.account.auth;

/** The signed-in account's cloud token; empty while signed out. */
public class TokenManager {
    public static String token = "";

    public static String getToken() {
        return token;
    }
}
