/*
 * Gives typed, final references to the views of the fragment_budgets layout. Inflation goes
 * through inflate, which hands the new root to bind; bind can also wrap a tree that is already
 * inflated. bind checks each required child id in turn and throws with the resource name of the
 * first one it cannot find, so a returned binding has all fields set. getRoot exposes the
 * LinearLayout root for a fragment to return as its view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;

public final class FragmentBudgetsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddBudget;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearProgressIndicator progressOverall;

  @NonNull
  public final RecyclerView rvBudgets;

  @NonNull
  public final TextView tvBudgetsTitle;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvSpent;

  @NonNull
  public final TextView tvTotalBudget;

  /**
   * Plain field assignment with no validation; bind is the only path shown that confirms each
   * reference was found before calling it.
   */
  public FragmentBudgetsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddBudget, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull LinearLayout emptyState,
      @NonNull LinearProgressIndicator progressOverall, @NonNull RecyclerView rvBudgets,
      @NonNull TextView tvBudgetsTitle, @NonNull TextView tvMonthYear, @NonNull TextView tvRemaining,
      @NonNull TextView tvSpent, @NonNull TextView tvTotalBudget) {
    this.rootView = rootView;
    this.btnAddBudget = btnAddBudget;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.emptyState = emptyState;
    this.progressOverall = progressOverall;
    this.rvBudgets = rvBudgets;
    this.tvBudgetsTitle = tvBudgetsTitle;
    this.tvMonthYear = tvMonthYear;
    this.tvRemaining = tvRemaining;
    this.tvSpent = tvSpent;
    this.tvTotalBudget = tvTotalBudget;
  }

  /**
   * Returns the same object bind received, cast to LinearLayout, so attaching or detaching it
   * affects the whole bound tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBudgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while attaching stays manual through
    // the addView below; attachToParent true therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_budgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the throw after the block can name whichever lookup
    // broke out.
    int id;
    // A break from this block skips the return and lands on the throw; falling through the block
    // normally never happens, because its last statement returns.
    missingId: {
      id = R.id.btn_add_budget;
      MaterialButton btnAddBudget = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnAddBudget == null) {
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

      id = R.id.progress_overall;
      // The cast requires the view with this id to be a LinearProgressIndicator; another class
      // fails here with ClassCastException, not with the missing-view message.
      LinearProgressIndicator progressOverall = (LinearProgressIndicator) ViewFinder.findChildViewById(id, rootView);
      if (progressOverall == null) {
        break missingId;
      }

      id = R.id.rv_budgets;
      RecyclerView rvBudgets = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvBudgets == null) {
        break missingId;
      }

      id = R.id.tv_budgets_title;
      TextView tvBudgetsTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBudgetsTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_spent;
      TextView tvSpent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSpent == null) {
        break missingId;
      }

      id = R.id.tv_total_budget;
      TextView tvTotalBudget = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTotalBudget == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens last, so a root of
      // another type is reported only after every child check has passed.
      return new FragmentBudgetsBinding((LinearLayout) rootView, btnAddBudget, btnNextMonth,
          btnPrevMonth, emptyState, progressOverall, rvBudgets, tvBudgetsTitle, tvMonthYear,
          tvRemaining, tvSpent, tvTotalBudget);
    }
    // getResourceName maps the saved id to package:type/entry, so a missing tv_spent yields a
    // message ending in id/tv_spent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
