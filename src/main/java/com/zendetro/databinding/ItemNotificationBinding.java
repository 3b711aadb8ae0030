/*
 * Inflates the item_notification card and confirms that ten child views are present: the action
 * button row with accept and reject buttons, a category chip, an icon background and icon, and
 * text views for date and time, message, status badge and title. inflate hands the root to bind,
 * which searches the ids in a fixed order and throws a NullPointerException naming the first
 * missing one. The binding it returns has no fields, so callers get no view references from it.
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
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemNotificationBinding {
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Checks run from actionButtons to tvTitle and stop at the first gap. Each break sets id on
    // its own branch, so if btnReject and tvTitle are both missing the message names btnReject.
    missingId: {
      LinearLayout actionButtons = (LinearLayout) ViewFinder.findChildViewById(R.id.actionButtons, rootView);
      if (actionButtons == null) {
        id = R.id.actionButtons;
        break missingId;
      }

      MaterialButton btnAccept = (MaterialButton) ViewFinder.findChildViewById(R.id.btnAccept, rootView);
      if (btnAccept == null) {
        id = R.id.btnAccept;
        break missingId;
      }

      MaterialButton btnReject = (MaterialButton) ViewFinder.findChildViewById(R.id.btnReject, rootView);
      if (btnReject == null) {
        id = R.id.btnReject;
        break missingId;
      }

      Chip chipCategory = (Chip) ViewFinder.findChildViewById(R.id.chipCategory, rootView);
      if (chipCategory == null) {
        id = R.id.chipCategory;
        break missingId;
      }

      // iconBackground is taken as a plain View without a cast, so any widget type under that id
      // passes; the other lookups throw ClassCastException on a type mismatch.
      View iconBackground = ViewFinder.findChildViewById(R.id.iconBackground, rootView);
      if (iconBackground == null) {
        id = R.id.iconBackground;
        break missingId;
      }

      ImageView ivNotificationIcon = (ImageView) ViewFinder.findChildViewById(R.id.ivNotificationIcon, rootView);
      if (ivNotificationIcon == null) {
        id = R.id.ivNotificationIcon;
        break missingId;
      }

      TextView tvDateTime = (TextView) ViewFinder.findChildViewById(R.id.tvDateTime, rootView);
      if (tvDateTime == null) {
        id = R.id.tvDateTime;
        break missingId;
      }

      TextView tvMessage = (TextView) ViewFinder.findChildViewById(R.id.tvMessage, rootView);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }

      TextView tvStatusBadge = (TextView) ViewFinder.findChildViewById(R.id.tvStatusBadge, rootView);
      if (tvStatusBadge == null) {
        id = R.id.tvStatusBadge;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;
      return new ItemNotificationBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
