/*
 * Creates the log folder once in the background, unless stopped is set first or no folder is
 * configured.
 */
package util;

import java.io.File;

/** Prepares the app's folders in the background at start; stopped ends it early. */
public class InitThread extends Thread {
    public static volatile boolean stopped;

    @Override
    public void run() {
        if (!stopped && AppConfig.logDir != null) {
            // mkdirs also makes missing parents; it returns false and changes nothing when the
            // folder already exists, and its result is not checked.
            new File(AppConfig.logDir).mkdirs();
        }
    }
}
