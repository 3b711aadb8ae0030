/*
 * Gives typed access to the search screen's views: a search field, a clear button, initial and
 * empty state panels, and a result list. Both inflate overloads end in bind, which checks each
 * required child ID in a fixed order and throws a NullPointerException naming the first one whose
 * lookup returns null. Only when every check passes does it cast the root to LinearLayout and
 * build the instance, so the stored fields are never null.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class ActivitySearchBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Returns the same LinearLayout that bind cast from the inflated root.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageButton btnClear;

  /**
   * emptyState and initialState are separate panels that bind requires together; callers decide
   * which one, if either, is visible next to the result list.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout initialState;

  @NonNull
  public final RecyclerView rvSearchResults;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClear,
      @NonNull LinearLayout emptyState, @NonNull EditText etSearch,
      @NonNull LinearLayout initialState, @NonNull RecyclerView rvSearchResults) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.initialState = initialState;
    this.rvSearchResults = rvSearchResults;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_clear;
      ImageButton btnClear = ViewFinder.findChildViewById(id, rootView);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewFinder.findChildViewById(id, rootView);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewFinder.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.initial_state;
      LinearLayout initialState = ViewFinder.findChildViewById(id, rootView);
      if (initialState == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewFinder.findChildViewById(id, rootView);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; the arguments must
      // follow the constructor's parameter order.
      return new ActivitySearchBinding((LinearLayout) rootView, btnClear, emptyState, etSearch,
          initialState, rvSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
