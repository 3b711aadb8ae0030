/*
 * Supplies the footer row that reflects the paging load state: a spinner while a page loads, and
 * an error message with a retry button after a failure. The retry callback given at construction
 * is handed to each holder this adapter creates, and the holder wires it to the button.
 */
package app.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.LoadState;

import com.zendetro.databinding.ItemLoadStateBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter<LoadStateViewHolder> {

    public final Function0 retry;

    public LoadStateAdapter(Function0 retry) {
        this.retry = retry;
    }

    // The footer is shown only while loading or after an error.
    @Override
    public boolean displayLoadStateAsItem(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    @Override
    public void onBindViewHolder(LoadStateViewHolder viewHolder, LoadState state) {
        Intrinsics.checkNotNullParameter(state, "loadState");
        ItemLoadStateBinding binding = viewHolder.binding;
        View progressBar = binding.progressBar;
        TextView errorText = binding.tvError;
        // Each bind sets the visibility of every widget, so a reused holder never keeps views left
        // over from an earlier state.
        progressBar.setVisibility(state instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        View btnRetry = binding.btnRetry;
        boolean isError = state instanceof LoadState.Error;
        btnRetry.setVisibility(isError ? View.VISIBLE : View.GONE);
        errorText.setVisibility(isError ? View.VISIBLE : View.GONE);
        if (isError) {
            // The error text comes from the failure's localized message, and when that is null a
            // fixed fallback message is shown instead.
            String error = ((LoadState.Error) state).getError().getLocalizedMessage();
            errorText.setText(error == null ? "An error occurred" : error);
        }
    }

    @Override
    public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Attach is false because the RecyclerView adds the row itself.
        ItemLoadStateBinding binding = ItemLoadStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LoadStateViewHolder(binding, this.retry);
    }
}
