/*
 * Routes SearchActivity's observed values and result taps to its views. As an Observer, onChanged
 * either fills the result list and empty state or, for a false flag, puts the screen back to its
 * initial state; as a Function1, invoke opens the delete confirmation for the tapped transaction.
 * Both paths read the activity's binding, view model and adapter at call time, so the activity
 * must have set these up first.
 */
package com.zendetro.ui.search;

import android.view.View;

import androidx.lifecycle.Observer;

import app.accounts.DialogConfirmListener;


import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ActivitySearchBinding;
import com.zendetro.ui.records.TransactionDetailsBottomSheet;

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
        // Kind 0 takes the value as the result list; every other kind takes it as a Boolean.
        if (kind == 0) {
            List<Transaction> results = (List<Transaction>) value;
            // A null list counts as empty, and the initial state hides once any result arrives.
            boolean empty = results == null || results.isEmpty();
            binding.initialState.setVisibility(View.GONE);
            binding.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvSearchResults.setVisibility(empty ? View.GONE : View.VISIBLE);
            // A missing query reaches the adapter as "".
            String query = activity.getViewModel().query.getValue();
            activity.searchAdapter.submit(query != null ? query : "", results);
            return;
        }
        // Only false resets the views; true leaves them as the last results set them.
        if (!(Boolean) value) {
            binding.initialState.setVisibility(View.VISIBLE);
            binding.emptyState.setVisibility(View.GONE);
            binding.rvSearchResults.setVisibility(View.GONE);
        }
    }

    @Override
    public Object invoke(Object value) {
        // Ignores kind and passes the tapped value on unchanged; returns Unit because Function1
        // must return a value.
        TransactionDetailsBottomSheet.confirmDelete(activity, new DialogConfirmListener(5, activity, value));
        return Unit.INSTANCE;
    }
}
