package com.raizlabs.android.dbflow.sql.saveable;

import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Stand-in for DBFlow's ModelSaver: saves a row by the adapter's SQL and bindings. */
public class ModelSaver<T> {
    public ModelAdapter<T> adapter;

    /**
     * Unlike DBFlow's saver, this sends no model-change notifications after a save.
     */
    public boolean save(T model, DatabaseWrapper wrapper) {
        return (adapter.exists(model, wrapper) && update(model, wrapper)) || insert(model, wrapper) > -1;
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.getUpdateStatementQuery())) {
            adapter.bindToUpdateStatement(new DatabaseStatement(statement), model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.getInsertStatementQuery())) {
            adapter.bindToInsertStatement(new DatabaseStatement(statement), model, 0);
            return executeInsert(statement, model);
        }
    }

    protected long executeInsert(SQLiteStatement statement, T model) {
        long id = statement.executeInsert();
        if (id > -1) {
            adapter.updateAutoIncrement(model, id);
        }
        return id;
    }
}
