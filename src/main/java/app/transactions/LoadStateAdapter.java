package app.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.databinding.ItemLoadStateBinding;

import h1.h0_2;
import h1.i0;
import h1.j0_2;
import h1.k0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateAdapter extends RecyclerView.Adapter {

    public final Function0 retry;

    public k0_2 loadState;

    public LoadStateAdapter(Function0 retry) {
        this.retry = retry;
        this.loadState = new j0_2(false);
    }

    // The footer is shown only while loading or after an error.
    public static boolean shouldShowFooter(k0_2 loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof i0 || loadState instanceof h0_2;
    }

    @Override
    public int getItemCount() {
        return shouldShowFooter(this.loadState) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        k0_2 state = this.loadState;
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        Intrinsics.checkNotNullParameter(state, "loadState");
        ItemLoadStateBinding b = viewHolder.binding;
        View progressBar = b.progressBar;
        TextView errorText = b.tvError;
        progressBar.setVisibility(state instanceof i0 ? 0 : 8);
        View btnRetry = b.btnRetry;
        boolean isError = state instanceof h0_2;
        btnRetry.setVisibility(isError ? 0 : 8);
        errorText.setVisibility(isError ? 0 : 8);
        if (isError) {
            String error = ((h0_2) state).b.getLocalizedMessage();
            errorText.setText(error == null ? "An error occurred" : error);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(this.loadState, "loadState");
        ItemLoadStateBinding binding = ItemLoadStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LoadStateViewHolder(binding, this.retry);
    }
}
