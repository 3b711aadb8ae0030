/*
 * Pairs a budget with the amount spent against it and turns the two into the 0 to 100 progress
 * value that the list row shows and uses for its color.
 */
package app.budgets.ui;

import com.zendetro.data.entity.Budget;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

public final class BudgetWithSpent {
    public final Budget budget;
    public final double spent;

    public BudgetWithSpent(Budget budget, double spent) {
        Intrinsics.checkNotNullParameter(budget, "budget");
        this.budget = budget;
        this.spent = spent;
    }

    /**
     * Truncates spent divided by limit times 100, then clamps to 0..100: 45 of 60 gives 75, 150 of
     * 100 gives 100, and a negative spent gives 0. A zero or negative limit returns 0 without
     * dividing.
     */
    public final int progressPercent() {
        Budget budget = this.budget;
        if (budget.getLimit() > 0.0d) {
            return RangesKt.coerceIn((int) ((this.spent / budget.getLimit()) * 100), 0, 100);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BudgetWithSpent)) {
            return false;
        }
        BudgetWithSpent budgetWithSpent = (BudgetWithSpent) obj;
        // Double.compare makes NaN equal NaN and keeps 0.0 distinct from -0.0, which agrees with
        // Double.hashCode in hashCode.
        return Intrinsics.areEqual(this.budget, budgetWithSpent.budget) && Double.compare(this.spent, budgetWithSpent.spent) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.spent) + (this.budget.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BudgetWithSpent(budget=" + this.budget + ", spent=" + this.spent + ")";
    }
}
