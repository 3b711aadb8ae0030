/*
 * Lets a single class act as the connection-taking function for many read queries across the DAO
 * implementations. It holds an SQL string and a selector, and invoke passes the string and the
 * given SQLiteConnection to one static helper, returning that helper's result unchanged. Selectors
 * 0 to 3 reach AccountDao_Impl, 4 CategoryDao_Impl, 5 to 9 DetectedTransactionDao_Impl, 10 to 12
 * MonthlyFlashbackDao_Impl, 13 to 19 TransactionDao_Impl, and 20 to 22 TrustedPatternDao_Impl.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class StatementQueryAction implements Function1<Object, Object> {
    /**
     * Passed as is to the selected helper; the dispatch here neither reads nor alters it.
     */
    public final String query;
    /**
     * Must match the helper the query text was written for, since nothing here checks the query
     * string against the selector.
     */
    public final int selector;

    public StatementQueryAction(String query, int selector) {
        this.selector = selector;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        String query = this.query;
        // The cast happens before the switch, so a non-connection argument fails even for an
        // unknown selector.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (selector) {
            case 0:
                return AccountDao_Impl.queryTotalExpenseByAccount(query, connection);
            case 1:
                return AccountDao_Impl.queryTotalIncomeByAccount(query, connection);
            case 2:
                return AccountDao_Impl.queryAccountByName(query, connection);
            case 3:
                return AccountDao_Impl.queryTransactionsForAccount(query, connection);
            case 4:
                return CategoryDao_Impl.queryCategoriesByType(query, connection);
            case 5:
                return DetectedTransactionDao_Impl.queryCountByStatus(query, connection);
            case 6:
                return DetectedTransactionDao_Impl.queryByStatusSync(query, connection);
            case 7:
                return DetectedTransactionDao_Impl.queryByFingerprint(query, connection);
            case 8:
                return DetectedTransactionDao_Impl.queryByStatus(query, connection);
            case 9:
                return DetectedTransactionDao_Impl.queryHashRejected(query, connection);
            case 10:
                return MonthlyFlashbackDao_Impl.byMonthYearStatement(query, connection);
            case 11:
                return MonthlyFlashbackDao_Impl.markAsViewedStatement(query, connection);
            case 12:
                return MonthlyFlashbackDao_Impl.existsForMonthStatement(query, connection);
            case 13:
                return TransactionDao_Impl.querySumExpenseByAccount(query, connection);
            case 14:
                return TransactionDao_Impl.queryByAccount(query, connection);
            case 15:
                return TransactionDao_Impl.querySumIncomeByAccount(query, connection);
            case 16:
                return TransactionDao_Impl.querySumExpenseByCategory(query, connection);
            case 17:
                return TransactionDao_Impl.queryAccountBalance(query, connection);
            case 18:
                return TransactionDao_Impl.queryTransactionsByAccount(query, connection);
            case 19:
                return TransactionDao_Impl.querySearch(query, connection);
            case 20:
                return TrustedPatternDao_Impl.getPatternsOfType(query, connection);
            case 21:
                return TrustedPatternDao_Impl.isCounterpartyRejectedNow(query, connection);
            case 22:
                return TrustedPatternDao_Impl.readBoostForPattern(query, connection);
            // Every selector outside 0 to 22, negatives included, ends up in findPatternByHash.
            default:
                return TrustedPatternDao_Impl.findPatternByHash(query, connection);
        }
    }
}
