/*
 * Defers one write of a recurring transaction until a connection is supplied. The DAO and the
 * entity are captured at construction, and invoke forwards them, with the cast connection, to the
 * update, delete or insert method.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.RecurringTransaction;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link RecurringTransactionDao_Impl}.
 */
public final class RecurringTransactionCallable implements Function1<Object, Object> {
    public final int selector;
    public final RecurringTransactionDao_Impl dao;
    public final RecurringTransaction recurringTransaction;
    public RecurringTransactionCallable(final RecurringTransactionDao_Impl dao,
            final RecurringTransaction recurringTransaction, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.recurringTransaction = recurringTransaction;
    }
    @Override
    public Object invoke(final Object connection) {
        // Selector 0 updates, 1 deletes and every other value inserts, the same mapping as the
        // detected-transaction wrapper.
        switch (selector) {
            case 0:
                return RecurringTransactionDao_Impl.queryUpdate(dao, recurringTransaction, (SQLiteConnection) connection);
            case 1:
                return RecurringTransactionDao_Impl.queryDelete(dao, recurringTransaction, (SQLiteConnection) connection);
            default:
                return RecurringTransactionDao_Impl.queryInsert(dao, recurringTransaction, (SQLiteConnection) connection);
        }
    }
}
