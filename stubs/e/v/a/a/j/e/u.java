package e.v.a.a.j.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DBFlow's OperatorGroup and Operator (e.v.a.a.j.e.u): SQL conditions joined by o1 (clause) and l1 (and), values kept as parameters. */
public class u {
    private final StringBuilder sql = new StringBuilder();
    final List<Object> values = new ArrayList<>();

    public u(String sql, Object... values) {
        this.sql.append(sql);
        for (Object value : values) {
            this.values.add(value);
        }
    }

    public static u o1() {
        return new u("");
    }

    public u l1(u condition) {
        sql.append(sql.length() == 0 ? "(" : " AND (").append(condition.sql).append(')');
        values.addAll(condition.values);
        return this;
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
