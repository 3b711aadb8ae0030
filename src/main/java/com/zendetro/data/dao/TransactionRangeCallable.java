package com.zendetro.data.dao;

/**
 * Callables for {@link TransactionDao_Impl} and {@link TrustedPatternDao_Impl}.
 */
public final class TransactionRangeCallable implements m4.l_2 {
    public final int __id;
    public final long rangeEnd;
    public final long rangeStart;
    public TransactionRangeCallable(final long rangeStart, final long rangeEnd, final int __id) {
        this.__id = __id;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return TransactionDao_Impl.querySumExpenseInRangeSync(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 1:
                return TransactionDao_Impl.querySumIncomeInRange(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 2:
                return TransactionDao_Impl.queryRangeSync(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 3:
                return TransactionDao_Impl.querySumIncomeInRangeSync(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 4:
                return TransactionDao_Impl.querySumExpenseInRange(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 5:
                return TransactionDao_Impl.queryRange(rangeStart, rangeEnd, (w1.a_2) __connection);
            case 6:
                return TransactionDao_Impl.pageDateRange(rangeStart, rangeEnd, (w1.c_2) __connection);
            default:
                return TrustedPatternDao_Impl.bumpSampleCount(rangeStart, rangeEnd, (w1.a_2) __connection);
        }
    }
}
