/*
 * Gives typed access to the settings screen's views: an app bar and toolbar, clickable rows for
 * currency, notifications, passcode, biometrics and PIN change, two dividers, and the passcode and
 * biometric switches. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind checks twelve child IDs in a fixed order and throws a NullPointerException
 * naming the first one whose lookup returns null. When all are present, it casts the root to
 * CoordinatorLayout and builds the instance, so every field is non-null.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.zendetro.R;

public final class ActivitySettingsBinding {
  @NonNull
  public final CoordinatorLayout rootView;
  /**
   * Returns the root that bind cast to CoordinatorLayout.
   */
  public CoordinatorLayout getRoot() { return rootView; }

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each settings row is a LinearLayout container, so a click handler can go on the whole row
   * rather than on its label.
   */
  @NonNull
  public final LinearLayout biometricSettingsItem;

  @NonNull
  public final LinearLayout changePinItem;

  @NonNull
  public final LinearLayout currencySettingsItem;

  /**
   * The one TextView held here, so it is the only row text this binding exposes for updating, such
   * as the chosen currency.
   */
  @NonNull
  public final TextView currencySubtitle;

  /**
   * The dividers are separate views from the rows they sit beside, so hiding a row does not hide
   * its divider; each must be set on its own.
   */
  @NonNull
  public final View dividerBiometric;

  @NonNull
  public final View dividerChangePin;

  @NonNull
  public final LinearLayout notificationSettingsItem;

  @NonNull
  public final LinearLayout passcodeSettingsItem;

  /**
   * The switches are separate from their rows, so a tap on the row and a toggle of the switch
   * reach different views.
   */
  @NonNull
  public final MaterialSwitch switchBiometric;

  @NonNull
  public final MaterialSwitch switchPasscode;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout biometricSettingsItem,
      @NonNull LinearLayout changePinItem, @NonNull LinearLayout currencySettingsItem,
      @NonNull TextView currencySubtitle, @NonNull View dividerBiometric,
      @NonNull View dividerChangePin, @NonNull LinearLayout notificationSettingsItem,
      @NonNull LinearLayout passcodeSettingsItem, @NonNull MaterialSwitch switchBiometric,
      @NonNull MaterialSwitch switchPasscode, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.biometricSettingsItem = biometricSettingsItem;
    this.changePinItem = changePinItem;
    this.currencySettingsItem = currencySettingsItem;
    this.currencySubtitle = currencySubtitle;
    this.dividerBiometric = dividerBiometric;
    this.dividerChangePin = dividerChangePin;
    this.notificationSettingsItem = notificationSettingsItem;
    this.passcodeSettingsItem = passcodeSettingsItem;
    this.switchBiometric = switchBiometric;
    this.switchPasscode = switchPasscode;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to the screen, usually
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block past the return, so the throw below runs with id set to the
    // failed lookup.
    missingId: {
      // This is R.id.app_bar_layout, a different ID from the R.id.appBarLayout used by the
      // notifications binding; the settings layout must use this exact spelling.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.biometric_settings_item;
      LinearLayout biometricSettingsItem = ViewFinder.findChildViewById(id, rootView);
      if (biometricSettingsItem == null) {
        break missingId;
      }

      id = R.id.change_pin_item;
      LinearLayout changePinItem = ViewFinder.findChildViewById(id, rootView);
      if (changePinItem == null) {
        break missingId;
      }

      id = R.id.currency_settings_item;
      LinearLayout currencySettingsItem = ViewFinder.findChildViewById(id, rootView);
      if (currencySettingsItem == null) {
        break missingId;
      }

      id = R.id.currency_subtitle;
      TextView currencySubtitle = ViewFinder.findChildViewById(id, rootView);
      if (currencySubtitle == null) {
        break missingId;
      }

      id = R.id.divider_biometric;
      View dividerBiometric = ViewFinder.findChildViewById(id, rootView);
      if (dividerBiometric == null) {
        break missingId;
      }

      id = R.id.divider_change_pin;
      View dividerChangePin = ViewFinder.findChildViewById(id, rootView);
      if (dividerChangePin == null) {
        break missingId;
      }

      id = R.id.notification_settings_item;
      LinearLayout notificationSettingsItem = ViewFinder.findChildViewById(id, rootView);
      if (notificationSettingsItem == null) {
        break missingId;
      }

      id = R.id.passcode_settings_item;
      LinearLayout passcodeSettingsItem = ViewFinder.findChildViewById(id, rootView);
      if (passcodeSettingsItem == null) {
        break missingId;
      }

      id = R.id.switch_biometric;
      MaterialSwitch switchBiometric = ViewFinder.findChildViewById(id, rootView);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.switch_passcode;
      MaterialSwitch switchPasscode = ViewFinder.findChildViewById(id, rootView);
      if (switchPasscode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The thirteen arguments must follow the constructor's parameter order; the two switches
      // share a type, so swapping them compiles but wires the wrong switch. A
      // non-CoordinatorLayout root throws ClassCastException here.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          biometricSettingsItem, changePinItem, currencySettingsItem, currencySubtitle,
          dividerBiometric, dividerChangePin, notificationSettingsItem, passcodeSettingsItem,
          switchBiometric, switchPasscode, toolbar);
    }
    // Converts the failing ID to its resource name for the message, e.g. a layout without
    // switch_passcode is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
