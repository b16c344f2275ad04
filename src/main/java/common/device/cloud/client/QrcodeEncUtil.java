/*
 * Decodes a QR code's Base64 text and reads the bytes as UTF-8.
 */
package common.device.cloud.client;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** A device's own QR code carries its JSON Base64-encoded; other text decodes to no JSON. */
public class QrcodeEncUtil {
    public static String decrypt(String text) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
