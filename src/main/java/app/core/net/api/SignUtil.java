/*
 * Computes the Base64 HMAC-SHA256 signature of a key and a token, keyed by a secret.
 */
package app.core.net.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    /** HMAC-SHA256 of key and token under the secret, in Base64. */
    public static String sign(Context context, String token, String key, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // Key and token are joined with no separator, so key "k" with token "t" signs the
            // UTF-8 bytes of "kt".
            byte[] sign = mac.doFinal((key + token).getBytes(StandardCharsets.UTF_8));
            // The 32-byte MAC becomes 44 Base64 characters, and NO_WRAP keeps them on one line.
            return Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null secret, returns an empty string instead of throwing.
            return "";
        }
    }
}
