/*
 * Holds one account card row for RecyclerView: the ItemAccountCardBinding whose root becomes the
 * row view, and the MultiTypeAdapter that owns the row.
 */
package app.accounts;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.databinding.ItemAccountCardBinding;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ItemAccountCardBinding binding;

    public AccountViewHolder(MultiTypeAdapter adapter, ItemAccountCardBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
