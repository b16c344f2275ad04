package com.raizlabs.android.dbflow.sql;

/** Stand-in for DBFlow's QueryBuilder: quoteIfNeeded puts a name in backticks unless it is already. */
public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
