/*
 * Holds one currency row for RecyclerView: the ItemCurrencyBinding whose root is the row view, and
 * the MultiTypeAdapter that created the holder.
 */
package app.currency;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.MultiTypeAdapter;

import com.zendetro.databinding.ItemCurrencyBinding;

public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ItemCurrencyBinding binding;

    public CurrencyViewHolder(MultiTypeAdapter adapter, ItemCurrencyBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
