package search;

import androidx.lifecycle.Observer;

import app.accounts.DialogConfirmListener;


import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ActivitySearchBinding;
import com.zendetro.ui.records.TransactionDetailsBottomSheet;
import com.zendetro.ui.search.SearchActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** SearchActivity's callbacks; kind 0 = results, 1 = searching flag, 2 = a result tapped (delete). */
public final class SearchCallback implements Observer<Object>, Function1<Object, Object> {
    public final SearchActivity activity;
    public final int kind;

    public SearchCallback(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ActivitySearchBinding binding = activity.binding;
        if (kind == 0) {
            List<Transaction> results = (List<Transaction>) value;
            boolean empty = results == null || results.isEmpty();
            binding.initialState.setVisibility(8);
            binding.emptyState.setVisibility(empty ? 0 : 8);
            binding.rvSearchResults.setVisibility(empty ? 8 : 0);
            String query = activity.getViewModel().query.getValue();
            activity.searchAdapter.submit(query != null ? query : "", results);
            return;
        }
        if (!(Boolean) value) {
            binding.initialState.setVisibility(0);
            binding.emptyState.setVisibility(8);
            binding.rvSearchResults.setVisibility(8);
        }
    }

    @Override
    public Object invoke(Object value) {
        TransactionDetailsBottomSheet.confirmDelete(activity, new DialogConfirmListener(5, activity, value));
        return Unit.INSTANCE;
    }
}
