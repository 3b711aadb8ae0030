/*
 * Connects the account summary card layout to typed references for the account icon, name, balance
 * and the four movement totals. inflate builds the view tree and hands it to bind. bind requires
 * seven children plus a MaterialCardView root, and keeps all of them. Every field is annotated
 * @NonNull, but only bind's checks guarantee non-null values at runtime.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/**
 * Item layout for account summary view
 * Shows account balance breakdown: Income, Expense, Transfer In, Transfer Out
 */
public final class ItemAccountSummaryBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final TextView tvAccountName;

  /**
   * tvBalance is a separate view from the four movement totals. This class fills none of them with
   * text, so callers compute and set each figure.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTransferIn;

  @NonNull
  public final TextView tvTransferOut;

  /**
   * Six consecutive TextView parameters follow the icon, in the order name, balance, expense,
   * income, transfer in, transfer out. Because they share a type, passing income where expense
   * belongs compiles and silently shows figures in the wrong view.
   */
  public ItemAccountSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAccountIcon, @NonNull TextView tvAccountName,
      @NonNull TextView tvBalance, @NonNull TextView tvExpense, @NonNull TextView tvIncome,
      @NonNull TextView tvTransferIn, @NonNull TextView tvTransferOut) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.tvTransferIn = tvTransferIn;
    this.tvTransferOut = tvTransferOut;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemAccountSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and addView attaches the card when asked. With a null
   * parent and attachToParent true, addView throws NullPointerException.
   */
  public static ItemAccountSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow this order: iv_account_icon, tv_account_name, tv_balance, tv_expense,
   * tv_income, tv_transfer_in, tv_transfer_out. If both income and transfer out are absent,
   * tv_income is reported because it comes first.
   */
  public static ItemAccountSummaryBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      TextView tvExpense = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in;
      TextView tvTransferIn = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTransferIn == null) {
        break missingId;
      }

      id = R.id.tv_transfer_out;
      TextView tvTransferOut = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTransferOut == null) {
        break missingId;
      }

      // The card cast follows all seven lookups, so a root of another type surfaces as
      // ClassCastException only when every child is found.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new ItemAccountSummaryBinding(rootCard, ivAccountIcon, tvAccountName, tvBalance,
          tvExpense, tvIncome, tvTransferIn, tvTransferOut);
    }
    // The id in the message is that of the first child lookup that returned null, resolved to
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
