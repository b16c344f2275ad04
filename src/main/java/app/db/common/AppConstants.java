package app.db.common;

/**
 * The class itself is passed to FlowManager.getDatabase for the transactions in ModelListenerRegistry.
 */
public class AppConstants {
    public static final String APP_TAG = "TSEyeBase";
    public static final int RETRY_LIMIT = 4;
}
