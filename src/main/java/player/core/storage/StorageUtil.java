/*
 * Builds the player's file locations under one root: the app's external files folder, or its
 * internal files folder when there is none.
 */
package player.core.storage;

import android.content.Context;

import java.io.File;

/** Where the player keeps its files (logs, snapshots, recordings). */
public class StorageUtil {
    /**
     * Read by PlayerLog.log; while false, lines go to logcat only.
     */
    public static boolean logEnabled;

    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // folder keeps every path non-null.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** Snapshots, which the album's Photo tab lists. */
    public static File getImageDir(Context context) {
        return new File(getRootPath(context), "Snapshot");
    }

    /** Recordings, which the album's Record tab lists. */
    public static File getVideoDir(Context context) {
        return new File(getRootPath(context), "Record");
    }
}
