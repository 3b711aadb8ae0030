/*
 * Inflates the item_selection layout and checks that it contains the tv_item_text view. It returns
 * a binding with no fields, or throws a NullPointerException that names the missing id.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemSelectionBinding {
  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits the parent to supplying layout params; attachToParent true needs a
    // non-null parent.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Uses the same labelled-block pattern as the larger bindings even for one view: the failing
    // branch sets id and breaks to the shared message code below.
    missingId: {
      TextView tvItemText = (TextView) ViewFinder.findChildViewById(R.id.tv_item_text, rootView);
      if (tvItemText == null) {
        id = R.id.tv_item_text;
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;
      return new ItemSelectionBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
