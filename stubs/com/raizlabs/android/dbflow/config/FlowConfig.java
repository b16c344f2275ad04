package com.raizlabs.android.dbflow.config;

import android.content.Context;

/** Stand-in for DBFlow's FlowConfig: the context the databases live in, and whether init opens them. */
public final class FlowConfig {
    final Context context;
    final boolean openDatabasesOnInit;

    /**
     * Only the application context and the open flag are kept here, while DBFlow's FlowConfig also
     * holds database holders and per-database configs.
     */
    FlowConfig(Builder builder) {
        context = builder.context;
        openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public static class Builder {
        final Context context;
        boolean openDatabasesOnInit;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
