package app.recurring.ui;

import android.view.View;

import com.zendetro.data.entity.RecurringTransaction;

/**
 * Forwards a click on a recurring transaction row: action 0 to the toggle callback, 1 to edit, others to delete.
 */
public final class RecurringTransactionClickListener implements View.OnClickListener {
    public final int action;
    public final RecurringTransactionAdapter viewModel;
    public final RecurringTransaction transaction;

    public RecurringTransactionClickListener(RecurringTransactionAdapter recurringTransactionAdapter, RecurringTransaction recurringTransaction, int i) {
        this.action = i;
        this.viewModel = recurringTransactionAdapter;
        this.transaction = recurringTransaction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.viewModel.onToggleClick.invoke(this.transaction);
                return;
            case 1:
                this.viewModel.onEditClick.invoke(this.transaction);
                return;
            default:
                this.viewModel.onDeleteClick.invoke(this.transaction);
                return;
        }
    }
}
