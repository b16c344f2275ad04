package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * Stand-in for DBFlow's ModelAdapter: a table's SQL and bindings, which the app's adapters give,
 * and the save, insertAll and updateAll that run them through createSingleModelSaver's saver.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition database;
    private ModelSaver<T> saver;

    public ModelAdapter(DatabaseDefinition database) {
        this.database = database;
    }

    public abstract Property getProperty(String columnName);

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public void bindToContentValues(ContentValues contentValues, T model) {
        bindToInsertValues(contentValues, model);
    }

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract T newInstance();

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getUpdateStatementQuery();

    public abstract String getCompiledStatementQuery();

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public Number getAutoIncrementingId(T model) {
        // DBFlow throws InvalidDBConfiguration here and in getAutoIncrementingColumnName, while
        // this stub throws UnsupportedOperationException.
        throw new UnsupportedOperationException(getTableName() + " has no autoincrement column");
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no autoincrement column");
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public DatabaseWrapper writableDatabase() {
        return database.getWritableDatabase();
    }

    public boolean save(T model) {
        return saver().save(model, writableDatabase());
    }

    /**
     * Each row goes through the single saver in turn, while DBFlow hands the collection to a list
     * saver.
     */
    public void insertAll(Collection<T> models) {
        DatabaseWrapper wrapper = writableDatabase();
        for (T model : models) {
            saver().insert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models) {
        DatabaseWrapper wrapper = writableDatabase();
        for (T model : models) {
            saver().update(model, wrapper);
        }
    }

    private ModelSaver<T> saver() {
        if (saver == null) {
            saver = createSingleModelSaver();
            saver.adapter = this;
        }
        return saver;
    }
}
