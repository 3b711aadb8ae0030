/*
 * Binds the add-budget bottom sheet. It exposes the cancel and save buttons, the category card
 * with its icon and name, the limit input and its layout, the month info and the title. inflate
 * produces the view tree, and bind checks each of the nine required IDs in order. It returns a
 * binding only when all nine are found and the root is a LinearLayout; otherwise it throws.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zendetro.R;

public final class BottomSheetAddBudgetBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardCategory;

  /**
   * etLimit and tilLimit are bound through separate IDs, et_limit and til_limit, so the edit field
   * and its TextInputLayout are reached independently.
   */
  @NonNull
  public final TextInputEditText etLimit;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TextInputLayout tilLimit;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMonthInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checks. The two MaterialButton and three TextView parameters share
   * types, so the argument order in bind's call must match this list.
   */
  public BottomSheetAddBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull MaterialCardView cardCategory, @NonNull TextInputEditText etLimit,
      @NonNull ImageView ivCategoryIcon, @NonNull TextInputLayout tilLimit,
      @NonNull TextView tvCategoryName, @NonNull TextView tvMonthInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cardCategory = cardCategory;
    this.etLimit = etLimit;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tilLimit = tilLimit;
    this.tvCategoryName = tvCategoryName;
    this.tvMonthInfo = tvMonthInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAddBudgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAddBudgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attaching is done manually, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_add_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the first absent view. For example,
   * with btn_cancel and btn_save present but card_category absent, the exception names
   * card_category and the later IDs are never checked.
   */
  public static BottomSheetAddBudgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_cancel, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_save, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_category;
      MaterialCardView cardCategory = (MaterialCardView) ViewFinder.findChildViewById(R.id.card_category, rootView);
      if (cardCategory == null) {
        break missingId;
      }

      id = R.id.et_limit;
      TextInputEditText etLimit = (TextInputEditText) ViewFinder.findChildViewById(R.id.et_limit, rootView);
      if (etLimit == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_category_icon, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.til_limit;
      TextInputLayout tilLimit = (TextInputLayout) ViewFinder.findChildViewById(R.id.til_limit, rootView);
      if (tilLimit == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewFinder.findChildViewById(R.id.tv_category_name, rootView);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_month_info;
      TextView tvMonthInfo = (TextView) ViewFinder.findChildViewById(R.id.tv_month_info, rootView);
      if (tvMonthInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Reached only after all nine lookups succeed, so a missing child is reported ahead of a
      // root that is not a LinearLayout.
      return new BottomSheetAddBudgetBinding(linearLayout, btnCancel, btnSave, cardCategory,
          etLimit, ivCategoryIcon, tilLimit, tvCategoryName, tvMonthInfo, tvTitle);
    }
    // Converts the recorded ID to its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
