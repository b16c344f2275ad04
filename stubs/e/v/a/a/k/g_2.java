package e.v.a.a.k;

import android.content.ContentValues;

import java.util.Collection;

import e.v.a.a.j.e.u;
import e.v.a.a.j.h.d_2;
import e.v.a.a.k.m.i_2;
import e.v.a.a.k.m.j_2;

/**
 * Stand-in for DBFlow's ModelAdapter (e.v.a.a.k.g_2): a table's SQL and bindings, which the app's
 * adapters give, and the save, r (insertAll) and t (updateAll) that run them through Y's saver.
 */
public abstract class g_2<T> {
    private final e.v.a.a.e.c database;
    private d_2<T> saver;

    public g_2(e.v.a.a.e.c database) {
        this.database = database;
    }

    public abstract e.v.a.a.j.e.h0.c A0(String columnName);

    public abstract Class<T> F();

    public abstract String m();

    public abstract void b(e.v.a.a.k.m.g_2 statement, T model);

    public abstract void y(e.v.a.a.k.m.g_2 statement, T model, int start);

    public void s(e.v.a.a.k.m.g_2 statement, T model) {
        y(statement, model, 0);
    }

    public abstract void w(e.v.a.a.k.m.g_2 statement, T model);

    public abstract void g(ContentValues contentValues, T model);

    public void e(ContentValues contentValues, T model) {
        g(contentValues, model);
    }

    public abstract boolean D(T model, i_2 wrapper);

    public abstract u I(T model);

    public abstract void N(j_2 cursor, T model);

    public abstract T Q();

    public abstract e.v.a.a.j.e.h0.a_2[] b0();

    public abstract String E0();

    public abstract String o0();

    public String w0() {
        return o0();
    }

    public abstract String p0();

    public abstract String s0();

    public Number x(T model) {
        throw new UnsupportedOperationException(m() + " has no autoincrement column");
    }

    public void q(T model, Number id) {
    }

    public String c0() {
        throw new UnsupportedOperationException(m() + " has no autoincrement column");
    }

    public d_2<T> Y() {
        return new d_2<>();
    }

    public i_2 writableDatabase() {
        return database.getWritableDatabase();
    }

    public boolean save(T model) {
        return saver().save(model, writableDatabase());
    }

    public void r(Collection<T> models) {
        i_2 wrapper = writableDatabase();
        for (T model : models) {
            saver().insert(model, wrapper);
        }
    }

    public void t(Collection<T> models) {
        i_2 wrapper = writableDatabase();
        for (T model : models) {
            saver().update(model, wrapper);
        }
    }

    private d_2<T> saver() {
        if (saver == null) {
            saver = Y();
            saver.adapter = this;
        }
        return saver;
    }
}
