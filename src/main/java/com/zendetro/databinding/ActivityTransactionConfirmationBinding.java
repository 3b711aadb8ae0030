/*
 * Inflates the transaction confirmation layout and checks that its required views exist. Both
 * inflate overloads end in bind, which looks up nine child IDs in a fixed order and throws a
 * NullPointerException naming the first one whose lookup returns null. When all nine are present,
 * bind returns an instance built with the implicit no-argument constructor, which keeps no
 * references to the views it checked. Callers that need those views must look them up on the root
 * themselves.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

public final class ActivityTransactionConfirmationBinding {
  /**
   * Delegates with no parent and no attachment, so the caller must place the inflated tree on
   * screen.
   */
  @NonNull
  public static ActivityTransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing.
    missingId: {
      // Lookups run in this order, so a layout missing both tv_type and btn_save is reported as
      // btn_save.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewFinder.findChildViewById(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_transaction_summary;
      MaterialCardView cardTransactionSummary = ViewFinder.findChildViewById(id, rootView);
      if (cardTransactionSummary == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewFinder.findChildViewById(id, rootView);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewFinder.findChildViewById(id, rootView);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewFinder.findChildViewById(id, rootView);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_counterparty;
      TextView tvCounterparty = ViewFinder.findChildViewById(id, rootView);
      if (tvCounterparty == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewFinder.findChildViewById(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      return new ActivityTransactionConfirmationBinding();
    }
    // Turns the failing ID into its resource name so the exception names the view as the layout
    // file does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
