/*
 * Bundles thirty argument-only operations behind one function type, chosen by an integer fixed at
 * construction. Cases 0 to 22 cast the argument to a connection and forward to a static query on
 * the detected-transaction, monthly-flashback, recurring-transaction, transaction or
 * trusted-pattern DAO implementation. Cases 23 to 27 act on a transaction or a statement directly.
 * The last two query a support database. Because one class serves every caller, the argument type
 * a caller passes must match the branch its selector reaches.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zendetro.data.entity.Transaction;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambdas selected by {@code selector}; most delegate to the DAO implementations.
 */
public final class DaoDispatchCallable implements Function1<Object, Object> {
    /**
     * Any value outside 0 to 28 reaches the default branch, which treats the argument as a support
     * database and runs its integrity check.
     */
    public final int selector;
    public DaoDispatchCallable(final int selector) {
        this.selector = selector;
    }
    @Override
    public Object invoke(final Object obj) {
        switch (selector) {
            case 0:
                return DetectedTransactionDao_Impl.queryPendingTransactions((SQLiteConnection) obj);
            case 1:
                return DetectedTransactionDao_Impl.queryPendingCount((SQLiteConnection) obj);
            case 2:
                return MonthlyFlashbackDao_Impl.deleteAllStatement((SQLiteConnection) obj);
            case 3:
                return MonthlyFlashbackDao_Impl.latestFlashbackStatement((SQLiteConnection) obj);
            case 4:
                return MonthlyFlashbackDao_Impl.latestFlashbackSyncStatement((SQLiteConnection) obj);
            case 5:
                return MonthlyFlashbackDao_Impl.allFlashbacksSyncStatement((SQLiteConnection) obj);
            case 6:
                return RecurringTransactionDao_Impl.queryActiveRecurringTransactionsSync((SQLiteConnection) obj);
            case 7:
                return RecurringTransactionDao_Impl.queryActiveRecurringTransactions((SQLiteConnection) obj);
            case 8:
                return RecurringTransactionDao_Impl.queryTotalCount((SQLiteConnection) obj);
            case 9:
                return RecurringTransactionDao_Impl.queryActiveCount((SQLiteConnection) obj);
            case 10:
                return RecurringTransactionDao_Impl.queryDeleteAll((SQLiteConnection) obj);
            case 11:
                return RecurringTransactionDao_Impl.queryAllRecurringTransactionsSync((SQLiteConnection) obj);
            case 12:
                return RecurringTransactionDao_Impl.queryAllRecurringTransactions((SQLiteConnection) obj);
            case 13:
                return TransactionDao_Impl.queryAllOrderedById((SQLiteConnection) obj);
            case 14:
                return TransactionDao_Impl.querySumIncome((SQLiteConnection) obj);
            case 15:
                return TransactionDao_Impl.querySumExpense((SQLiteConnection) obj);
            case 16:
                return TransactionDao_Impl.runDeleteAll((SQLiteConnection) obj);
            case 17:
                return TransactionDao_Impl.queryAll((SQLiteConnection) obj);
            case 18:
                return TrustedPatternDao_Impl.getAllPatternsByRecency((SQLiteConnection) obj);
            case 19:
                return TrustedPatternDao_Impl.getRejectedPatternsSync((SQLiteConnection) obj);
            case 20:
                return TrustedPatternDao_Impl.getAllPatternsOrderedById((SQLiteConnection) obj);
            case 21:
                return TrustedPatternDao_Impl.deleteAllPatterns((SQLiteConnection) obj);
            case 22:
                return TrustedPatternDao_Impl.getPositivePatterns((SQLiteConnection) obj);
            // Cases 23 and 24 only verify that the transaction is non-null and then return Unit. A
            // null argument makes the Kotlin intrinsic throw, with the given name in the message.
            case 23: {
                    Transaction transaction = (Transaction) obj;
                    Intrinsics.checkNotNullParameter(transaction, "transaction");
                    return kotlin.Unit.INSTANCE;
                }
            case 24: {
                    Transaction transaction = (Transaction) obj;
                    Intrinsics.checkNotNullParameter(transaction, "<unused var>");
                    return kotlin.Unit.INSTANCE;
                }
            // Null-checks the statement without stepping it, so nothing executes and Unit is
            // returned.
            case 25:
                SQLiteStatement statement2 = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement2, "it");
                return kotlin.Unit.INSTANCE;
            // Steps the statement once and returns, boxed, whether a row became available. For a
            // write statement this single step is what executes it.
            case 26:
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                return statement.step();
            // Collects column 0 of every row as an int, narrowing the stored long, so values
            // beyond the int range lose their high bits. For rows holding 5, 7 and 9 the result is
            // [5, 7, 9]. With no rows the list is empty.
            case 27:
                SQLiteStatement statement1 = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement1, "statement");
                ListBuilder<Integer> values = new ListBuilder<>();
                while (statement1.step()) {
                    values.add((int) statement1.getLong(0));
                }
                return CollectionsKt.build(values);
            // Returns the support database's list of attached databases as name and path pairs.
            case 28: {
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(database, "obj");
                    return database.getAttachedDbs();
                }
            // Reached by selector 29 and by every value outside 0 to 28. Returns the boxed
            // integrity-check result of the support database.
            default: {
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(database, "obj");
                    return database.isDatabaseIntegrityOk();
                }
        }
    }
}
