package com.zendetro.data.dao;

import k1.n0_2;

/**
 * Callables for the paged queries of {@link TransactionDao_Impl}.
 */
public final class PagedQueryCallable implements m4.l_2 {
    public final n0_2 __db;
    public final int __id;
    public PagedQueryCallable(final n0_2 __db, final int __id) {
        this.__id = __id;
        this.__db = __db;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return TransactionDao_Impl$getAllTransactionsPaged$1.convertRowsFromConnection(__db, (w1.a_2) __connection);
            case 1:
                return TransactionDao_Impl$getTransactionsByDateRangeAndTypePaged$1.convertRowsFromConnection(__db, (w1.a_2) __connection);
            case 2:
                return TransactionDao_Impl$getTransactionsByDateRangePaged$1.convertRowsFromConnection(__db, (w1.a_2) __connection);
            default:
                w1.c_2 statement = (w1.c_2) __connection;
                __db.b.i(statement);
                if (statement.I()) {
                    return statement.getInt(0);
                } else {
                    return 0;
                }
        }
    }
}
