/*
 * Returns the absolute path of LogUtil's log file, and turns a null file into a
 * FileNotFoundException that callers must handle.
 */
package lib.core.util;

import java.io.File;
import java.io.FileNotFoundException;

import util.LogUtil;

/** Where the app's log file is. */
public class LogFileUtil {
    /** Throws when the app has no log folder yet. */
    public static String getLogFilePath() throws FileNotFoundException {
        File file = LogUtil.getLogFile();
        if (file == null) {
            throw new FileNotFoundException("no log folder");
        }
        return file.getAbsolutePath();
    }
}
