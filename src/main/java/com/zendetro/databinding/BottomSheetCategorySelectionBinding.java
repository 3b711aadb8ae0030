/*
 * Binds the category-selection bottom sheet to its category list and header text. inflate builds
 * the layout and bind requires both child IDs, reporting the first absent one by resource name.
 * bind also requires a LinearLayout root before it returns the binding.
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

import com.zendetro.R;

public final class BottomSheetCategorySelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvHeader;

  public BottomSheetCategorySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCategorySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetCategorySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the ID being sought, so if rv_categories is absent the message names it and
   * tv_header is never checked. The root cast runs only after both children are found.
   */
  public static BottomSheetCategorySelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_categories;
      RecyclerView rvCategories = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_categories, rootView);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) ViewFinder.findChildViewById(R.id.tv_header, rootView);
      if (tvHeader == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new BottomSheetCategorySelectionBinding(linearLayout, rvCategories, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
