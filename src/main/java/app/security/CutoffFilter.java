/*
 * Serves as a Kotlin one-argument function whose behaviour is picked by kind, using one long value
 * captured at construction. Kinds 0 and 1 take a map entry whose value is a number and answer
 * whether that value lies more than a fixed gap behind the captured long. This suits filtering a
 * map of timestamps. Kinds 2 to 23, and every higher or negative kind, pass the long and an SQLite
 * connection to one static DAO helper and return its result unchanged.
 */
package app.security;

import com.zendetro.data.dao.AccountDao_Impl;
import com.zendetro.data.dao.BudgetDao_Impl;
import com.zendetro.data.dao.BudgetNotificationDao_Impl;
import com.zendetro.data.dao.CategoryDao_Impl;
import com.zendetro.data.dao.DetectedTransactionDao_Impl;
import com.zendetro.data.dao.MonthlyFlashbackDao_Impl;
import com.zendetro.data.dao.RecurringTransactionDao_Impl;
import com.zendetro.data.dao.TransactionDao_Impl;
import com.zendetro.data.dao.TrustedPatternDao_Impl;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Kinds 0 and 1 test whether a timestamp entry is older than a time window relative to the
 * long argument; the other kinds run a DAO statement keyed by the long argument.
 */
public final class CutoffFilter implements Function1 {
    public final int kind;
    /**
     * Reference point for kinds 0 and 1, in the same unit as the entry values; for the other
     * kinds, the key or bound handed to the DAO helper.
     */
    public final long cutoff;

    public CutoffFilter(final int kind, final long cutoff) {
        this.kind = kind;
        this.cutoff = cutoff;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final boolean b = false;
        boolean b2 = false;
        final long cutoff = this.cutoff;
        switch (kind) {
            case 0: {
                final Map.Entry it = (Map.Entry) o;
                // The test is strictly greater. With cutoff 50000, an entry valued 20000 gives a
                // gap of 30000 and stays false, while one valued 19999 gives 30001 and is true.
                // Entries newer than the cutoff give a negative gap and are false.
                if (cutoff - ((Number) it.getValue()).longValue() > 30000L) {
                    b2 = true;
                }
                return b2;
            }
            case 1: {
                final Map.Entry it2 = (Map.Entry) o;
                boolean b3 = b;
                // Same test with a gap of 1000: cutoff 5000 and value 3999 give 1001, so the
                // result is true.
                if (cutoff - ((Number) it2.getValue()).longValue() > 1000L) {
                    b3 = true;
                }
                return b3;
            }
            case 2:
                // From here on o must be a SQLiteConnection, or the cast throws
                // ClassCastException. Whatever the helper returns, including null, goes back to
                // the caller.
                return AccountDao_Impl.queryAccountById(cutoff, (SQLiteConnection) o);
            case 3:
                return AccountDao_Impl.queryDeleteAccountById(cutoff, (SQLiteConnection) o);
            case 4:
                return BudgetDao_Impl.getBudgetByIdStatement(cutoff, (SQLiteConnection) o);
            case 5:
                return BudgetDao_Impl.deleteByIdStatement(cutoff, (SQLiteConnection) o);
            case 6:
                return BudgetNotificationDao_Impl.executeDeleteById(cutoff, (SQLiteConnection) o);
            case 7:
                return CategoryDao_Impl.queryCategoryById(cutoff, (SQLiteConnection) o);
            case 8:
                return CategoryDao_Impl.deleteCategoryById(cutoff, (SQLiteConnection) o);
            case 9:
                return DetectedTransactionDao_Impl.deleteById2(cutoff, (SQLiteConnection) o);
            case 10:
                return DetectedTransactionDao_Impl.queryById(cutoff, (SQLiteConnection) o);
            case 11:
                return DetectedTransactionDao_Impl.queryExpiredTransactions(cutoff, (SQLiteConnection) o);
            case 12:
                return DetectedTransactionDao_Impl.deleteOlderThan2(cutoff, (SQLiteConnection) o);
            case 13:
                return DetectedTransactionDao_Impl.expirePending(cutoff, (SQLiteConnection) o);
            case 14:
                return MonthlyFlashbackDao_Impl.deleteExpiredStatement(cutoff, (SQLiteConnection) o);
            case 15:
                return MonthlyFlashbackDao_Impl.latestUnviewedFlashbackStatement(cutoff, (SQLiteConnection) o);
            case 16:
                return RecurringTransactionDao_Impl.queryRecurringTransactionById(cutoff, (SQLiteConnection) o);
            case 17:
                return RecurringTransactionDao_Impl.queryRecurringTransactionByIdLive(cutoff, (SQLiteConnection) o);
            case 18:
                return RecurringTransactionDao_Impl.queryDueRecurringTransactions(cutoff, (SQLiteConnection) o);
            case 19:
                return RecurringTransactionDao_Impl.queryDeleteById(cutoff, (SQLiteConnection) o);
            case 20:
                return RecurringTransactionDao_Impl.queryToggleActiveStatus(cutoff, (SQLiteConnection) o);
            case 21:
                return TransactionDao_Impl.queryTransactionById(cutoff, (SQLiteConnection) o);
            case 22:
                return TransactionDao_Impl.runDeleteById(cutoff, (SQLiteConnection) o);
            case 23:
                return TrustedPatternDao_Impl.deleteOlderThanCount(cutoff, (SQLiteConnection) o);
            // Catches kind 24 and above as well as negative kinds.
            default:
                return TrustedPatternDao_Impl.findPatternById(cutoff, (SQLiteConnection) o);
        }
    }
}
