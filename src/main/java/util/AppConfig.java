/*
 * Two static strings, both null until the application assigns them.
 */
package util;

/** The app's name and the folder of its log files, set when the application is set up. */
public class AppConfig {
    public static String appName;
    public static String logDir;
}
