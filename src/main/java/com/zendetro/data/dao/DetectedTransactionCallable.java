package com.zendetro.data.dao;

import com.zendetro.data.entity.DetectedTransaction;

/**
 * Callables for {@link DetectedTransactionDao_Impl}.
 */
public final class DetectedTransactionCallable implements m4.l_2 {
    public final int __id;
    public final DetectedTransactionDao_Impl __dao;
    public final DetectedTransaction transaction;
    public DetectedTransactionCallable(final DetectedTransactionDao_Impl __dao,
            final DetectedTransaction transaction, final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.transaction = transaction;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return DetectedTransactionDao_Impl.updateTransaction(__dao, transaction, (w1.a_2) __connection);
            case 1:
                return DetectedTransactionDao_Impl.deleteTransaction(__dao, transaction, (w1.a_2) __connection);
            default:
                return DetectedTransactionDao_Impl.insertTransaction(__dao, transaction, (w1.a_2) __connection);
        }
    }
}
