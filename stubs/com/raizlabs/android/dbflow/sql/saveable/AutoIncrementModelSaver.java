package com.raizlabs.android.dbflow.sql.saveable;

import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Stand-in for DBFlow's AutoIncrementModelSaver: a row with an id above 0 is inserted with that id, else the table picks one. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        Number id = adapter.getAutoIncrementingId(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.getCompiledStatementQuery())) {
            adapter.bindToStatement(new DatabaseStatement(statement), model);
            return executeInsert(statement, model);
        }
    }
}
