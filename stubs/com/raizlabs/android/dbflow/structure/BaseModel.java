package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

import e.v.a.a.k.g_2;

/** Stand-in for DBFlow's BaseModel: a row that saves itself (update if it exists, else insert) through its table's adapter. */
public class BaseModel {
    @SuppressWarnings("unchecked")
    public boolean save() {
        g_2 adapter = FlowManager.l(getClass());
        return adapter.save(this);
    }
}
