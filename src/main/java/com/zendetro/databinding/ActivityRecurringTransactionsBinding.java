/*
 * Gives typed access to the recurring-transactions screen's views: an empty-state panel, a list
 * and a toolbar. Both inflate overloads end in bind, which checks the three required child IDs in
 * order and throws with the first missing one's name. Only after all three are found does it cast
 * the root to CoordinatorLayout and build the instance, so no field is ever null.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zendetro.R;

public final class ActivityRecurringTransactionsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Required by bind even when the list has items, so the layout must always contain it.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvRecurringTransactions;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityRecurringTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvRecurringTransactions,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvRecurringTransactions = rvRecurringTransactions;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params only; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recurring_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewFinder.findChildViewById(id, rootView);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_recurring_transactions;
      RecyclerView rvRecurringTransactions = ViewFinder.findChildViewById(id, rootView);
      if (rvRecurringTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new ActivityRecurringTransactionsBinding((CoordinatorLayout) rootView, layoutEmpty,
          rvRecurringTransactions, toolbar);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
