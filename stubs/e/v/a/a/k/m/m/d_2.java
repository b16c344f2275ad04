package e.v.a.a.k.m.m;

import e.v.a.a.k.m.i_2;

/** Stand-in for DBFlow's ITransaction (e.v.a.a.k.m.m.d_2): n (execute) runs inside a database transaction. */
public interface d_2 {
    void n(i_2 databaseWrapper);
}
