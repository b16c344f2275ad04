package e.v.a.a.j.h;

import android.database.sqlite.SQLiteStatement;

import e.v.a.a.k.m.i_2;

/** Stand-in for DBFlow's AutoIncrementModelSaver (e.v.a.a.j.h.a_2): a row with an id above 0 is inserted with that id, else the table picks one. */
public class a_2<T> extends d_2<T> {
    @Override
    public long insert(T model, i_2 wrapper) {
        Number id = adapter.x(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.o0())) {
            adapter.s(new e.v.a.a.k.m.g_2(statement), model);
            return executeInsert(statement, model);
        }
    }
}
