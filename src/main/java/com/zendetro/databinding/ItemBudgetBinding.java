package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;

public final class ItemBudgetBinding {
  public static ItemBudgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBudgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBudgetBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_menu;
      ImageButton btnMenu = (ImageButton) ViewFinder.findChild(id, rootView);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.icon_background;
      View iconBackground = ViewFinder.findChild(id, rootView);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.progress_budget;
      LinearProgressIndicator progressBudget = (LinearProgressIndicator) ViewFinder.findChild(id, rootView);
      if (progressBudget == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewFinder.findChild(id, rootView);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) ViewFinder.findChild(id, rootView);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = (TextView) ViewFinder.findChild(id, rootView);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_spent;
      TextView tvSpent = (TextView) ViewFinder.findChild(id, rootView);
      if (tvSpent == null) {
        break missingId;
      }

      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new ItemBudgetBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
