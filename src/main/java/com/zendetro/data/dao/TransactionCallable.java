package com.zendetro.data.dao;

import com.zendetro.data.entity.Transaction;

/**
 * Callables for {@link TransactionDao_Impl}.
 */
public final class TransactionCallable implements m4.l_2 {
    public final int __id;
    public final TransactionDao_Impl __dao;
    public final Transaction transaction;
    public TransactionCallable(final TransactionDao_Impl __dao, final Transaction transaction,
            final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.transaction = transaction;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return TransactionDao_Impl.runDelete(__dao, transaction, (w1.a_2) __connection);
            case 1:
                return TransactionDao_Impl.runUpdate(__dao, transaction, (w1.a_2) __connection);
            default:
                return TransactionDao_Impl.runInsert(__dao, transaction, (w1.a_2) __connection);
        }
    }
}
