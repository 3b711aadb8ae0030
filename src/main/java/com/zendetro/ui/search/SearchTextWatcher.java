package com.zendetro.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


/** Runs the search as the query is typed and shows the clear button while there is text. */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as an empty query.
        String query = s != null ? s.toString() : "";
        activity.binding.btnClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        // The button's word shows with it
        ((View) activity.binding.btnClear.getParent()).setVisibility(activity.binding.btnClear.getVisibility());
        // Every change runs the search, including the empty query after clearing.
        activity.getViewModel().setQuery(query);
    }
}
