/*
 * Inflates the item_icon_picker layout and confirms it holds the iv_icon and iv_selected image
 * views before returning a binding with no fields; a missing id ends in a NullPointerException
 * that names it.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemIconPickerBinding {
  @NonNull
  public static ItemIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true a null parent fails at
    // addView.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconPickerBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      // iv_icon is checked first, so when both image views are missing the message names iv_icon.
      // A non-ImageView under either id fails the cast with ClassCastException.
      ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_icon, rootView);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      ImageView ivSelected = (ImageView) ViewFinder.findChildViewById(R.id.iv_selected, rootView);
      if (ivSelected == null) {
        id = R.id.iv_selected;
        break missingId;
      }

      FrameLayout layout = (FrameLayout) rootView;
      return new ItemIconPickerBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
