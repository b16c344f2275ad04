/*
 * Holds the fields read from a device QR code, with getters under the app's own names.
 */
package core.app.module.qrcode;

/** A device QR code of the "dev_umid" form. */
public class QrCodeData {
    public String dev_umid;
    public String user_id;
    public String password;

    public String getUid() {
        return dev_umid;
    }

    public String getUserId() {
        return user_id;
    }

    public String getPassword() {
        return password;
    }
}
