package e.v.a.a.k.m;

import android.database.Cursor;
import android.database.CursorWrapper;

/** Stand-in for DBFlow's FlowCursor (e.v.a.a.k.m.j_2): column reads that give a default for a missing column or NULL. */
public class j_2 extends CursorWrapper {
    public j_2(Cursor cursor) {
        super(cursor);
    }

    public String a1(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? null : getString(index);
    }

    public long N0(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0 : getLong(index);
    }

    public int j0(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0 : getInt(index);
    }

    public boolean f(int index) {
        return getInt(index) == 1;
    }
}
