/*
 * Serves three buttons of the budgets fragment, chosen by kind. Kind 0 opens the budget dialog
 * with no budget, kind 1 steps the shown month back, and any other value steps it forward.
 */
package app.budgets.ui;

import android.view.View;

import com.zendetro.ui.budgets.BudgetsFragment;

import java.util.Calendar;

public final class BudgetsClickListener implements View.OnClickListener {
    public final int kind;
    public final BudgetsFragment fragment;

    public BudgetsClickListener(BudgetsFragment budgetsFragment, int kind) {
        this.kind = kind;
        this.fragment = budgetsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.showBudgetDialog(null);
                return;
            case 1: {
                BudgetsFragment fragment = this.fragment;
                // Calendar.add carries into the year, so January minus one month gives December of
                // the previous year. After the move, the label is updated and the budgets are
                // reloaded for the new month.
                fragment.calendar.add(Calendar.MONTH, -1);
                fragment.updateMonthLabel();
                fragment.loadBudgets();
                return;
            }
            default: {
                BudgetsFragment fragment = this.fragment;
                fragment.calendar.add(Calendar.MONTH, 1);
                fragment.updateMonthLabel();
                fragment.loadBudgets();
                return;
            }
        }
    }
}
