package e.v.a.a.j.e.h0;

import e.v.a.a.j.e.u;

/** Stand-in for DBFlow's Property (e.v.a.a.j.e.h0.c): a table's column; g0 (eq) makes the condition column = value. */
public class c<T> implements a_2 {
    private final String name;

    public c(Class<?> table, String name) {
        this.name = name;
    }

    public u g0(T value) {
        return new u(this + "=?", value);
    }

    @Override
    public String toString() {
        return e.v.a.a.j.c.r1(name);
    }
}
