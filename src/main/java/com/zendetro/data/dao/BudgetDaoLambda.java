package com.zendetro.data.dao;

import com.zendetro.data.entity.Budget;

public final class BudgetDaoLambda implements m4.l_2 {
    public final Budget budget;
    public final BudgetDao_Impl dao;
    public final int selector;

    public BudgetDaoLambda(BudgetDao_Impl budgetDao_Impl, Budget budget, int selector) {
        this.selector = selector;
        this.dao = budgetDao_Impl;
        this.budget = budget;
    }

    @Override // m4.l_2
    public final Object i(Object obj) {
        switch (this.selector) {
            case 0:
                return BudgetDao_Impl.deleteStatement(this.dao, this.budget, (w1.a_2) obj);
            case 1:
                return BudgetDao_Impl.insertStatement(this.dao, this.budget, (w1.a_2) obj);
            default:
                return BudgetDao_Impl.updateStatement(this.dao, this.budget, (w1.a_2) obj);
        }
    }
}
