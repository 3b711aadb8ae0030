/*
 * Binds the history-filter bottom sheet and exposes eight buttons: btnApplyFilter, plus buttons
 * named for all, expense, income, transfer, daily, weekly and monthly. inflate builds the layout
 * and bind resolves each button ID in alphabetical order, throwing with the resource name of the
 * first one absent. It then casts the root to LinearLayout and passes everything to the
 * constructor.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

public final class BottomSheetHistoryFilterBinding {
  public final LinearLayout rootView;

  /**
   * Returns the same LinearLayout that bind cast and passed to the constructor.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
  public final MaterialButton btnAll;
  public final MaterialButton btnApplyFilter;
  public final MaterialButton btnDaily;
  public final MaterialButton btnExpense;
  public final MaterialButton btnIncome;
  public final MaterialButton btnMonthly;
  public final MaterialButton btnTransfer;
  public final MaterialButton btnWeekly;

  /**
   * Every argument after rootView is a MaterialButton, so the compiler cannot catch two buttons
   * passed in the wrong order. The order must match this parameter list in bind's call.
   */
  public BottomSheetHistoryFilterBinding(LinearLayout rootView, MaterialButton btnAll, MaterialButton btnApplyFilter, MaterialButton btnDaily, MaterialButton btnExpense, MaterialButton btnIncome, MaterialButton btnMonthly, MaterialButton btnTransfer, MaterialButton btnWeekly) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnApplyFilter = btnApplyFilter;
    this.btnDaily = btnDaily;
    this.btnExpense = btnExpense;
    this.btnIncome = btnIncome;
    this.btnMonthly = btnMonthly;
    this.btnTransfer = btnTransfer;
    this.btnWeekly = btnWeekly;
  }

  public static BottomSheetHistoryFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetHistoryFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id assignment comes before its lookup, so after a break id names the missing view. For
   * example, if btn_daily is absent, btn_all and btn_apply_filter were already found, btn_expense
   * onward are skipped, and the message names btn_daily.
   */
  public static BottomSheetHistoryFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_all;
      MaterialButton btnAll = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_all, rootView);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      MaterialButton btnApplyFilter = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_apply_filter, rootView);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      MaterialButton btnDaily = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_daily, rootView);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_expense;
      MaterialButton btnExpense = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_expense, rootView);
      if (btnExpense == null) {
        break missingId;
      }

      id = R.id.btn_income;
      MaterialButton btnIncome = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_income, rootView);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      MaterialButton btnMonthly = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_monthly, rootView);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_transfer, rootView);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      MaterialButton btnWeekly = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_weekly, rootView);
      if (btnWeekly == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Reached only when all eight buttons exist and the root cast has succeeded.
      return new BottomSheetHistoryFilterBinding(linearLayout, btnAll, btnApplyFilter, btnDaily, btnExpense, btnIncome, btnMonthly, btnTransfer, btnWeekly);
    }
    // The numeric ID becomes its full resource name for the message, which is thrown as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
