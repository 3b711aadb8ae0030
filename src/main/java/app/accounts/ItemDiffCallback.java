package app.accounts;

import androidx.recyclerview.widget.DiffUtil;

import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.BudgetNotification;

// The list adapters' diff callback, by kind: 0 accounts, 5 budget notifications, 6 currencies.
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((Account) oldItem).getId() == ((Account) newItem).getId();
            case 5:
                return ((BudgetNotification) oldItem).getId() == ((BudgetNotification) newItem).getId();
            default:
                return oldItem == newItem;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
