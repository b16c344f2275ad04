package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

import e.v.a.a.e.c;
import e.v.a.a.k.g_2;

/**
 * Stand-in for DBFlow's FlowManager: init sets up the databases of GeneratedDatabaseHolder;
 * f (getDatabase) finds one by its database class, l (getModelAdapter) a table's adapter by model class.
 */
public class FlowManager {
    private static final Map<Class<?>, c> databases = new HashMap<>();

    public static synchronized void init(FlowConfig config) {
        for (c database : databases.values()) {
            database.close();
        }
        databases.clear();
        GeneratedDatabaseHolder.register(config.context, databases);
        if (config.openDatabasesOnInit) {
            for (c database : databases.values()) {
                database.getWritableDatabase();
            }
        }
    }

    public static synchronized c f(Class<?> databaseClass) {
        c database = databases.get(databaseClass);
        if (database == null) {
            throw new IllegalStateException("No database " + databaseClass.getName() + ": FlowManager.init has not run");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> g_2<T> l(Class<T> modelClass) {
        for (c database : databases.values()) {
            if (database.adapters.containsKey(modelClass)) {
                return (g_2<T>) database.adapters.get(modelClass);
            }
        }
        throw new IllegalArgumentException("Model " + modelClass.getName() + " is not a table of any database");
    }
}
