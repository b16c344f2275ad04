package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for DBFlow's DatabaseWrapper: the open SQLite database. */
public class DatabaseWrapper {
    public final SQLiteDatabase db;

    public DatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }
}
