/*
 * One static folder path, null until something assigns it.
 */
package sdk.base.util;

/** Folders of the app's files; LOG_DIR (ends with a separator) is set when the application is set up. */
public class PathConfig {
    public static String LOG_DIR;
}
