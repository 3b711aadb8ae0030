/*
 * Holds the inflated date-header binding so that the paging adapter can set the header text when
 * it binds a header item.
 */
package app.transactions;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.databinding.ItemDateHeaderBinding;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ItemDateHeaderBinding binding;

    public DateHeaderViewHolder(ItemDateHeaderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
