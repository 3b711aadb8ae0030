/*
 * Lets DiffUtil match old and new list items by a stable key chosen through kind, then compare
 * their contents with equals. Entity kinds compare getId() values, analysis rows compare names,
 * and budgets compare the id of the wrapped budget. Any kind with no case, such as 1 or 6, falls
 * back to equals for both checks.
 */
package app.accounts;

import androidx.recyclerview.widget.DiffUtil;

import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.BudgetNotification;
import com.zendetro.data.entity.Category;
import com.zendetro.data.entity.RecurringTransaction;

import app.analysis.AccountSummary;
import app.analysis.CategoryAnalysis;
import app.budgets.ui.BudgetWithSpent;

// The list adapters' diff callback, by kind: 0 accounts, 2 analysis rows (category or account), 3 budgets, 4 categories, 5 budget notifications, 6 currencies, 8 recurring transactions.
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((Account) oldItem).getId() == ((Account) newItem).getId();
            // The old item's type alone decides which name is compared; the new item is cast to
            // that same type.
            case 2:
                return oldItem instanceof CategoryAnalysis
                        ? ((CategoryAnalysis) oldItem).categoryName.equals(((CategoryAnalysis) newItem).categoryName)
                        : ((AccountSummary) oldItem).accountName.equals(((AccountSummary) newItem).accountName);
            case 3:
                return ((BudgetWithSpent) oldItem).budget.getId() == ((BudgetWithSpent) newItem).budget.getId();
            case 4:
                return ((Category) oldItem).getId() == ((Category) newItem).getId();
            case 5:
                return ((BudgetNotification) oldItem).getId() == ((BudgetNotification) newItem).getId();
            case 8:
                return ((RecurringTransaction) oldItem).getId() == ((RecurringTransaction) newItem).getId();
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Content sameness is whatever the item class's equals defines; when it returns false,
        // DiffUtil rebinds the row.
        return oldItem.equals(newItem);
    }
}
