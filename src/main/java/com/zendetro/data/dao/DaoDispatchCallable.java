package com.zendetro.data.dao;

import com.zendetro.data.entity.Transaction;

import n4.j;

/**
 * Callables selected by {@code __id}; most delegate to the DAO implementations.
 */
public final class DaoDispatchCallable implements m4.l_2 {
    public final int __id;
    public DaoDispatchCallable(final int __id) {
        this.__id = __id;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return DetectedTransactionDao_Impl.queryPendingTransactions((w1.a_2) __connection);
            case 1:
                return DetectedTransactionDao_Impl.queryPendingCount((w1.a_2) __connection);
            case 2:
                return MonthlyFlashbackDao_Impl.deleteAllStatement((w1.a_2) __connection);
            case 3:
                return MonthlyFlashbackDao_Impl.latestFlashbackStatement((w1.a_2) __connection);
            case 4:
                return MonthlyFlashbackDao_Impl.latestFlashbackSyncStatement((w1.a_2) __connection);
            case 5:
                return MonthlyFlashbackDao_Impl.allFlashbacksSyncStatement((w1.a_2) __connection);
            case 6:
                return RecurringTransactionDao_Impl.queryActiveRecurringTransactionsSync((w1.a_2) __connection);
            case 7:
                return RecurringTransactionDao_Impl.queryActiveRecurringTransactions((w1.a_2) __connection);
            case 8:
                return RecurringTransactionDao_Impl.queryTotalCount((w1.a_2) __connection);
            case 9:
                return RecurringTransactionDao_Impl.queryActiveCount((w1.a_2) __connection);
            case 10:
                return RecurringTransactionDao_Impl.queryDeleteAll((w1.a_2) __connection);
            case 11:
                return RecurringTransactionDao_Impl.queryAllRecurringTransactionsSync((w1.a_2) __connection);
            case 12:
                return RecurringTransactionDao_Impl.queryAllRecurringTransactions((w1.a_2) __connection);
            case 13:
                return TransactionDao_Impl.queryAllOrderedById((w1.a_2) __connection);
            case 14:
                return TransactionDao_Impl.querySumIncome((w1.a_2) __connection);
            case 15:
                return TransactionDao_Impl.querySumExpense((w1.a_2) __connection);
            case 16:
                return TransactionDao_Impl.runDeleteAll((w1.a_2) __connection);
            case 17:
                return TransactionDao_Impl.queryAll((w1.a_2) __connection);
            case 18:
                return TrustedPatternDao_Impl.getAllPatternsByRecency((w1.a_2) __connection);
            case 19:
                return TrustedPatternDao_Impl.getRejectedPatternsSync((w1.a_2) __connection);
            case 20:
                return TrustedPatternDao_Impl.getAllPatternsOrderedById((w1.a_2) __connection);
            case 21:
                return TrustedPatternDao_Impl.deleteAllPatterns((w1.a_2) __connection);
            case 22:
                return TrustedPatternDao_Impl.getPositivePatterns((w1.a_2) __connection);
            case 23: {
                    Transaction transaction = (Transaction) __connection;
                    j.e(transaction, "transaction");
                    return y3.m_2.a;
                }
            case 24: {
                    Transaction transaction = (Transaction) __connection;
                    j.e(transaction, "<unused var>");
                    return y3.m_2.a;
                }
            case 25:
                w1.c_2 statement2 = (w1.c_2) __connection;
                j.e(statement2, "it");
                return y3.m_2.a;
            case 26:
                w1.c_2 statement = (w1.c_2) __connection;
                j.e(statement, "it");
                return statement.I();
            case 27:
                w1.c_2 statement1 = (w1.c_2) __connection;
                j.e(statement1, "statement");
                a4.l_2 values = new a4.l_2();
                while (statement1.I()) {
                    values.add((int) statement1.getLong(0));
                }
                return m1.v_2.f(values);
            case 28: {
                    x1.h_2 bindingAdapterValue = (x1.h_2) __connection;
                    j.e(bindingAdapterValue, "obj");
                    return bindingAdapterValue.m();
                }
            default: {
                    x1.h_2 bindingAdapterValue = (x1.h_2) __connection;
                    j.e(bindingAdapterValue, "obj");
                    return bindingAdapterValue.L();
                }
        }
    }
}
