/*
 * Shows a plain list of Transaction rows by using a TransactionPagingAdapter as the row binder. It
 * inflates the same item layout, wraps each transaction in a TransactionItem and lets that adapter
 * bind the row, and that adapter also holds the click callback and the account icons.
 */
package app.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.accounts.ItemDiffCallback;
import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ItemTransactionBinding;

import kotlin.jvm.functions.Function1;

// One account's transactions (AccountDetailActivity): the records list's rows over a plain list.
public final class AccountAdapter extends ListAdapter<Transaction, TransactionViewHolder> {

    public final TransactionPagingAdapter rows;

    public AccountAdapter(Function1 onClick) {
        // Kind 1 has no case in ItemDiffCallback, so rows are matched and compared with equals.
        super((DiffUtil.ItemCallback) new ItemDiffCallback(1));
        this.rows = new TransactionPagingAdapter(onClick);
    }

    public Object getAccountIcons() {
        return rows.accountIcons;
    }

    public void setAccountIcons(Object accountIcons) {
        rows.accountIcons = accountIcons;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(rows, ItemTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        rows.bindTransaction(holder, new TransactionItem(getItem(position)));
    }
}
