/*
 * Runs one record search at a time against the platform's device for a connection string and keeps
 * the result list as a cursor. A search fills the cursor and returns the count, next reads through
 * it, and close drops it; a new search replaces any cursor left open.
 */
package common.device.search;

import android.content.Context;

import com.Player.Device;
import com.Player.Platform;
import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;

import java.util.Iterator;
import java.util.List;

/**
 * The app's search of a device channel's record files (connParams "devId:channel"): a search
 * answers how many files lie in the time range and opens a cursor on them, read until null. The
 * remote-play fragment calls it as lib.player.search.FileSearcher (search, next, close).
 */
public class RecordSearchClient {
    /** Search answer when the device is not reached. */
    public static final int OFFLINE = -112;
    /** File kinds to search for: all, or those an alarm made (a file's iCreateMode). */
    public static final int ALL_FILES = 0xFF;
    public static final int ALARM_FILES = 1;

    /**
     * Shared by all three calls; it is null before the first search and after stopSearch, and in
     * both cases next returns null.
     */
    private Iterator<TVideoFile> cursor;

    public RecordSearchClient(Context context) {
    }

    /** The number of files of fileType (0 or 0xFF: all) found, or OFFLINE. */
    public int searchRecordFiles(String connParams, Date_Time start, Date_Time end, int fileType) {
        Device device = Platform.get().getDevice(connParams);
        if (device == null) {
            return OFFLINE;
        }
        List<TVideoFile> files = device.findRecordings(Platform.channelOf(connParams), start, end, fileType);
        // Reading starts at the first file found; for example, 3 files give three non-null next
        // calls and then null.
        cursor = files.iterator();
        return files.size();
    }

    /** The next file found, null after the last. */
    public TVideoFile nextRecordFile() {
        return cursor != null && cursor.hasNext() ? cursor.next() : null;
    }

    public void stopSearch() {
        cursor = null;
    }

    /** A device keeps one recording per channel, whatever stream is named; the last two arguments are unused. */
    public long search(String connParams, Date_Time start, Date_Time end, int streamType, int fileType, int unused1, int unused2) {
        // The count widens to long unchanged, so callers still see OFFLINE as -112.
        return searchRecordFiles(connParams, start, end, fileType);
    }

    public TVideoFile next() {
        return nextRecordFile();
    }

    public void close() {
        stopSearch();
    }
}
