/*
 * Wraps one of five account-scoped, time-bounded DAO queries as a one-argument Kotlin function, so
 * the database handle can be supplied later. The account id, the two times and a selector are
 * fixed at construction. invoke then casts its argument and forwards the captured values to the
 * static method the selector picks.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link DetectedTransactionDao_Impl} and {@link TransactionDao_Impl}.
 */
public final class AccountTimeRangeCallable implements Function1<Object, Object> {
    /**
     * Read on every invoke. Values 0 to 3 pick a specific query, and any other value falls to the
     * default branch.
     */
    public final int selector;
    public final String accountId;
    public final long endTime;
    public final long startTime;
    // Always takes the statement-based branch (id 3).
    public AccountTimeRangeCallable(final long startTime, final long endTime, final String accountId) {
        this.selector = 3;
        this.startTime = startTime;
        this.endTime = endTime;
        this.accountId = accountId;
    }
    public AccountTimeRangeCallable(final String accountId, final long startTime, final long endTime,
            final int selector) {
        this.selector = selector;
        this.accountId = accountId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    @Override
    public Object invoke(final Object obj) {
        switch (selector) {
            case 0:
                return DetectedTransactionDao_Impl.queryDuplicate(accountId, startTime, endTime, (SQLiteConnection) obj);
            case 1:
                return TransactionDao_Impl.querySumExpenseByCategorySync(accountId, startTime, endTime, (SQLiteConnection) obj);
            case 2:
                return TransactionDao_Impl.queryCategoryBreakdownInRange(accountId, startTime, endTime, (SQLiteConnection) obj);
            case 3:
                // Only this branch casts the argument to a prepared statement rather than a
                // connection, so its caller must pass one or the cast throws ClassCastException.
                return TransactionDao_Impl.pageDateRangeAndType(startTime, endTime, accountId, (SQLiteStatement) obj);
            default:
                return TransactionDao_Impl.querySumExpenseByCategoryInRange(accountId, startTime, endTime, (SQLiteConnection) obj);
        }
    }
}
