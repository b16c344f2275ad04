package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow's From: a query's columns and table; where adds its first condition. */
public class From<T> {
    final String columns;
    final Class<T> table;

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public Where<T> where(OperatorGroup condition) {
        return new Where<>(this).and(condition);
    }
}
