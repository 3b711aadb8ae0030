/*
 * Inflates the item_transaction_skeleton layout and checks that its four views skeleton_account,
 * skeleton_amount, skeleton_category and skeleton_icon are present. It returns a binding with no
 * fields, or throws a NullPointerException naming the first missing id.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemTransactionSkeletonBinding {
  @NonNull
  public static ItemTransactionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a null parent with attachToParent true fails at
    // addView.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_transaction_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionSkeletonBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      // These lookups keep the plain View type with no cast, so only presence is checked and any
      // widget under these ids passes.
      View skeletonAccount = ViewFinder.findChildViewById(R.id.skeleton_account, rootView);
      if (skeletonAccount == null) {
        id = R.id.skeleton_account;
        break missingId;
      }

      View skeletonAmount = ViewFinder.findChildViewById(R.id.skeleton_amount, rootView);
      if (skeletonAmount == null) {
        id = R.id.skeleton_amount;
        break missingId;
      }

      // Checks stop at the first gap: with skeleton_category and skeleton_icon both missing, the
      // message names skeleton_category.
      View skeletonCategory = ViewFinder.findChildViewById(R.id.skeleton_category, rootView);
      if (skeletonCategory == null) {
        id = R.id.skeleton_category;
        break missingId;
      }

      View skeletonIcon = ViewFinder.findChildViewById(R.id.skeleton_icon, rootView);
      if (skeletonIcon == null) {
        id = R.id.skeleton_icon;
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ItemTransactionSkeletonBinding();
    }
    // id holds the id of the failing lookup here, since each break sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
