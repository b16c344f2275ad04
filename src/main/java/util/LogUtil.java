package util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The app's log: to logcat, and to app_log.txt in AppConfig.logDir once that is set. */
public class LogUtil {
    private static final String TAG = "App";

    public static File getLogFile() {
        return AppConfig.logDir == null ? null : new File(AppConfig.logDir, "app_log.txt");
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
        File file = getLogFile();
        if (file == null || !(file.getParentFile().isDirectory() || file.getParentFile().mkdirs())) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(msg + "\n");
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    public static void debug(String msg) {
        log(msg);
    }
}
