/*
 * Checks that the category item layout has an icon and a name view and a MaterialCardView root,
 * then returns a holder with no fields. inflate builds the view tree and hands it to bind. bind
 * either returns or throws naming the first missing child.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

public final class ItemCategoryBinding {
  public static ItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params, and addView attaches the root when asked. With a null
   * parent, attachToParent true throws NullPointerException.
   */
  public static ItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_category_icon is checked before tv_category_name, so the icon is reported if both are
   * absent.
   */
  public static ItemCategoryBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root of the wrong type throws ClassCastException
      // only when both children exist.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // No views are stored in the result, and callers look them up from the inflated root.
      return new ItemCategoryBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
