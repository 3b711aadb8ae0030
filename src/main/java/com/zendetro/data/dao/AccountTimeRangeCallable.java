package com.zendetro.data.dao;

/**
 * Callables for {@link DetectedTransactionDao_Impl} and {@link TransactionDao_Impl}.
 */
public final class AccountTimeRangeCallable implements m4.l_2 {
    public final int __id;
    public final String accountId;
    public final long endTime;
    public final long startTime;
    // Always takes the statement-based branch (id 3).
    public AccountTimeRangeCallable(final long startTime, final long endTime, final String accountId) {
        this.__id = 3;
        this.startTime = startTime;
        this.endTime = endTime;
        this.accountId = accountId;
    }
    public AccountTimeRangeCallable(final String accountId, final long startTime, final long endTime,
            final int __id) {
        this.__id = __id;
        this.accountId = accountId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return DetectedTransactionDao_Impl.queryDuplicate(accountId, startTime, endTime, (w1.a_2) __connection);
            case 1:
                return TransactionDao_Impl.querySumExpenseByCategorySync(accountId, startTime, endTime, (w1.a_2) __connection);
            case 2:
                return TransactionDao_Impl.queryCategoryBreakdownInRange(accountId, startTime, endTime, (w1.a_2) __connection);
            case 3:
                return TransactionDao_Impl.pageDateRangeAndType(startTime, endTime, accountId, (w1.c_2) __connection);
            default:
                return TransactionDao_Impl.querySumExpenseByCategoryInRange(accountId, startTime, endTime, (w1.a_2) __connection);
        }
    }
}
