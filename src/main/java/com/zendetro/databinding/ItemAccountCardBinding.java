/*
 * Connects a single account card item layout, rooted in a MaterialCardView, to typed references
 * for its menu button, icon holder, icon, balance and name. inflate builds the view tree and hands
 * it to bind. bind requires six children but keeps five, because the balance label is only checked
 * for presence. The resulting holder exposes final fields and getRoot, which returns the card.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

public final class ItemAccountCardBinding {
  public final MaterialCardView rootView;

  public final ImageButton btnMore;

  /**
   * The icon holder is the androidx CardView type, so a MaterialCardView placed at that id also
   * passes the cast, because it extends CardView.
   */
  public final CardView iconContainer;

  public final ImageView ivAccountIcon;

  public final TextView tvAccountBalance;

  public final TextView tvAccountName;

  public ItemAccountCardBinding(MaterialCardView rootView,
      ImageButton btnMore, CardView iconContainer,
      ImageView ivAccountIcon, TextView tvAccountBalance,
      TextView tvAccountName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.iconContainer = iconContainer;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
  }

    public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemAccountCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView attaches the card when
   * asked. With a null parent and attachToParent true, addView throws NullPointerException.
   */
  public static ItemAccountCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: btn_more, icon_container, iv_account_icon, tv_account_balance,
   * tv_account_name, tv_balance_label. If the name and the label are both missing, the name is
   * reported.
   */
  public static ItemAccountCardBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageButton btnMore = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CardView iconContainer = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccountName == null) {
        break missingId;
      }

      // The balance label is required for bind to succeed but is not stored, so a layout without
      // it throws even though no field needs it.
      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      // The card cast comes after all six lookups. A root of another type therefore fails with
      // ClassCastException only once every child is present.
      return new ItemAccountCardBinding((MaterialCardView) rootView, btnMore, iconContainer,
          ivAccountIcon, tvAccountBalance, tvAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
