/*
 * Binds the views of the fragment_history layout to final fields so a fragment can use them
 * without further lookups. inflate creates the layout, optionally adds it to a parent, and then
 * calls bind, which verifies each required child id in a fixed order. The first id not found stops
 * the search and is reported through a NullPointerException that carries its resource name. Only a
 * fully resolved set of views reaches the constructor, and getRoot returns the LinearLayout root.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class FragmentHistoryBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Returns the final root field set once in the constructor, so it keeps returning the same view
   * for the binding's lifetime.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageButton btnClearFilter;

  @NonNull
  public final ImageButton btnDateRange;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout filterIndicator;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvFilterLabel;

  @NonNull
  public final TextView tvMonthYear;

  /**
   * Stores the given views as they are; their presence is established by bind before this runs,
   * not by the constructor.
   */
  public FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClearFilter, @NonNull ImageButton btnDateRange,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull LinearLayout emptyState,
      @NonNull LinearLayout filterIndicator, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvFilterLabel,
      @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.btnDateRange = btnDateRange;
    this.btnFilter = btnFilter;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.emptyState = emptyState;
    this.filterIndicator = filterIndicator;
    this.rvHistory = rvHistory;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvFilterLabel = tvFilterLabel;
    this.tvMonthYear = tvMonthYear;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens in the addView
    // call below, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind is raised after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break and can be named in
    // the exception.
    int id;
    // Every missing view exits through a break to the throw after the block, and success returns
    // from inside, so one throw covers all checks.
    missingId: {
      id = R.id.btn_clear_filter;
      ImageButton btnClearFilter = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_date_range;
      ImageButton btnDateRange = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnDateRange == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageButton btnPrevMonth = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.filter_indicator;
      LinearLayout filterIndicator = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      // This view must be found for bind to succeed, but the constructor call below does not
      // receive it.
      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      TextView tvFilterLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMonthYear == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point; the root cast to LinearLayout comes last and
      // throws ClassCastException if the layout root is of another type.
      return new FragmentHistoryBinding((LinearLayout) rootView, btnClearFilter, btnDateRange,
          btnFilter, btnNextMonth, btnPrevMonth, emptyState, filterIndicator, rvHistory,
          tvEmptySubtitle, tvFilterLabel, tvMonthYear);
    }
    // For example, if filter_indicator were the first id not found, id would hold
    // R.id.filter_indicator and the message would end in id/filter_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
