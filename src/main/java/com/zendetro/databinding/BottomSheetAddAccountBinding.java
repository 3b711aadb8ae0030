/*
 * Binds the add-account bottom sheet. inflate builds the layout and passes its root to bind, which
 * looks up every required child by ID in a fixed order. It then either builds a binding or throws,
 * naming the first ID it could not find. The binding holds the two buttons, the name and amount
 * inputs, eight color swatches, six icon tiles and the title. Several container, scroll, handle,
 * label and note views are checked for presence but not kept, so their absence still makes binding
 * fail. All fields are final and are set only by the constructor.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

public final class BottomSheetAddAccountBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout with another root
   * type fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Bound to btn_cancel. Field names here differ from the layout IDs: saveButton is btn_save,
   * nameInput is et_name and titleView is tv_title.
   */
  public final MaterialButton cancelButton;

  public final MaterialButton saveButton;

  /**
   * The eight color swatch frames, colorBlue through colorTeal, are each bound to the color_ ID
   * with the same suffix.
   */
  public final FrameLayout colorBlue;

  public final FrameLayout colorGray;

  public final FrameLayout colorGreen;

  public final FrameLayout colorOrange;

  public final FrameLayout colorPink;

  public final FrameLayout colorPurple;

  public final FrameLayout colorRed;

  public final FrameLayout colorTeal;

  /**
   * Bound to et_initial_amount. It holds only the view, and nothing in this class reads or parses
   * its text.
   */
  public final EditText initialAmountInput;

  public final EditText nameInput;

  /**
   * The six icon tile frames, iconBank through iconVisa, are each bound to the icon_ ID with the
   * same suffix.
   */
  public final FrameLayout iconBank;

  public final FrameLayout iconCard;

  public final FrameLayout iconCash;

  public final FrameLayout iconCoin;

  public final FrameLayout iconSavings;

  public final FrameLayout iconVisa;

  public final TextView titleView;

  /**
   * Stores references only and does no null or type checks. Fourteen parameters share the
   * FrameLayout type, so swapping two of them in bind's call would still compile and silently mix
   * up swatches or icons.
   */
  public BottomSheetAddAccountBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, MaterialButton saveButton,
      FrameLayout colorBlue, FrameLayout colorGray,
      FrameLayout colorGreen, FrameLayout colorOrange,
      FrameLayout colorPink, FrameLayout colorPurple,
      FrameLayout colorRed, FrameLayout colorTeal,
      EditText initialAmountInput, EditText nameInput,
      FrameLayout iconBank, FrameLayout iconCard, FrameLayout iconCash,
      FrameLayout iconCoin, FrameLayout iconSavings,
      FrameLayout iconVisa, TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.colorBlue = colorBlue;
    this.colorGray = colorGray;
    this.colorGreen = colorGreen;
    this.colorOrange = colorOrange;
    this.colorPink = colorPink;
    this.colorPurple = colorPurple;
    this.colorRed = colorRed;
    this.colorTeal = colorTeal;
    this.initialAmountInput = initialAmountInput;
    this.nameInput = nameInput;
    this.iconBank = iconBank;
    this.iconCard = iconCard;
    this.iconCash = iconCash;
    this.iconCoin = iconCoin;
    this.iconSavings = iconSavings;
    this.iconVisa = iconVisa;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAddAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAddAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. Attaching happens
    // next, and a null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in id before its lookup, so a break leaves id naming the view that was
   * missing. For example, if color_blue is present but color_container is absent, id holds
   * R.id.color_container when the block exits, and that name goes into the exception.
   */
  public static BottomSheetAddAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_cancel, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_save, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.color_blue;
      FrameLayout colorBlue = (FrameLayout) ViewFinder.findChildViewById(R.id.color_blue, rootView);
      if (colorBlue == null) {
        break missingId;
      }

      // Checked for presence only. No field keeps it, but its absence still aborts binding, as it
      // does for color_scroll, icon_container and icon_scroll.
      id = R.id.color_container;
      LinearLayout colorContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.color_container, rootView);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.color_gray;
      FrameLayout colorGray = (FrameLayout) ViewFinder.findChildViewById(R.id.color_gray, rootView);
      if (colorGray == null) {
        break missingId;
      }

      id = R.id.color_green;
      FrameLayout colorGreen = (FrameLayout) ViewFinder.findChildViewById(R.id.color_green, rootView);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.color_orange;
      FrameLayout colorOrange = (FrameLayout) ViewFinder.findChildViewById(R.id.color_orange, rootView);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.color_pink;
      FrameLayout colorPink = (FrameLayout) ViewFinder.findChildViewById(R.id.color_pink, rootView);
      if (colorPink == null) {
        break missingId;
      }

      id = R.id.color_purple;
      FrameLayout colorPurple = (FrameLayout) ViewFinder.findChildViewById(R.id.color_purple, rootView);
      if (colorPurple == null) {
        break missingId;
      }

      id = R.id.color_red;
      FrameLayout colorRed = (FrameLayout) ViewFinder.findChildViewById(R.id.color_red, rootView);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.color_scroll;
      HorizontalScrollView colorScroll = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.color_scroll, rootView);
      if (colorScroll == null) {
        break missingId;
      }

      id = R.id.color_teal;
      FrameLayout colorTeal = (FrameLayout) ViewFinder.findChildViewById(R.id.color_teal, rootView);
      if (colorTeal == null) {
        break missingId;
      }

      id = R.id.et_initial_amount;
      EditText initialAmountInput = (EditText) ViewFinder.findChildViewById(R.id.et_initial_amount, rootView);
      if (initialAmountInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = (EditText) ViewFinder.findChildViewById(R.id.et_name, rootView);
      if (nameInput == null) {
        break missingId;
      }

      // Fetched as a plain View with no cast, so any view class with this ID passes. Like the
      // containers, it is required but not stored.
      id = R.id.handle;
      View handle = ViewFinder.findChildViewById(R.id.handle, rootView);
      if (handle == null) {
        break missingId;
      }

      id = R.id.icon_bank;
      FrameLayout iconBank = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_bank, rootView);
      if (iconBank == null) {
        break missingId;
      }

      id = R.id.icon_card;
      FrameLayout iconCard = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_card, rootView);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icon_cash;
      FrameLayout iconCash = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_cash, rootView);
      if (iconCash == null) {
        break missingId;
      }

      id = R.id.icon_coin;
      FrameLayout iconCoin = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_coin, rootView);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.icon_container, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_savings;
      FrameLayout iconSavings = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_savings, rootView);
      if (iconSavings == null) {
        break missingId;
      }

      id = R.id.icon_scroll;
      HorizontalScrollView iconScroll = (HorizontalScrollView) ViewFinder.findChildViewById(R.id.icon_scroll, rootView);
      if (iconScroll == null) {
        break missingId;
      }

      id = R.id.icon_visa;
      FrameLayout iconVisa = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_visa, rootView);
      if (iconVisa == null) {
        break missingId;
      }

      // tv_color_label through tv_note are presence checks only; tv_title below is the one text
      // view this binding keeps.
      id = R.id.tv_color_label;
      TextView tvColorLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_color_label, rootView);
      if (tvColorLabel == null) {
        break missingId;
      }

      id = R.id.tv_icon_label;
      TextView tvIconLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_icon_label, rootView);
      if (tvIconLabel == null) {
        break missingId;
      }

      id = R.id.tv_initial_amount_label;
      TextView tvInitialAmountLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_initial_amount_label, rootView);
      if (tvInitialAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_name_label, rootView);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewFinder.findChildViewById(R.id.tv_note, rootView);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a missing child is
      // reported before a wrong root type. A view with the right ID but the wrong class throws
      // ClassCastException at its own cast instead of the missing-view error.
      return new BottomSheetAddAccountBinding((ConstraintLayout) rootView, cancelButton, saveButton,
          colorBlue, colorGray, colorGreen, colorOrange, colorPink, colorPurple, colorRed,
          colorTeal, initialAmountInput, nameInput, iconBank, iconCard, iconCash, iconCoin,
          iconSavings, iconVisa, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, which is
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
