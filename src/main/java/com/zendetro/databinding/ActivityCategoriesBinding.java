/*
 * Binds the categories layout, which has a toolbar, a tab layout, two scroll panes and two
 * RecyclerView lists split between expense and income. Either inflate overload builds the layout
 * and hands its root to bind. bind finds the six children by ID and returns a binding only if all
 * of them are present; otherwise it throws with the resource name of the first one missing.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zendetro.R;

/**
 * View binding for the categories layout, with expense and income lists.
 */
public final class ActivityCategoriesBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's top element must be of that
   * type.
   */
  public final CoordinatorLayout rootView;

  /**
   * Bound from R.id.rv_expense_categories, while expenseContent comes from R.id.expense_content;
   * they are two distinct views, and bind requires both.
   */
  public final RecyclerView expenseCategoriesList;

  public final NestedScrollView expenseContent;

  public final RecyclerView incomeCategoriesList;

  public final NestedScrollView incomeContent;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  /**
   * The parameters run in bind's lookup order, with the panes before the lists, and this differs
   * from the field order. The two panes share a type, and so do the two lists, so swapping either
   * pair still compiles and binds the expense and income views the wrong way round.
   */
  public ActivityCategoriesBinding(CoordinatorLayout rootView,
      NestedScrollView expenseContent, NestedScrollView incomeContent,
      RecyclerView expenseCategoriesList, RecyclerView incomeCategoriesList,
      TabLayout tabLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.expenseCategoriesList = expenseCategoriesList;
    this.expenseContent = expenseContent;
    this.incomeCategoriesList = incomeCategoriesList;
    this.incomeContent = incomeContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public static ActivityCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent; parent only supplies
    // layout parameters, and the attach happens below.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCategoriesBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Setting id before every lookup lets a break carry the failing ID out of the block; the
      // order here decides which ID is reported first.
      id = R.id.expense_content;
      NestedScrollView expenseContent = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (expenseContent == null) {
        break missingId;
      }

      id = R.id.income_content;
      NestedScrollView incomeContent = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (incomeContent == null) {
        break missingId;
      }

      id = R.id.rv_expense_categories;
      RecyclerView expenseCategoriesList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (expenseCategoriesList == null) {
        break missingId;
      }

      id = R.id.rv_income_categories;
      RecyclerView incomeCategoriesList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (incomeCategoriesList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view; the root cast comes last.
      return new ActivityCategoriesBinding((CoordinatorLayout) rootView, expenseContent,
          incomeContent, expenseCategoriesList, incomeCategoriesList, tabLayout, toolbar);
    }
    // getResourceName gives the package:type/entry form of the ID, and it throws if the root's
    // resources do not contain that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
