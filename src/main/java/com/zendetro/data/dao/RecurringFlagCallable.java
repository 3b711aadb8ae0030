package com.zendetro.data.dao;

/**
 * Callable for {@link RecurringTransactionDao_Impl}.
 */
public final class RecurringFlagCallable implements m4.l_2 {
    public final boolean flag;
    public final long recurringId;
    public RecurringFlagCallable(final long recurringId, final boolean flag) {
        this.flag = flag;
        this.recurringId = recurringId;
    }
    @Override
    public Object i(final Object __connection) {
        return RecurringTransactionDao_Impl.queryUpdateActiveStatus(flag, recurringId, (w1.a_2) __connection);
    }
}
