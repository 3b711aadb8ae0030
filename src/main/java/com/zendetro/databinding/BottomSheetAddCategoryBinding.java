/*
 * Binds the add-category bottom sheet. It exposes the cancel and save buttons, the expense and
 * income chips with their type group, the name input and its layout, an icon list and the title.
 * bind looks up all nine child IDs in order and throws on the first absent one, giving its
 * resource name. It then requires the root to be a LinearLayout before constructing the binding.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zendetro.R;

public final class BottomSheetAddCategoryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * chipExpense and chipIncome are bound individually as well as through their group
   * chipGroupType, so each chip is reachable directly.
   */
  @NonNull
  public final Chip chipExpense;

  @NonNull
  public final ChipGroup chipGroupType;

  @NonNull
  public final Chip chipIncome;

  @NonNull
  public final TextInputEditText etName;

  /**
   * List of icons; this binding only holds the RecyclerView and attaches no adapter.
   */
  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views only. The two Chip and two MaterialButton parameters share types, so swapping
   * them in bind's call would still compile.
   */
  public BottomSheetAddCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave, @NonNull Chip chipExpense,
      @NonNull ChipGroup chipGroupType, @NonNull Chip chipIncome, @NonNull TextInputEditText etName,
      @NonNull RecyclerView rvIcons, @NonNull TextInputLayout tilName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chipExpense = chipExpense;
    this.chipGroupType = chipGroupType;
    this.chipIncome = chipIncome;
    this.etName = etName;
    this.rvIcons = rvIcons;
    this.tilName = tilName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAddCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAddCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If chip_group_type is missing, id is R.id.chip_group_type at the break and chip_income and
   * later IDs are never looked up. The message then carries chip_group_type's resource name.
   */
  public static BottomSheetAddCategoryBinding bind(View rootView) {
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

      id = R.id.chip_expense;
      // A view with this ID but another class throws ClassCastException here rather than the
      // missing-view error.
      Chip chipExpense = (Chip) ViewFinder.findChildViewById(R.id.chip_expense, rootView);
      if (chipExpense == null) {
        break missingId;
      }

      id = R.id.chip_group_type;
      ChipGroup chipGroupType = (ChipGroup) ViewFinder.findChildViewById(R.id.chip_group_type, rootView);
      if (chipGroupType == null) {
        break missingId;
      }

      id = R.id.chip_income;
      Chip chipIncome = (Chip) ViewFinder.findChildViewById(R.id.chip_income, rootView);
      if (chipIncome == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = (TextInputEditText) ViewFinder.findChildViewById(R.id.et_name, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_icons, rootView);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = (TextInputLayout) ViewFinder.findChildViewById(R.id.til_name, rootView);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Reached only after every lookup and the root cast have succeeded.
      return new BottomSheetAddCategoryBinding(linearLayout, btnCancel, btnSave, chipExpense,
          chipGroupType, chipIncome, etName, rvIcons, tilName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
