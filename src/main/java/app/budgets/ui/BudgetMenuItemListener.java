package app.budgets.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zendetro.R;
import com.zendetro.data.entity.Budget;

import m4.l_2;

public final class BudgetMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final l_2 onChangeLimitClick;
    public final Budget budget;
    public final l_2 onRemoveClick;

    public BudgetMenuItemListener(l_2 onChangeLimitClick, Budget budget, l_2 onRemoveClick) {
        this.onChangeLimitClick = onChangeLimitClick;
        this.budget = budget;
        this.onRemoveClick = onRemoveClick;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        Budget budget = this.budget;
        if (itemId == R.id.action_change_limit) {
            this.onChangeLimitClick.i(budget);
            return true;
        }
        if (itemId != R.id.action_remove_budget) {
            return false;
        }
        this.onRemoveClick.i(budget);
        return true;
    }
}
