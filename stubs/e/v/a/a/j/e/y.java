package e.v.a.a.j.e;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

import e.v.a.a.j.e.h0.a_2;
import e.v.a.a.k.g_2;
import e.v.a.a.k.m.i_2;
import e.v.a.a.k.m.j_2;

/**
 * Stand-in for DBFlow's Select, From and Where (e.v.a.a.j.e.y): I (from), k1 (where),
 * k0 (orderBy), A0 (limit), then p0 (queryList) or T (hasData).
 */
public class y {
    private final String columns;
    private final u where = u.o1();
    private Class<?> table;
    private String order = "";
    private Integer limit;

    public y() {
        this("*");
    }

    y(String columns) {
        this.columns = columns;
    }

    public y I(Class<?> table) {
        this.table = table;
        return this;
    }

    public y k1(u condition) {
        where.l1(condition);
        return this;
    }

    public y k0(a_2 property, boolean ascending) {
        order += (order.isEmpty() ? " ORDER BY " : ",") + property + (ascending ? " ASC" : " DESC");
        return this;
    }

    public y A0(int count) {
        limit = count;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> p0() {
        g_2<T> adapter = (g_2<T>) FlowManager.l(table);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = adapter.writableDatabase().db.rawQuery(sql(), values())) {
            j_2 flowCursor = new j_2(cursor);
            while (flowCursor.moveToNext()) {
                T model = adapter.Q();
                adapter.N(flowCursor, model);
                list.add(model);
            }
        }
        return list;
    }

    public boolean T(i_2 wrapper) {
        return DatabaseUtils.longForQuery(wrapper.db, sql(), values()) > 0;
    }

    private String sql() {
        return "SELECT " + columns + " FROM " + FlowManager.l(table).m()
                + (where.toString().isEmpty() ? "" : " WHERE " + where) + order + (limit == null ? "" : " LIMIT ?");
    }

    private String[] values() {
        List<String> values = new ArrayList<>();
        for (Object value : where.values) {
            values.add(String.valueOf(value));
        }
        if (limit != null) {
            values.add(String.valueOf(limit));
        }
        return values.toArray(new String[0]);
    }
}
