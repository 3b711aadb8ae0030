package com.zendetro.data.dao;

import com.zendetro.data.entity.RecurringTransaction;

/**
 * Callables for {@link RecurringTransactionDao_Impl}.
 */
public final class RecurringTransactionCallable implements m4.l_2 {
    public final int __id;
    public final RecurringTransactionDao_Impl __dao;
    public final RecurringTransaction recurringTransaction;
    public RecurringTransactionCallable(final RecurringTransactionDao_Impl __dao,
            final RecurringTransaction recurringTransaction, final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.recurringTransaction = recurringTransaction;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return RecurringTransactionDao_Impl.queryUpdate(__dao, recurringTransaction, (w1.a_2) __connection);
            case 1:
                return RecurringTransactionDao_Impl.queryDelete(__dao, recurringTransaction, (w1.a_2) __connection);
            default:
                return RecurringTransactionDao_Impl.queryInsert(__dao, recurringTransaction, (w1.a_2) __connection);
        }
    }
}
