/*
 * Captures two int arguments for budget queries and runs one query against the SQLiteConnection
 * given to invoke. Both ints are passed to the helper in the order they are stored.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BudgetIntLambda implements Function1<Object, Object> {
    public final int first;
    public final int second;
    public final int selector;

    public BudgetIntLambda(int first, int second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 runs getBudgetsByMonthStatement, and every other value runs
        // getBudgetedCategoriesStatement.
        switch (this.selector) {
            case 0:
                return BudgetDao_Impl.getBudgetsByMonthStatement(this.first, this.second, (SQLiteConnection) obj);
            default:
                return BudgetDao_Impl.getBudgetedCategoriesStatement(this.first, this.second, (SQLiteConnection) obj);
        }
    }
}
