/*
 * Captures a recurring transaction id and a flag, and forwards both with the cast connection to
 * the DAO's active-status update; unlike the other wrappers there is no selector. The constructor
 * takes the id first, but the call passes the flag first.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Lambda for {@link RecurringTransactionDao_Impl}.
 */
public final class RecurringFlagCallable implements Function1<Object, Object> {
    public final boolean flag;
    public final long recurringId;
    public RecurringFlagCallable(final long recurringId, final boolean flag) {
        this.flag = flag;
        this.recurringId = recurringId;
    }
    @Override
    public Object invoke(final Object connection) {
        return RecurringTransactionDao_Impl.queryUpdateActiveStatus(flag, recurringId, (SQLiteConnection) connection);
    }
}
