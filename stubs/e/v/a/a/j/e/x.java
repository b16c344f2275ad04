package e.v.a.a.j.e;

/** Stand-in for DBFlow's SQLite (e.v.a.a.j.e.x): j (selectCountOf) starts a SELECT COUNT(*) query. */
public class x {
    public static y j() {
        return new y("COUNT(*)");
    }
}
