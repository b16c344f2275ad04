/*
 * Empties the internal and external cache folders, keeping the folders themselves.
 */
package common.device.cloud.client;

import android.content.Context;

import java.io.File;

/** The app's cache folders. */
public class CacheUtil {
    /** Deletes everything in the internal and external cache folders. */
    public static void clearAll(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder or a plain file lists as null, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete removes only empty folders.
            deleteContents(file);
            file.delete();
        }
    }
}
