/*
 * Adds nothing to RecordSearchClient; the constructor passes the context straight up.
 */
package lib.player.search;

import android.content.Context;

import common.device.search.RecordSearchClient;

/** The record search client (common.device.search.RecordSearchClient) under the name the remote-play fragment uses. */
public class FileSearcher extends RecordSearchClient {
    public FileSearcher(Context context) {
        super(context);
    }
}
