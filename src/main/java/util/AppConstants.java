/*
 * Mutable static fields that the application fills in; payServer is null and appId 0 until
 * assigned.
 */
package util;

/**
 * The app's identity on the vendor platform, and the pay server that the server lookup gives
 * ("ip:port").
 */
public class AppConstants {
    public static int appId;
    public static String appKey = "";
    public static String vendorCode = "";
    public static String payServer;
}
