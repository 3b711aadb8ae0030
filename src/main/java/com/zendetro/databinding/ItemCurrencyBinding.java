/*
 * Wraps the item_currency layout in an object with typed fields for its card root, its check icon
 * and the four text views for code, name, symbol and flag. inflate builds the layout from XML and
 * hands the root to bind, and bind can also be called on its own for a view that is already
 * inflated. bind searches for each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so it never returns a binding with a null child.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemCurrencyBinding {
  @NonNull
  public final MaterialCardView rootView;

  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvFlag;

  public ItemCurrencyBinding(@NonNull MaterialCardView rootView, MaterialCardView cardView,
      @NonNull ImageView ivCheck, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvCurrencySymbol,
      @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCheck = ivCheck;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvCurrencyName = tvCurrencyName;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvFlag = tvFlag;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. If
    // tvCurrencyName is absent, the ivCheck and tvCurrencyCode checks pass and the message names
    // tvCurrencyName.
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCurrencyCode;
      TextView tvCurrencyCode = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tvCurrencyName;
      TextView tvCurrencyName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFlag == null) {
        break missingId;
      }

      return new ItemCurrencyBinding((MaterialCardView) rootView, cardView, ivCheck, tvCurrencyCode,
          tvCurrencyName, tvCurrencySymbol, tvFlag);
    }
    // getResourceName gives the full name, such as package:id/tvFlag, so the message points at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
