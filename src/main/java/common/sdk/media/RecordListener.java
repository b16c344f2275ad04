/*
 * A callback pair through which a player reports a snapshot's bitmap and a recording's outcome.
 */
package common.sdk.media;

import android.graphics.Bitmap;

/** Hears a player's recording: when it ends, whether the file was saved and where. */
public interface RecordListener {
    void onSnapshot(boolean success, Bitmap bitmap);

    void onRecordStatus(boolean success, String filePath);
}
