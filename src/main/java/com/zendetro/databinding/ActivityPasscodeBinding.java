/*
 * Gives typed access to the passcode screen's views: ten digit keys, backspace and biometric keys,
 * four PIN dots in a container, title, subtitle and error text, and a cancel button. Both inflate
 * overloads end in bind, which can also take a root inflated elsewhere. bind checks each required
 * child ID in a fixed order, breaking out at the first null lookup to throw a NullPointerException
 * that names that ID. When every check passes, it casts the root to ConstraintLayout and passes
 * twenty-one views to the constructor, so a built instance never holds a null field.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

public final class ActivityPasscodeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * The digit keys are TextViews indexed by name only; code that maps a digit to its key must pick
   * the field itself, for example key7 for 7, since the class offers no array.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * Backspace and biometric are ImageViews, unlike the digit keys, so code that handles every key
   * together cannot treat them as TextViews.
   */
  @NonNull
  public final ImageView keyBackspace;

  @NonNull
  public final ImageView keyBiometric;

  /**
   * Four dots, each a plain View; bind demands all four, so showing a longer PIN needs both a new
   * layout and new fields here.
   */
  @NonNull
  public final View pinDot1;

  @NonNull
  public final View pinDot2;

  @NonNull
  public final View pinDot3;

  @NonNull
  public final View pinDot4;

  /**
   * Held alongside the individual dots so callers can act on the whole row at once, while the dots
   * remain reachable one by one.
   */
  @NonNull
  public final LinearLayout pinDotsContainer;

  /**
   * Required like every other field: bind throws if the layout omits it, even if the error text is
   * never shown.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ActivityPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7,
      @NonNull TextView key8, @NonNull TextView key9, @NonNull ImageView keyBackspace,
      @NonNull ImageView keyBiometric, @NonNull View pinDot1, @NonNull View pinDot2,
      @NonNull View pinDot3, @NonNull View pinDot4, @NonNull LinearLayout pinDotsContainer,
      @NonNull TextView tvError, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    // Assignments copy references only; the binding shares the views with the inflated tree and
    // does not own or detach them.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackspace = keyBackspace;
    this.keyBiometric = keyBiometric;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDotsContainer = pinDotsContainer;
    this.tvError = tvError;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to the screen, and the root has no
    // parent-derived layout params until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Every break below exits this labeled block past the return, so the throw runs with id still
    // set to the lookup that failed.
    missingId: {
      // Checks run in this order, so the first missing view in this sequence is the one reported;
      // a layout lacking both tv_error and key_3 is reported as key_3.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewFinder.findChildViewById(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.key_0;
      TextView key0 = ViewFinder.findChildViewById(id, rootView);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewFinder.findChildViewById(id, rootView);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewFinder.findChildViewById(id, rootView);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewFinder.findChildViewById(id, rootView);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewFinder.findChildViewById(id, rootView);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewFinder.findChildViewById(id, rootView);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewFinder.findChildViewById(id, rootView);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewFinder.findChildViewById(id, rootView);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewFinder.findChildViewById(id, rootView);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewFinder.findChildViewById(id, rootView);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_backspace;
      ImageView keyBackspace = ViewFinder.findChildViewById(id, rootView);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.key_biometric;
      ImageView keyBiometric = ViewFinder.findChildViewById(id, rootView);
      if (keyBiometric == null) {
        break missingId;
      }

      id = R.id.keypad;
      GridLayout keypad = ViewFinder.findChildViewById(id, rootView);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.pin_dot_1;
      View pinDot1 = ViewFinder.findChildViewById(id, rootView);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.pin_dot_2;
      View pinDot2 = ViewFinder.findChildViewById(id, rootView);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.pin_dot_3;
      View pinDot3 = ViewFinder.findChildViewById(id, rootView);
      if (pinDot3 == null) {
        break missingId;
      }

      id = R.id.pin_dot_4;
      View pinDot4 = ViewFinder.findChildViewById(id, rootView);
      if (pinDot4 == null) {
        break missingId;
      }

      id = R.id.pin_dots_container;
      LinearLayout pinDotsContainer = ViewFinder.findChildViewById(id, rootView);
      if (pinDotsContainer == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewFinder.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The twenty-one arguments must follow the constructor's parameter order; swapping two
      // TextViews such as key1 and key2 compiles but wires the wrong keys. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, btnCancel, key0, key1, key2,
          key3, key4, key5, key6, key7, key8, key9, keyBackspace, keyBiometric, pinDot1, pinDot2,
          pinDot3, pinDot4, pinDotsContainer, tvError, tvSubtitle, tvTitle);
    }
    // Builds the message from the resource name of the failing ID, so it names the view as the
    // layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
