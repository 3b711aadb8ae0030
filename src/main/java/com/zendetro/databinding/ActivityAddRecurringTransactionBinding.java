/*
 * Binds the add-recurring-transaction layout, turning one inflated view tree into a set of typed,
 * final references held by a single object. Callers either inflate a fresh tree through one of the
 * inflate overloads or hand an existing root to bind, and both paths run the same ordered lookups.
 * Every listed child view is required: bind walks them in a fixed sequence, stops at the first id
 * not found under the root and throws with that id's resource name, so a binding is never
 * half-filled. The root itself must be a LinearLayout, and that is checked only after all children
 * are found.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zendetro.R;

/**
 * Each public field is final and set once in the constructor. The field types match the casts in
 * bind, so changing a view's type in the layout means changing the field, the constructor
 * parameter and the cast together.
 */
public final class ActivityAddRecurringTransactionBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot hands back this same
   * reference on every call.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * btn0 through btn9 are TextView references rather than Button, so only TextView methods are
   * reachable through them without a further cast.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final LinearLayout btnAccount;

  @NonNull
  public final TextView btnAdd;

  /**
   * The one ImageButton in this group; unlike the neighbouring TextView fields it has no setText,
   * so code that sets text on the other controls cannot treat it the same way.
   */
  @NonNull
  public final ImageButton btnBackspace;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnCategory;

  @NonNull
  public final TextView btnDecimal;

  @NonNull
  public final TextView btnDivide;

  @NonNull
  public final TextView btnEquals;

  @NonNull
  public final LinearLayout btnFrequency;

  @NonNull
  public final TextView btnMultiply;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnStartDate;

  @NonNull
  public final TextView btnSubtract;

  /**
   * The only EditText here, and so the only view in this binding declared as an editable text
   * field.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final MaterialSwitch switchNeverEnds;

  @NonNull
  public final TextView tabExpense;

  @NonNull
  public final LinearLayout tabExpenseContainer;

  @NonNull
  public final TextView tabIncome;

  @NonNull
  public final LinearLayout tabIncomeContainer;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrequencyLabel;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Many parameters share the type TextView, so the compiler cannot catch a swapped argument. The
   * order here must match the call in bind exactly, or fields end up pointing at the wrong views.
   */
  public ActivityAddRecurringTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btn0, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
      @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8,
      @NonNull TextView btn9, @NonNull LinearLayout btnAccount, @NonNull TextView btnAdd,
      @NonNull ImageButton btnBackspace, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnCategory, @NonNull TextView btnDecimal, @NonNull TextView btnDivide,
      @NonNull TextView btnEquals, @NonNull LinearLayout btnFrequency,
      @NonNull TextView btnMultiply, @NonNull TextView btnSave, @NonNull LinearLayout btnStartDate,
      @NonNull TextView btnSubtract, @NonNull EditText etTitle, @NonNull ImageView ivAccountIcon,
      @NonNull ImageView ivCategoryIcon, @NonNull MaterialSwitch switchNeverEnds,
      @NonNull TextView tabExpense, @NonNull LinearLayout tabExpenseContainer,
      @NonNull TextView tabIncome, @NonNull LinearLayout tabIncomeContainer,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvDate, @NonNull TextView tvEndDate,
      @NonNull TextView tvFrequencyLabel, @NonNull TextView tvOperator,
      @NonNull TextView tvStartDate, @NonNull TextView tvTime) {
    // The assignments copy references only and no view is checked or touched, so a caller using
    // this constructor directly must pass non-null views.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAccount = btnAccount;
    this.btnAdd = btnAdd;
    this.btnBackspace = btnBackspace;
    this.btnCancel = btnCancel;
    this.btnCategory = btnCategory;
    this.btnDecimal = btnDecimal;
    this.btnDivide = btnDivide;
    this.btnEquals = btnEquals;
    this.btnFrequency = btnFrequency;
    this.btnMultiply = btnMultiply;
    this.btnSave = btnSave;
    this.btnStartDate = btnStartDate;
    this.btnSubtract = btnSubtract;
    this.etTitle = etTitle;
    this.ivAccountIcon = ivAccountIcon;
    this.ivCategoryIcon = ivCategoryIcon;
    this.switchNeverEnds = switchNeverEnds;
    this.tabExpense = tabExpense;
    this.tabExpenseContainer = tabExpenseContainer;
    this.tabIncome = tabIncome;
    this.tabIncomeContainer = tabIncomeContainer;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAmount = tvAmount;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
    this.tvFrequencyLabel = tvFrequencyLabel;
    this.tvOperator = tvOperator;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecurringTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecurringTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, if given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_add_recurring_transaction, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which throws a NullPointerException if attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    // Inflation and lookup share one path: a freshly inflated tree goes through the same checks as
    // a root passed in from outside.
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecurringTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every exit from this block is either the return of a complete binding or a break after id
    // has been set. That is what lets the compiler accept id as assigned in the code following the
    // block.
    missingId: {
      // Lookups run in a fixed order and the first miss wins. If both btn_0 and tv_time were
      // absent, the exception would name btn_0 and tv_time would never be checked.
      TextView btn0 = (TextView) ViewFinder.findChildViewById(R.id.btn_0, rootView);
      if (btn0 == null) {
        id = R.id.btn_0;
        break missingId;
      }

      TextView btn1 = (TextView) ViewFinder.findChildViewById(R.id.btn_1, rootView);
      if (btn1 == null) {
        id = R.id.btn_1;
        break missingId;
      }

      TextView btn2 = (TextView) ViewFinder.findChildViewById(R.id.btn_2, rootView);
      if (btn2 == null) {
        id = R.id.btn_2;
        break missingId;
      }

      TextView btn3 = (TextView) ViewFinder.findChildViewById(R.id.btn_3, rootView);
      if (btn3 == null) {
        id = R.id.btn_3;
        break missingId;
      }

      TextView btn4 = (TextView) ViewFinder.findChildViewById(R.id.btn_4, rootView);
      if (btn4 == null) {
        id = R.id.btn_4;
        break missingId;
      }

      TextView btn5 = (TextView) ViewFinder.findChildViewById(R.id.btn_5, rootView);
      if (btn5 == null) {
        id = R.id.btn_5;
        break missingId;
      }

      TextView btn6 = (TextView) ViewFinder.findChildViewById(R.id.btn_6, rootView);
      if (btn6 == null) {
        id = R.id.btn_6;
        break missingId;
      }

      TextView btn7 = (TextView) ViewFinder.findChildViewById(R.id.btn_7, rootView);
      if (btn7 == null) {
        id = R.id.btn_7;
        break missingId;
      }

      TextView btn8 = (TextView) ViewFinder.findChildViewById(R.id.btn_8, rootView);
      if (btn8 == null) {
        id = R.id.btn_8;
        break missingId;
      }

      TextView btn9 = (TextView) ViewFinder.findChildViewById(R.id.btn_9, rootView);
      if (btn9 == null) {
        id = R.id.btn_9;
        break missingId;
      }

      // btnAccount is cast to LinearLayout, not a button class; if the view under this id were a
      // different type, the cast would throw ClassCastException instead of the missing-view
      // message.
      LinearLayout btnAccount = (LinearLayout) ViewFinder.findChildViewById(R.id.btn_account, rootView);
      if (btnAccount == null) {
        id = R.id.btn_account;
        break missingId;
      }

      TextView btnAdd = (TextView) ViewFinder.findChildViewById(R.id.btn_add, rootView);
      if (btnAdd == null) {
        id = R.id.btn_add;
        break missingId;
      }

      // A null check cannot catch a type mismatch: a view found under btn_backspace that is not an
      // ImageButton fails at this cast before the null test is reached.
      ImageButton btnBackspace = (ImageButton) ViewFinder.findChildViewById(R.id.btn_backspace, rootView);
      if (btnBackspace == null) {
        id = R.id.btn_backspace;
        break missingId;
      }

      TextView btnCancel = (TextView) ViewFinder.findChildViewById(R.id.btn_cancel, rootView);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }

      LinearLayout btnCategory = (LinearLayout) ViewFinder.findChildViewById(R.id.btn_category, rootView);
      if (btnCategory == null) {
        id = R.id.btn_category;
        break missingId;
      }

      TextView btnDecimal = (TextView) ViewFinder.findChildViewById(R.id.btn_decimal, rootView);
      if (btnDecimal == null) {
        id = R.id.btn_decimal;
        break missingId;
      }

      TextView btnDivide = (TextView) ViewFinder.findChildViewById(R.id.btn_divide, rootView);
      if (btnDivide == null) {
        id = R.id.btn_divide;
        break missingId;
      }

      TextView btnEquals = (TextView) ViewFinder.findChildViewById(R.id.btn_equals, rootView);
      if (btnEquals == null) {
        id = R.id.btn_equals;
        break missingId;
      }

      // Another LinearLayout under a btn name; the cast follows the view's class in the layout,
      // not the field name.
      LinearLayout btnFrequency = (LinearLayout) ViewFinder.findChildViewById(R.id.btn_frequency, rootView);
      if (btnFrequency == null) {
        id = R.id.btn_frequency;
        break missingId;
      }

      TextView btnMultiply = (TextView) ViewFinder.findChildViewById(R.id.btn_multiply, rootView);
      if (btnMultiply == null) {
        id = R.id.btn_multiply;
        break missingId;
      }

      TextView btnSave = (TextView) ViewFinder.findChildViewById(R.id.btn_save, rootView);
      if (btnSave == null) {
        id = R.id.btn_save;
        break missingId;
      }

      LinearLayout btnStartDate = (LinearLayout) ViewFinder.findChildViewById(R.id.btn_start_date, rootView);
      if (btnStartDate == null) {
        id = R.id.btn_start_date;
        break missingId;
      }

      TextView btnSubtract = (TextView) ViewFinder.findChildViewById(R.id.btn_subtract, rootView);
      if (btnSubtract == null) {
        id = R.id.btn_subtract;
        break missingId;
      }

      EditText etTitle = (EditText) ViewFinder.findChildViewById(R.id.et_title, rootView);
      if (etTitle == null) {
        id = R.id.et_title;
        break missingId;
      }

      ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_account_icon, rootView);
      if (ivAccountIcon == null) {
        id = R.id.iv_account_icon;
        break missingId;
      }

      ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_category_icon, rootView);
      if (ivCategoryIcon == null) {
        id = R.id.iv_category_icon;
        break missingId;
      }

      // The cast ties the layout to the Material Components switch class, so a plain platform
      // Switch under this id would fail the cast.
      MaterialSwitch switchNeverEnds = (MaterialSwitch) ViewFinder.findChildViewById(R.id.switch_never_ends, rootView);
      if (switchNeverEnds == null) {
        id = R.id.switch_never_ends;
        break missingId;
      }

      TextView tabExpense = (TextView) ViewFinder.findChildViewById(R.id.tab_expense, rootView);
      if (tabExpense == null) {
        id = R.id.tab_expense;
        break missingId;
      }

      // Each tab name is bound twice, once as a TextView and once as a LinearLayout with the
      // Container suffix, and both ids are required.
      LinearLayout tabExpenseContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.tab_expense_container, rootView);
      if (tabExpenseContainer == null) {
        id = R.id.tab_expense_container;
        break missingId;
      }

      TextView tabIncome = (TextView) ViewFinder.findChildViewById(R.id.tab_income, rootView);
      if (tabIncome == null) {
        id = R.id.tab_income;
        break missingId;
      }

      LinearLayout tabIncomeContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.tab_income_container, rootView);
      if (tabIncomeContainer == null) {
        id = R.id.tab_income_container;
        break missingId;
      }

      TextView tvAccountLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_account_label, rootView);
      if (tvAccountLabel == null) {
        id = R.id.tv_account_label;
        break missingId;
      }

      TextView tvAmount = (TextView) ViewFinder.findChildViewById(R.id.tv_amount, rootView);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView tvCategoryLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_category_label, rootView);
      if (tvCategoryLabel == null) {
        id = R.id.tv_category_label;
        break missingId;
      }

      TextView tvDate = (TextView) ViewFinder.findChildViewById(R.id.tv_date, rootView);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvEndDate = (TextView) ViewFinder.findChildViewById(R.id.tv_end_date, rootView);
      if (tvEndDate == null) {
        id = R.id.tv_end_date;
        break missingId;
      }

      TextView tvFrequencyLabel = (TextView) ViewFinder.findChildViewById(R.id.tv_frequency_label, rootView);
      if (tvFrequencyLabel == null) {
        id = R.id.tv_frequency_label;
        break missingId;
      }

      TextView tvOperator = (TextView) ViewFinder.findChildViewById(R.id.tv_operator, rootView);
      if (tvOperator == null) {
        id = R.id.tv_operator;
        break missingId;
      }

      TextView tvStartDate = (TextView) ViewFinder.findChildViewById(R.id.tv_start_date, rootView);
      if (tvStartDate == null) {
        id = R.id.tv_start_date;
        break missingId;
      }

      // This is the last lookup; reaching the return below means every child id was found with the
      // expected type.
      TextView tvTime = (TextView) ViewFinder.findChildViewById(R.id.tv_time, rootView);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a root of the wrong type
      // fails with ClassCastException only once all children are found. The argument order must
      // mirror the constructor's parameter list.
      return new ActivityAddRecurringTransactionBinding((LinearLayout) rootView, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAccount, btnAdd, btnBackspace, btnCancel,
          btnCategory, btnDecimal, btnDivide, btnEquals, btnFrequency, btnMultiply, btnSave,
          btnStartDate, btnSubtract, etTitle, ivAccountIcon, ivCategoryIcon, switchNeverEnds,
          tabExpense, tabExpenseContainer, tabIncome, tabIncomeContainer, tvAccountLabel, tvAmount,
          tvCategoryLabel, tvDate, tvEndDate, tvFrequencyLabel, tvOperator, tvStartDate, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, so a layout mismatch shows up at
    // bind time with the offending id, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
