package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's Transaction: execute runs its ITransaction inside a database transaction,
 * here at once on the calling thread.
 */
public class Transaction {
    private final ITransaction transaction;
    private final DatabaseDefinition database;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        database = builder.database;
    }

    /**
     * Unlike DBFlow, which queues the transaction for a background thread, this runs it at once.
     * An exception from the ITransaction ends the transaction unsuccessful, so its writes roll
     * back, and the exception reaches the caller on this thread.
     */
    public void execute() {
        DatabaseWrapper wrapper = database.getWritableDatabase();
        wrapper.db.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.db.setTransactionSuccessful();
        } finally {
            wrapper.db.endTransaction();
        }
    }

    /** Stand-in for DBFlow's Transaction.Builder: build makes the transaction. */
    public static class Builder {
        final ITransaction transaction;
        final DatabaseDefinition database;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
