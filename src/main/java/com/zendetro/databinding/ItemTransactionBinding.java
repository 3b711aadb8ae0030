/*
 * Holds typed references to the thirteen child views of the item_transaction layout, under a
 * LinearLayout root. They are an account row, a transfer row with from and to accounts and an
 * arrow, a category icon card, and text for account, amount and category. inflate builds the
 * layout and passes its root to bind, which looks each child up by id in a fixed order and throws
 * a NullPointerException naming the first missing id. When bind succeeds every field is filled, so
 * the account and transfer views always exist together in a binding it returns.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemTransactionBinding {
  /**
   * The root of the inflated item_transaction layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * accountContainer and transferContainer are both required, so bind fails if either is missing
   * and both are present in any binding it returns.
   */
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivFromAccountIcon;

  @NonNull
  public final ImageView ivToAccountIcon;

  @NonNull
  public final ImageView ivTransferArrow;

  @NonNull
  public final LinearLayout transferContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvToAccount;

  /**
   * Parameters must stay in the order bind passes them. The five ImageViews and five TextViews
   * share types, so swapping two of them would compile and silently bind the wrong view.
   */
  public ItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull MaterialCardView cardIcon,
      @NonNull ImageView ivAccountIcon, @NonNull ImageView ivCategory,
      @NonNull ImageView ivFromAccountIcon, @NonNull ImageView ivToAccountIcon,
      @NonNull ImageView ivTransferArrow, @NonNull LinearLayout transferContainer,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvCategory,
      @NonNull TextView tvFromAccount, @NonNull TextView tvToAccount) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.cardIcon = cardIcon;
    this.ivAccountIcon = ivAccountIcon;
    this.ivCategory = ivCategory;
    this.ivFromAccountIcon = ivFromAccountIcon;
    this.ivToAccountIcon = ivToAccountIcon;
    this.ivTransferArrow = ivTransferArrow;
    this.transferContainer = transferContainer;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvFromAccount = tvFromAccount;
    this.tvToAccount = tvToAccount;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is set before each of the thirteen lookups, so a break leaves it on the view that failed.
    // For example, if iv_category and tv_amount are both missing, account_container, card_icon and
    // iv_account_icon pass, the search stops at iv_category, and the message names it.
    missingId: {
      id = R.id.account_container;
      LinearLayout accountContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.card_icon;
      // card_icon must be a MaterialCardView; any other type under this id throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView cardIcon = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_from_account_icon;
      ImageView ivFromAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivFromAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_to_account_icon;
      ImageView ivToAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivToAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_transfer_arrow;
      ImageView ivTransferArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivTransferArrow == null) {
        break missingId;
      }

      id = R.id.transfer_container;
      LinearLayout transferContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (transferContainer == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvToAccount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemTransactionBinding((LinearLayout) rootView, accountContainer, cardIcon,
          ivAccountIcon, ivCategory, ivFromAccountIcon, ivToAccountIcon, ivTransferArrow,
          transferContainer, tvAccount, tvAmount, tvCategory, tvFromAccount, tvToAccount);
    }
    // getResourceName gives the full name, such as package:id/tv_to_account, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
