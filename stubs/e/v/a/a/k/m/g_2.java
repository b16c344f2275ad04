package e.v.a.a.k.m;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for DBFlow's DatabaseStatement (e.v.a.a.k.m.g_2): h (bindStringOrNull) and e (bindLong). */
public class g_2 {
    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void h(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void e(int index, long value) {
        statement.bindLong(index, value);
    }
}
