/*
 * Returns the absolute path of PlayerLog's log file, and throws FileNotFoundException while
 * PlayerLog gives no file.
 */
package lib.sdk.common;

import java.io.File;
import java.io.FileNotFoundException;

import player.log.PlayerLog;

/** Where the player's (SDK) log file is. */
public class SdkLogger {
    /** Throws when the player's log is not set up yet. */
    public static String getLogFilePath() throws FileNotFoundException {
        File file = PlayerLog.getLogFile();
        if (file == null) {
            throw new FileNotFoundException("player log not set up");
        }
        return file.getAbsolutePath();
    }
}
