/*
 * Packages one budget with the budget DAO implementation as a function of an SQLite connection.
 * Each invocation runs one write and returns the helper's result.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.Budget;

import kotlin.jvm.functions.Function1;

public final class BudgetDaoLambda implements Function1<Object, Object> {
    public final Budget budget;
    public final BudgetDao_Impl dao;
    public final int selector;

    public BudgetDaoLambda(BudgetDao_Impl budgetDao_Impl, Budget budget, int selector) {
        this.selector = selector;
        this.dao = budgetDao_Impl;
        this.budget = budget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mapping differs from the account wrapper: 0 deletes, 1 inserts, and any other value
        // updates.
        switch (this.selector) {
            case 0:
                return BudgetDao_Impl.deleteStatement(this.dao, this.budget, (SQLiteConnection) obj);
            case 1:
                return BudgetDao_Impl.insertStatement(this.dao, this.budget, (SQLiteConnection) obj);
            default:
                return BudgetDao_Impl.updateStatement(this.dao, this.budget, (SQLiteConnection) obj);
        }
    }
}
