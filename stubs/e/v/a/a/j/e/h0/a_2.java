package e.v.a.a.j.e.h0;

/** Stand-in for DBFlow's IProperty (e.v.a.a.j.e.h0.a_2): a column; its toString is the quoted name. */
public interface a_2 {
}
