/*
 * Maps IgnoreDevice objects to rows of the IgnoreDevice table for DBFlow, with dwNodeId as the
 * primary key and isIgnore stored as an INTEGER 0 or 1. The fixed SQL strings at the end and the
 * bind methods are paired by placeholder position, so a column added to one must be added to the
 * other at the same position. Deletes, updates and existence checks all find the row by dwNodeId
 * alone.
 */
package app.db.common;

import android.content.ContentValues;

import com.CalriLor.app.db.IgnoreDevice;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 屏蔽设备的适配器
 */
public final class IgnoreDeviceAdapter extends ModelAdapter<IgnoreDevice> {
    public static final Property<String> dwNodeIdProperty = new Property<>(IgnoreDevice.class, "dwNodeId");
    public static final Property<Boolean> isIgnoreProperty = new Property<>(IgnoreDevice.class, "isIgnore");
    /**
     * Column order here matches the order of the INSERT and CREATE statements below.
     */
    public static final IProperty[] allProperties = {dwNodeIdProperty, isIgnoreProperty};

    public IgnoreDeviceAdapter(DatabaseDefinition database) {
        super(database);
    }

    // Maps a quoted column name to its property.
    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so dwNodeId and `dwNodeId` both reach the
        // same case; any other name throws.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`dwNodeId`":
                return dwNodeIdProperty;
            case "`isIgnore`":
                return isIgnoreProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }


    @Override
    public final Class<IgnoreDevice> getModelClass() {
        return IgnoreDevice.class;
    }


    @Override
    public final String getTableName() {
        return "`IgnoreDevice`";
    }


    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, IgnoreDevice ignoreDevice) {
        // Position 1 is the only placeholder of the DELETE in getDeleteStatementQuery.
        statement.bindStringOrNull(1, ignoreDevice.dwNodeId);
    }


    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, IgnoreDevice ignoreDevice, int start) {
        // start offsets both positions so this row can follow earlier placeholders; with start 0
        // the key fills position 1 and the flag position 2, matching VALUES (?,?) in
        // getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, ignoreDevice.dwNodeId);
        // The boolean is written as 1 or 0 because the column is declared INTEGER.
        statement.bindLong(start + 2, ignoreDevice.isIgnore ? 1L : 0L);
    }


    @Override
    public final void bindToInsertValues(ContentValues contentValues, IgnoreDevice ignoreDevice) {
        contentValues.put("`dwNodeId`", ignoreDevice.dwNodeId);
        // Keys are backtick-quoted like the SQL strings, and the flag is an Integer 1 or 0 to
        // match the stored form.
        contentValues.put("`isIgnore`", Integer.valueOf(ignoreDevice.isIgnore ? 1 : 0));
    }


    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, IgnoreDevice ignoreDevice) {
        statement.bindStringOrNull(1, ignoreDevice.dwNodeId);
        statement.bindLong(2, ignoreDevice.isIgnore ? 1L : 0L);
        // Position 3 fills WHERE `dwNodeId`=? in getUpdateStatementQuery. The key is also written
        // in SET, so the row keeps the key it was found by.
        statement.bindStringOrNull(3, ignoreDevice.dwNodeId);
    }


    @Override
    public final boolean exists(IgnoreDevice ignoreDevice, DatabaseWrapper wrapper) {
        // Builds a count query restricted to the model's key, so only dwNodeId decides whether a
        // row exists.
        return SQLite.selectCountOf().from(IgnoreDevice.class).where(getPrimaryConditionClause(ignoreDevice)).hasData(wrapper);
    }


    @Override
    public final OperatorGroup getPrimaryConditionClause(IgnoreDevice ignoreDevice) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality is enough because dwNodeId alone is the primary key.
        clause.and(dwNodeIdProperty.eq(ignoreDevice.dwNodeId));
        return clause;
    }


    @Override
    public final void loadFromCursor(FlowCursor cursor, IgnoreDevice ignoreDevice) {
        // getStringOrDefault returns a default instead of failing when the column is missing or
        // null.
        ignoreDevice.dwNodeId = cursor.getStringOrDefault("dwNodeId");
        int columnIndex = cursor.getColumnIndex("isIgnore");
        // Index -1 means the column is not in the cursor; that case and a SQL NULL both leave
        // isIgnore false, so partial projections still load.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            ignoreDevice.isIgnore = cursor.getBoolean(columnIndex);
        } else {
            ignoreDevice.isIgnore = false;
        }
    }

    @Override
    public final IgnoreDevice newInstance() {
        return new IgnoreDevice();
    }


    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }


    @Override
    public final String getUpdateStatementQuery() {
        // Its three placeholders are filled in order by bindToUpdateStatement.
        return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
    }


    @Override
    public final String getCompiledStatementQuery() {
        // Its two placeholders are filled by bindToInsertStatement.
        return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
    }


    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without error.
        return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
    }


    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
    }
}
