package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's DatabaseDefinition: one SQLite file whose tables are made from its
 * adapters' creation SQL when it is created; beginTransactionAsync, then Transaction.Builder's
 * build and Transaction's execute run a transaction, here at once on the calling thread.
 */
public class DatabaseDefinition {
    public final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    private final SQLiteOpenHelper helper;

    public DatabaseDefinition(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : adapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    public void add(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    /**
     * A new wrapper is made on each call over the helper's cached database.
     */
    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
