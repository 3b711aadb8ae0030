/*
 * Routes a click on a recurring-transaction row to one of the adapter's three callbacks, always
 * passing the transaction that row was bound to. Each row control gets its own instance with a
 * fixed action code.
 */
package app.recurring.ui;

import android.view.View;

import com.zendetro.data.entity.RecurringTransaction;

/**
 * Forwards a click on a recurring transaction row: action 0 to the toggle callback, 1 to edit, others to delete.
 */
public final class RecurringTransactionClickListener implements View.OnClickListener {
    public final int action;
    public final RecurringTransactionAdapter adapter;
    public final RecurringTransaction transaction;

    public RecurringTransactionClickListener(RecurringTransactionAdapter adapter, RecurringTransaction transaction, int action) {
        this.action = action;
        this.adapter = adapter;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.onToggleClick.invoke(this.transaction);
                return;
            case 1:
                this.adapter.onEditClick.invoke(this.transaction);
                return;
            // Any code other than 0 or 1 deletes. For example, 2, or even -1, reaches
            // onDeleteClick.
            default:
                this.adapter.onDeleteClick.invoke(this.transaction);
                return;
        }
    }
}
