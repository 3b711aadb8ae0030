package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zendetro.R;

public final class ActivityAccountDetailBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalIncome;

  public ActivityAccountDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView rvTransactions,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTotal, @NonNull TextView tvTotalExpense,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
    this.tvTotal = tvTotal;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      AppBarLayout appbar = (AppBarLayout) ViewFinder.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(R.id.empty_state, rootView);
      if (emptyState == null) {
        id = R.id.empty_state;
        break missingId;
      }

      RecyclerView rvTransactions = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_transactions, rootView);
      if (rvTransactions == null) {
        id = R.id.rv_transactions;
        break missingId;
      }

      LinearLayout summaryCard = (LinearLayout) ViewFinder.findChildViewById(R.id.summary_card, rootView);
      if (summaryCard == null) {
        id = R.id.summary_card;
        break missingId;
      }

      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView tvTotal = (TextView) ViewFinder.findChildViewById(R.id.tv_total, rootView);
      if (tvTotal == null) {
        id = R.id.tv_total;
        break missingId;
      }

      TextView tvTotalExpense = (TextView) ViewFinder.findChildViewById(R.id.tv_total_expense, rootView);
      if (tvTotalExpense == null) {
        id = R.id.tv_total_expense;
        break missingId;
      }

      TextView tvTotalIncome = (TextView) ViewFinder.findChildViewById(R.id.tv_total_income, rootView);
      if (tvTotalIncome == null) {
        id = R.id.tv_total_income;
        break missingId;
      }

      return new ActivityAccountDetailBinding(rootView2, emptyState,
          rvTransactions, toolbar, tvTotal, tvTotalExpense, tvTotalIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
