/*
 * Holds a transaction DAO and one transaction, so that invoking it with a connection deletes,
 * updates or inserts that row, as chosen by the selector fixed at construction.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.Transaction;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link TransactionDao_Impl}.
 */
public final class TransactionCallable implements Function1<Object, Object> {
    public final int selector;
    public final TransactionDao_Impl dao;
    public final Transaction transaction;
    public TransactionCallable(final TransactionDao_Impl dao, final Transaction transaction,
            final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.transaction = transaction;
    }
    @Override
    public Object invoke(final Object connection) {
        // 0 deletes, 1 updates and any other value inserts. The argument is cast unchecked, so
        // anything other than a connection throws ClassCastException.
        switch (selector) {
            case 0:
                return TransactionDao_Impl.runDelete(dao, transaction, (SQLiteConnection) connection);
            case 1:
                return TransactionDao_Impl.runUpdate(dao, transaction, (SQLiteConnection) connection);
            default:
                return TransactionDao_Impl.runInsert(dao, transaction, (SQLiteConnection) connection);
        }
    }
}
