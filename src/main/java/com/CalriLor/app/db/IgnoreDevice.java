/*
 * A model row marking a device node as blocked, keyed by its dwNodeId string.
 */
package com.CalriLor.app.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A blocked device, stored in the IgnoreDevice table by IgnoreDeviceAdapter with dwNodeId as key.
 */
public class IgnoreDevice extends BaseModel {
    public String dwNodeId;
    public boolean isIgnore;
}
