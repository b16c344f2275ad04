package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for DBFlow's DatabaseStatement: bindStringOrNull and bindLong. */
public class DatabaseStatement {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
