package player.core.storage;

import android.content.Context;

import java.io.File;

/** Where the player keeps its files (logs, snapshots, recordings). */
public class StorageUtil {
    public static boolean logEnabled;

    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
