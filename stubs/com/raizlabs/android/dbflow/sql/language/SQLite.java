package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow's SQLite: select starts a SELECT * query, selectCountOf a SELECT COUNT(*) query. */
public class SQLite {
    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
