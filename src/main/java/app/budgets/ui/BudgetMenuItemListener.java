/*
 * Routes the two entries of a budget row's popup menu to the matching callback, passing the budget
 * the row was bound to.
 */
package app.budgets.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zendetro.R;
import com.zendetro.data.entity.Budget;

import kotlin.jvm.functions.Function1;

public final class BudgetMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Function1 onChangeLimitClick;
    public final Budget budget;
    public final Function1 onRemoveClick;

    public BudgetMenuItemListener(Function1 onChangeLimitClick, Budget budget, Function1 onRemoveClick) {
        this.onChangeLimitClick = onChangeLimitClick;
        this.budget = budget;
        this.onRemoveClick = onRemoveClick;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        Budget budget = this.budget;
        if (itemId == R.id.action_change_limit) {
            this.onChangeLimitClick.invoke(budget);
            return true;
        }
        // Any other item id returns false, telling PopupMenu the click was not handled; the two
        // known ids return true to consume it.
        if (itemId != R.id.action_remove_budget) {
            return false;
        }
        this.onRemoveClick.invoke(budget);
        return true;
    }
}
