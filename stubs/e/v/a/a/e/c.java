package e.v.a.a.e;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import e.v.a.a.k.g_2;
import e.v.a.a.k.m.i_2;
import e.v.a.a.k.m.m.d_2;

/**
 * Stand-in for DBFlow's DatabaseDefinition (e.v.a.a.e.c): one SQLite file whose tables are made
 * from its adapters' creation SQL when it is created; i (beginTransactionAsync), b (build) and
 * c (execute) run a transaction, here at once on the calling thread.
 */
public class c {
    public final Map<Class<?>, g_2<?>> adapters = new LinkedHashMap<>();
    private final SQLiteOpenHelper helper;

    public c(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (g_2<?> adapter : adapters.values()) {
                    db.execSQL(adapter.p0());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    public void add(g_2<?> adapter) {
        adapters.put(adapter.F(), adapter);
    }

    public i_2 getWritableDatabase() {
        return new i_2(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }

    public Transaction i(d_2 transaction) {
        return new Transaction(transaction);
    }

    public class Transaction {
        private final d_2 transaction;

        Transaction(d_2 transaction) {
            this.transaction = transaction;
        }

        public Transaction b() {
            return this;
        }

        public void c() {
            i_2 wrapper = getWritableDatabase();
            wrapper.db.beginTransaction();
            try {
                transaction.n(wrapper);
                wrapper.db.setTransactionSuccessful();
            } finally {
                wrapper.db.endTransaction();
            }
        }
    }
}
