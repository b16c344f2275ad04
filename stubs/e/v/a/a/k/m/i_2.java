package e.v.a.a.k.m;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for DBFlow's DatabaseWrapper (e.v.a.a.k.m.i_2): the open SQLite database. */
public class i_2 {
    public final SQLiteDatabase db;

    public i_2(SQLiteDatabase db) {
        this.db = db;
    }
}
