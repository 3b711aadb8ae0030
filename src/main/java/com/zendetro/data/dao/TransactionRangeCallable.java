/*
 * Wraps queries bounded by two longs as a one-argument function. The bounds and a selector are
 * fixed at construction. invoke forwards the bounds to one of seven transaction queries or, by
 * default, to a trusted-pattern method.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link TransactionDao_Impl} and {@link TrustedPatternDao_Impl}.
 */
public final class TransactionRangeCallable implements Function1<Object, Object> {
    public final int selector;
    public final long rangeEnd;
    public final long rangeStart;
    public TransactionRangeCallable(final long rangeStart, final long rangeEnd, final int selector) {
        this.selector = selector;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    @Override
    public Object invoke(final Object obj) {
        // Every branch except 6 casts the argument to a connection. Selector 6 alone casts it to a
        // prepared statement, so its caller must pass one.
        switch (selector) {
            case 0:
                return TransactionDao_Impl.querySumExpenseInRangeSync(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 1:
                return TransactionDao_Impl.querySumIncomeInRange(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 2:
                return TransactionDao_Impl.queryRangeSync(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 3:
                return TransactionDao_Impl.querySumIncomeInRangeSync(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 4:
                return TransactionDao_Impl.querySumExpenseInRange(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 5:
                return TransactionDao_Impl.queryRange(rangeStart, rangeEnd, (SQLiteConnection) obj);
            case 6:
                return TransactionDao_Impl.pageDateRange(rangeStart, rangeEnd, (SQLiteStatement) obj);
            default:
                // Reached by 7 and by any other unlisted value. Here the two captured longs become
                // the first two arguments of the pattern method, so their meaning comes from that
                // method rather than from the range field names.
                return TrustedPatternDao_Impl.bumpSampleCount(rangeStart, rangeEnd, (SQLiteConnection) obj);
        }
    }
}
