/*
 * Writes each line to logcat and, once init has set the file and StorageUtil.logEnabled is true,
 * appends it with a timestamp to sdk_log.txt under StorageUtil's root.
 */
package player.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import player.core.storage.StorageUtil;

/** The player's log: to logcat, and to the SDK log file while StorageUtil.logEnabled is set. */
public class PlayerLog {
    private static File logFile;

    public static void init(Context context) {
        logFile = new File(StorageUtil.getRootPath(context), "sdk_log.txt");
    }

    public static File getLogFile() {
        return logFile;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
        // Before init logFile is null, so lines reach logcat only and no error is raised.
        if (!StorageUtil.logEnabled || logFile == null) {
            return;
        }
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the time has
        // one-second resolution.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Opened in append mode and closed after every line, so each line is on disk when log
        // returns; a failed write is only reported to logcat.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, e);
        }
    }

    public static void info(String msg) {
        log("Player", msg);
    }
}
