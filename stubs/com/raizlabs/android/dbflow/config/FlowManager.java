package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow's FlowManager: init sets up the databases of GeneratedDatabaseHolder;
 * getDatabase finds one by its database class, getModelAdapter a table's adapter by model class.
 */
public class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    public static synchronized void init(FlowConfig config) {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        // The holder is called directly, where DBFlow loads it by reflection.
        GeneratedDatabaseHolder.register(config.context, databases);
        if (config.openDatabasesOnInit) {
            for (DatabaseDefinition database : databases.values()) {
                database.getWritableDatabase();
            }
        }
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databases.get(databaseClass);
        // DBFlow throws its InvalidDBConfiguration here, while this stub throws
        // IllegalStateException, and getModelAdapter throws IllegalArgumentException.
        if (database == null) {
            throw new IllegalStateException("No database " + databaseClass.getName() + ": FlowManager.init has not run");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        for (DatabaseDefinition database : databases.values()) {
            if (database.adapters.containsKey(modelClass)) {
                return (ModelAdapter<T>) database.adapters.get(modelClass);
            }
        }
        throw new IllegalArgumentException("Model " + modelClass.getName() + " is not a table of any database");
    }
}
