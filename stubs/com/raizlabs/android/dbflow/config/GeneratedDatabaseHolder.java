package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.Map;

import app.db.common.AppConstants;
import app.db.common.IgnoreDeviceAdapter;
import app.db.tables.PrePointModelAdapter;

/**
 * Stand-in for the holder DBFlow's annotation processor writes: the app's one database, known by
 * the class AppConstants (file AppConstants.db, DBFlow's default name), with its two tables.
 */
final class GeneratedDatabaseHolder {
    static void register(Context context, Map<Class<?>, DatabaseDefinition> databases) {
        DatabaseDefinition database = new DatabaseDefinition(context, AppConstants.class.getSimpleName() + ".db", 1);
        database.add(new PrePointModelAdapter(database));
        database.add(new IgnoreDeviceAdapter(database));
        databases.put(AppConstants.class, database);
    }
}
