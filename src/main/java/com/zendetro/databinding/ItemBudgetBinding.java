/*
 * Connects the budget item card layout to typed references for its menu button, icon background,
 * category icon, progress bar and four text views. inflate builds the view tree and hands it to
 * bind. bind requires eight children and a MaterialCardView root, and keeps every one. The fields
 * are @NonNull and final, and getRoot returns the card.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;

public final class ItemBudgetBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * iconBackground is typed as plain View, so any view class placed at that id satisfies the
   * binding.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * progressBudget is a Material LinearProgressIndicator. This class sets no progress values, so
   * callers decide its range and current value.
   */
  @NonNull
  public final LinearProgressIndicator progressBudget;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvSpent;

  /**
   * The last four parameters are all TextView, in the order category, limit, remaining, spent.
   * Swapping two of them compiles and puts values in the wrong views.
   */
  public ItemBudgetBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnMenu,
      @NonNull View iconBackground, @NonNull ImageView ivCategoryIcon,
      @NonNull LinearProgressIndicator progressBudget, @NonNull TextView tvCategory,
      @NonNull TextView tvLimit, @NonNull TextView tvRemaining, @NonNull TextView tvSpent) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.iconBackground = iconBackground;
    this.ivCategoryIcon = ivCategoryIcon;
    this.progressBudget = progressBudget;
    this.tvCategory = tvCategory;
    this.tvLimit = tvLimit;
    this.tvRemaining = tvRemaining;
    this.tvSpent = tvSpent;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemBudgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView attaches the card when
   * asked. A null parent with attachToParent true throws NullPointerException.
   */
  public static ItemBudgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in this order: btn_menu, icon_background, iv_category_icon, progress_budget,
   * tv_category, tv_limit, tv_remaining, tv_spent. If tv_limit and tv_spent are both missing, the
   * exception names tv_limit.
   */
  public static ItemBudgetBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_menu;
      ImageButton btnMenu = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.icon_background;
      // No cast is applied, so this lookup can fail only by returning null, never by
      // ClassCastException.
      View iconBackground = ViewFinder.findChildViewById(id, rootView);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.progress_budget;
      // The cast throws ClassCastException if the view at progress_budget is another widget type,
      // before any later lookup runs.
      LinearProgressIndicator progressBudget = (LinearProgressIndicator) ViewFinder.findChildViewById(id, rootView);
      if (progressBudget == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_spent;
      TextView tvSpent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSpent == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only after every child check
      // passes.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new ItemBudgetBinding(rootCard, btnMenu, iconBackground, ivCategoryIcon,
          progressBudget, tvCategory, tvLimit, tvRemaining, tvSpent);
    }
    // The message names the first missing child, resolved from its numeric id to package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
