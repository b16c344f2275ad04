package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DBFlow's OperatorGroup and Operator: SQL conditions joined by clause and and, values kept as parameters. */
public class OperatorGroup {
    private final StringBuilder sql = new StringBuilder();
    final List<Object> values = new ArrayList<>();

    /**
     * DBFlow writes values into the SQL text, while here they stay ? parameters that Where binds
     * as strings.
     */
    public OperatorGroup(String sql, Object... values) {
        this.sql.append(sql);
        for (Object value : values) {
            this.values.add(value);
        }
    }

    public static OperatorGroup clause() {
        return new OperatorGroup("");
    }

    public OperatorGroup and(OperatorGroup condition) {
        sql.append(sql.length() == 0 ? "(" : " AND (").append(condition.sql).append(')');
        values.addAll(condition.values);
        return this;
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
