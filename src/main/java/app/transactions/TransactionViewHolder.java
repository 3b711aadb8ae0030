/*
 * Holds one transaction row's binding together with a reference to its adapter, through which it
 * resolves account icons at bind time.
 */
package app.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.zendetro.databinding.ItemTransactionBinding;

import java.util.Map;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TransactionPagingAdapter adapter;

    public final ItemTransactionBinding binding;

    public TransactionViewHolder(TransactionPagingAdapter adapter, ItemTransactionBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

    // Uses the icon key stored for the account, or a default icon derived from its name.
    public final int accountIconRes(String accountName) {
        // The adapter's current map is read on every call, so replacing accountIcons affects the
        // next bind without recreating holders. A name mapped to null also falls back to the name.
        Object icons = this.adapter.accountIcons;
        String iconKey = (String) ((Map) icons).get(accountName);
        return iconKey != null ? AppUtils.accountIconFromResName(iconKey) : AppUtils.accountIconFromName(accountName);
    }
}
