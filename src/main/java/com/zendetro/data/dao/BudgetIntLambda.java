package com.zendetro.data.dao;

public final class BudgetIntLambda implements m4.l_2 {
    public final int first;
    public final int second;
    public final int selector;

    public BudgetIntLambda(int first, int second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // m4.l_2
    public final Object i(Object obj) {
        switch (this.selector) {
            case 0:
                return BudgetDao_Impl.getBudgetsByMonthStatement(this.first, this.second, (w1.a_2) obj);
            default:
                return BudgetDao_Impl.getBudgetedCategoriesStatement(this.first, this.second, (w1.a_2) obj);
        }
    }
}
