/*
 * Inflates the item_recurring_transaction card and verifies that these views all exist: its
 * delete, edit and pause/resume buttons, its category icon, and its text views for amount,
 * category, frequency, next date, status and title. inflate passes the new root to bind, which
 * looks the ten ids up in a fixed order and raises a NullPointerException naming the first one it
 * cannot find. The binding returned holds no view references.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemRecurringTransactionBinding {
  @NonNull
  public static ItemRecurringTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_recurring_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringTransactionBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each failing branch sets id itself before breaking, which Java needs so that id is
    // definitely assigned at the message below.
    missingId: {
      // The Button casts also accept subclasses, so a MaterialButton under these ids passes, while
      // a plain View would throw ClassCastException.
      Button btnDelete = (Button) ViewFinder.findChildViewById(R.id.btn_delete, rootView);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }

      Button btnEdit = (Button) ViewFinder.findChildViewById(R.id.btn_edit, rootView);
      if (btnEdit == null) {
        id = R.id.btn_edit;
        break missingId;
      }

      Button btnPauseResume = (Button) ViewFinder.findChildViewById(R.id.btn_pause_resume, rootView);
      if (btnPauseResume == null) {
        id = R.id.btn_pause_resume;
        break missingId;
      }

      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_category_icon, rootView);
      if (ivCategoryIcon == null) {
        id = R.id.iv_category_icon;
        break missingId;
      }

      TextView tvAmount = (TextView) ViewFinder.findChildViewById(R.id.tv_amount, rootView);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView tvCategory = (TextView) ViewFinder.findChildViewById(R.id.tv_category, rootView);
      if (tvCategory == null) {
        id = R.id.tv_category;
        break missingId;
      }

      TextView tvFrequency = (TextView) ViewFinder.findChildViewById(R.id.tv_frequency, rootView);
      if (tvFrequency == null) {
        id = R.id.tv_frequency;
        break missingId;
      }

      // The order decides the message: with tv_next_date and tv_title both missing, the checks
      // stop here and name tv_next_date.
      TextView tvNextDate = (TextView) ViewFinder.findChildViewById(R.id.tv_next_date, rootView);
      if (tvNextDate == null) {
        id = R.id.tv_next_date;
        break missingId;
      }

      TextView tvStatus = (TextView) ViewFinder.findChildViewById(R.id.tv_status, rootView);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;
      return new ItemRecurringTransactionBinding();
    }
    // getResourceName yields the full name, such as package:id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
