/*
 * Defers a single write of a detected transaction until a connection is available. The DAO and the
 * entity are captured once, and invoke forwards them, with the cast connection, to the update,
 * delete or insert method according to the selector.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.DetectedTransaction;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link DetectedTransactionDao_Impl}.
 */
public final class DetectedTransactionCallable implements Function1<Object, Object> {
    public final int selector;
    public final DetectedTransactionDao_Impl dao;
    public final DetectedTransaction transaction;
    public DetectedTransactionCallable(final DetectedTransactionDao_Impl dao,
            final DetectedTransaction transaction, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.transaction = transaction;
    }
    @Override
    public Object invoke(final Object connection) {
        // Selector 0 updates and 1 deletes, and any other value inserts. This mapping differs from
        // both the category wrapper and the plain transaction wrapper.
        switch (selector) {
            case 0:
                return DetectedTransactionDao_Impl.updateTransaction(dao, transaction, (SQLiteConnection) connection);
            case 1:
                return DetectedTransactionDao_Impl.deleteTransaction(dao, transaction, (SQLiteConnection) connection);
            default:
                return DetectedTransactionDao_Impl.insertTransaction(dao, transaction, (SQLiteConnection) connection);
        }
    }
}
