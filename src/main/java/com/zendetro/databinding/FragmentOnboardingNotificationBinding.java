/*
 * Connects the notification onboarding layout to typed view references. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id and either builds the holder or throws. The holder keeps the
 * root, the enable button, the disabled-state card and the switch. The reminder icon and title
 * must exist for bind to succeed, but no field keeps them. Fields are final, so a binding cannot
 * be re-pointed after construction.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.zendetro.R;

public final class FragmentOnboardingNotificationBinding {
  public final ConstraintLayout rootView;

  public final TextView btnEnableNotification;

  public final MaterialCardView cardNotificationDisabled;

  public final MaterialSwitch switchNotification;

  public FragmentOnboardingNotificationBinding(ConstraintLayout rootView,
      TextView btnEnableNotification, MaterialCardView cardNotificationDisabled,
      MaterialSwitch switchNotification) {
    this.rootView = rootView;
    this.btnEnableNotification = btnEnableNotification;
    this.cardNotificationDisabled = cardNotificationDisabled;
    this.switchNotification = switchNotification;
  }

    public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attach false, so the inflated root gets no layout params from a container
   * and is not attached anywhere.
   */
  public static FragmentOnboardingNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach false, so the parent only supplies layout params and
   * attaching is done separately by addView. If attachToParent is true and parent is null, addView
   * throws NullPointerException.
   */
  public static FragmentOnboardingNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in this order: btnEnableNotification, cardNotificationDisabled,
   * ivReminderIcon, switchNotification, tvTitle. If both the card and the title are missing, the
   * exception names the card.
   */
  public static FragmentOnboardingNotificationBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnEnableNotification;
      TextView btnEnableNotification = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (btnEnableNotification == null) {
        break missingId;
      }

      id = R.id.cardNotificationDisabled;
      MaterialCardView cardNotificationDisabled = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cardNotificationDisabled == null) {
        break missingId;
      }

      // The icon is required for bind to succeed even though the binding stores no field for it,
      // so removing it from the layout makes bind throw.
      id = R.id.ivReminderIcon;
      ImageView ivReminderIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivReminderIcon == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      MaterialSwitch switchNotification = (MaterialSwitch) ViewFinder.findChildViewById(id, rootView);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException instead of the missing-view error.
      return new FragmentOnboardingNotificationBinding((ConstraintLayout) rootView,
          btnEnableNotification, cardNotificationDisabled, switchNotification);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If that id
    // has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
