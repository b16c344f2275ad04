package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Where: a query's conditions, then orderBy and limit, and at last
 * queryList or hasData.
 */
public class Where<T> {
    private final From<T> from;
    private final OperatorGroup where = OperatorGroup.clause();
    private String order = "";
    private Integer limit;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(OperatorGroup condition) {
        where.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        order += (order.isEmpty() ? " ORDER BY " : ",") + property + (ascending ? " ASC" : " DESC");
        return this;
    }

    /**
     * DBFlow writes the limit into the SQL, while here it is bound as the last ? parameter.
     */
    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = adapter.writableDatabase().db.rawQuery(sql(), values())) {
            FlowCursor flowCursor = new FlowCursor(cursor);
            while (flowCursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(flowCursor, model);
                list.add(model);
            }
        }
        return list;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return DatabaseUtils.longForQuery(wrapper.db, sql(), values()) > 0;
    }

    private String sql() {
        return "SELECT " + from.columns + " FROM " + FlowManager.getModelAdapter(from.table).getTableName()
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
