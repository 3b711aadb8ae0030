/*
 * Gives a fragment direct references to the views of the fragment_analysis layout, so its charts,
 * lists, buttons and text fields are reached without repeated lookups. Both inflate overloads
 * build the layout through a LayoutInflater and pass the root to bind, while bind alone can wrap a
 * view tree that already exists. bind searches for each child id in a fixed order and stops at the
 * first one that is not found, throwing with that id's resource name. A binding produced this way
 * therefore holds a non-null reference in every field. The instance keeps no other state, and its
 * fields are final, so one binding maps one inflated tree.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zendetro.R;

public final class FragmentAnalysisBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountContent;

  @NonNull
  public final AutoCompleteTextView autoCompleteSection;

  @NonNull
  public final BarChart barChartTrend;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final MaterialButton btnViewAllAccount;

  @NonNull
  public final MaterialButton btnViewAllExpense;

  @NonNull
  public final MaterialButton btnViewAllIncome;

  @NonNull
  public final LinearLayout expenseChartEmpty;

  @NonNull
  public final LinearLayout expenseContent;

  @NonNull
  public final LinearLayout incomeChartEmpty;

  @NonNull
  public final LinearLayout incomeContent;

  @NonNull
  public final PieChart pieChartExpense;

  @NonNull
  public final PieChart pieChartIncome;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final RecyclerView rvExpenseCategories;

  @NonNull
  public final RecyclerView rvIncomeCategories;

  @NonNull
  public final TextView tvExpenseCount;

  @NonNull
  public final TextView tvIncomeCount;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvNetBalance;

  @NonNull
  public final TextView tvPeriodExpense;

  @NonNull
  public final TextView tvPeriodIncome;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalIncome;

  public FragmentAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountContent, @NonNull AutoCompleteTextView autoCompleteSection,
      @NonNull BarChart barChartTrend, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull MaterialButton btnViewAllAccount,
      @NonNull MaterialButton btnViewAllExpense, @NonNull MaterialButton btnViewAllIncome,
      @NonNull LinearLayout expenseChartEmpty, @NonNull LinearLayout expenseContent,
      @NonNull LinearLayout incomeChartEmpty, @NonNull LinearLayout incomeContent,
      @NonNull PieChart pieChartExpense, @NonNull PieChart pieChartIncome,
      @NonNull RecyclerView rvAccounts, @NonNull RecyclerView rvExpenseCategories,
      @NonNull RecyclerView rvIncomeCategories, @NonNull TextView tvExpenseCount,
      @NonNull TextView tvIncomeCount, @NonNull TextView tvMonthYear,
      @NonNull TextView tvNetBalance, @NonNull TextView tvPeriodExpense,
      @NonNull TextView tvPeriodIncome, @NonNull TextView tvTotalExpense,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.accountContent = accountContent;
    this.autoCompleteSection = autoCompleteSection;
    this.barChartTrend = barChartTrend;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnViewAllAccount = btnViewAllAccount;
    this.btnViewAllExpense = btnViewAllExpense;
    this.btnViewAllIncome = btnViewAllIncome;
    this.expenseChartEmpty = expenseChartEmpty;
    this.expenseContent = expenseContent;
    this.incomeChartEmpty = incomeChartEmpty;
    this.incomeContent = incomeContent;
    this.pieChartExpense = pieChartExpense;
    this.pieChartIncome = pieChartIncome;
    this.rvAccounts = rvAccounts;
    this.rvExpenseCategories = rvExpenseCategories;
    this.rvIncomeCategories = rvIncomeCategories;
    this.tvExpenseCount = tvExpenseCount;
    this.tvIncomeCount = tvIncomeCount;
    this.tvMonthYear = tvMonthYear;
    this.tvNetBalance = tvNetBalance;
    this.tvPeriodExpense = tvPeriodExpense;
    this.tvPeriodIncome = tvPeriodIncome;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalIncome = tvTotalIncome;
  }

  /**
   * Use this overload when the caller places the root itself: with no parent, the root is neither
   * attached nor given layout params derived from a container.
   */
  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachment
    // is always false here and is done by the explicit addView below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is absent the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed and can be turned into the error message.
    int id;
    // The labeled block is a single failure exit: a missing view breaks out to the throw below,
    // success returns from inside the block, and code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.account_content;
      // Each result is cast to the declared field type, so a view that has this id but a different
      // class raises ClassCastException here instead of the missing-view error.
      LinearLayout accountContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (accountContent == null) {
        break missingId;
      }

      id = R.id.auto_complete_section;
      AutoCompleteTextView autoCompleteSection = (AutoCompleteTextView) ViewFinder.findChildViewById(id, rootView);
      if (autoCompleteSection == null) {
        break missingId;
      }

      id = R.id.bar_chart_trend;
      BarChart barChartTrend = (BarChart) ViewFinder.findChildViewById(id, rootView);
      if (barChartTrend == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageButton btnPrevMonth = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btn_view_all_account;
      MaterialButton btnViewAllAccount = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnViewAllAccount == null) {
        break missingId;
      }

      id = R.id.btn_view_all_expense;
      MaterialButton btnViewAllExpense = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnViewAllExpense == null) {
        break missingId;
      }

      id = R.id.btn_view_all_income;
      MaterialButton btnViewAllIncome = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnViewAllIncome == null) {
        break missingId;
      }

      id = R.id.dropdown_section;
      TextInputLayout dropdownSection = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (dropdownSection == null) {
        break missingId;
      }

      id = R.id.expense_chart_empty;
      LinearLayout expenseChartEmpty = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (expenseChartEmpty == null) {
        break missingId;
      }

      id = R.id.expense_content;
      LinearLayout expenseContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (expenseContent == null) {
        break missingId;
      }

      id = R.id.income_chart_empty;
      LinearLayout incomeChartEmpty = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (incomeChartEmpty == null) {
        break missingId;
      }

      id = R.id.income_content;
      LinearLayout incomeContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (incomeContent == null) {
        break missingId;
      }

      id = R.id.pie_chart_expense;
      PieChart pieChartExpense = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChartExpense == null) {
        break missingId;
      }

      id = R.id.pie_chart_income;
      PieChart pieChartIncome = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChartIncome == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.rv_expense_categories;
      RecyclerView rvExpenseCategories = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvExpenseCategories == null) {
        break missingId;
      }

      id = R.id.rv_income_categories;
      RecyclerView rvIncomeCategories = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvIncomeCategories == null) {
        break missingId;
      }

      id = R.id.tv_expense_count;
      TextView tvExpenseCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvExpenseCount == null) {
        break missingId;
      }

      id = R.id.tv_income_count;
      TextView tvIncomeCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvIncomeCount == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_net_balance;
      TextView tvNetBalance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNetBalance == null) {
        break missingId;
      }

      id = R.id.tv_period_expense;
      TextView tvPeriodExpense = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPeriodExpense == null) {
        break missingId;
      }

      id = R.id.tv_period_income;
      TextView tvPeriodIncome = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPeriodIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      TextView tvTotalExpense = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTotalExpense == null) {
        break missingId;
      }

      // The order of these checks decides which id gets reported when several views are absent;
      // for example, with both tv_month_year and tv_total_income missing, the loop breaks at
      // tv_month_year first and only that one is named.
      id = R.id.tv_total_income;
      TextView tvTotalIncome = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root is cast here, after the
      // child checks, so a root that is not a LinearLayout fails with ClassCastException only once
      // all children were found.
      return new FragmentAnalysisBinding((LinearLayout) rootView, accountContent,
          autoCompleteSection, barChartTrend, btnNextMonth, btnPrevMonth, btnViewAllAccount,
          btnViewAllExpense, btnViewAllIncome, expenseChartEmpty, expenseContent, incomeChartEmpty,
          incomeContent, pieChartExpense, pieChartIncome, rvAccounts, rvExpenseCategories,
          rvIncomeCategories, tvExpenseCount, tvIncomeCount, tvMonthYear, tvNetBalance,
          tvPeriodExpense, tvPeriodIncome, tvTotalExpense, tvTotalIncome);
    }
    // getResourceName turns the numeric id into package:type/entry form; if tv_net_balance was the
    // first absent view, id still equals R.id.tv_net_balance and the message ends in
    // id/tv_net_balance. An id the resources cannot resolve makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
