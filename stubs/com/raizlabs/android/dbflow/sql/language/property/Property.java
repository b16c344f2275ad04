package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

/** Stand-in for DBFlow's Property: a table's column; eq makes the condition column = value. */
public class Property<T> implements IProperty {
    private final String name;

    /**
     * The table argument is ignored, so conditions name the bare column.
     */
    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public OperatorGroup eq(T value) {
        return new OperatorGroup(this + "=?", value);
    }

    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
