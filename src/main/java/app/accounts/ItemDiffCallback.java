package app.accounts;

import androidx.recyclerview.widget.DiffUtil;

import com.zendetro.data.entity.RecurringTransaction;

import app.budgets.ui.BudgetWithSpent;

/**
 * Item comparison of the app's lists; kind selects the list (3: budgets, 8: recurring transactions).
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 3:
                return ((BudgetWithSpent) oldItem).budget.getId() == ((BudgetWithSpent) newItem).budget.getId();
            case 8:
                return ((RecurringTransaction) oldItem).getId() == ((RecurringTransaction) newItem).getId();
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
