/*
 * Builds the app's storage paths from the root folder that the storage helper reports for the app
 * context.
 */
package com.common.util;

import app.base.util.ContextHolder;
import player.core.storage.StorageUtil;

/** Where the app keeps its files. */
public class AppStorage {
    /** Snapshots, one folder per device node: <dir><dwParentNodeId>/. */
    public static String getSnapshotDir() {
        return StorageUtil.getRootPath(ContextHolder.context) + "/Snapshot/";
    }
}
