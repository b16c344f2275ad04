package e.v.a.a.j.h;

import android.database.sqlite.SQLiteStatement;

import e.v.a.a.k.g_2;
import e.v.a.a.k.m.i_2;

/** Stand-in for DBFlow's ModelSaver (e.v.a.a.j.h.d_2): saves a row by the adapter's SQL and bindings. */
public class d_2<T> {
    public g_2<T> adapter;

    public boolean save(T model, i_2 wrapper) {
        return (adapter.D(model, wrapper) && update(model, wrapper)) || insert(model, wrapper) > -1;
    }

    public boolean update(T model, i_2 wrapper) {
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.E0())) {
            adapter.w(new e.v.a.a.k.m.g_2(statement), model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public long insert(T model, i_2 wrapper) {
        try (SQLiteStatement statement = wrapper.db.compileStatement(adapter.w0())) {
            adapter.y(new e.v.a.a.k.m.g_2(statement), model, 0);
            return executeInsert(statement, model);
        }
    }

    protected long executeInsert(SQLiteStatement statement, T model) {
        long id = statement.executeInsert();
        if (id > -1) {
            adapter.q(model, id);
        }
        return id;
    }
}
