package e.v.a.a.j;

/** Stand-in for DBFlow's QueryBuilder (e.v.a.a.j.c): r1 (quoteIfNeeded) puts a name in backticks unless it is already. */
public class c {
    public static String r1(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
