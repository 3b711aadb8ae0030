/*
 * Keeps the load-state row binding and the retry callback, which must be non-null. At construction
 * it attaches a click listener built from this holder to the retry button.
 */
package app.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ActionClickListener;
import com.zendetro.databinding.ItemLoadStateBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {

    public final ItemLoadStateBinding binding;

    public final Function0 retry;

    public LoadStateViewHolder(ItemLoadStateBinding binding, Function0 retry) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.binding = binding;
        this.retry = retry;
        binding.btnRetry.setOnClickListener(new ActionClickListener(8, this));
    }
}
