/*
 * Reacts to a single value in one of three ways, picked by selector. Selector 10 forwards a chosen
 * category string to a captured function and closes the captured bottom sheet. Any selector other
 * than 10 or 11 stores a chosen category on the add-transaction screen, updates its label and
 * icon, and closes the sheet. Selector 11, set by the two-argument constructor, takes a list of
 * transactions and totals expense amounts against each captured budget. It then refreshes the
 * budgets fragment's list, totals and progress bar and, when hosted by MainActivity, the three
 * summary columns in its header.
 */
package com.zendetro.data.dao;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;

import app.currency.CurrencyFormatter;
import app.budgets.ui.BudgetWithSpent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.MainActivity;
import com.zendetro.R;
import com.zendetro.data.entity.Budget;
import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ActivityAddTransactionBinding;
import com.zendetro.databinding.ActivityMainBinding;
import com.zendetro.databinding.FragmentBudgetsBinding;
import com.zendetro.ui.budgets.BudgetsFragment;
import com.zendetro.ui.transaction.AddTransactionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DismissCallback implements Function1 {
    public final Object value;
    public final Object owner;
    /**
     * The meaning of owner and value depends on this. For 10 they are a Function1 and a dialog,
     * for 11 a BudgetsFragment and a budget list, and otherwise an AddTransactionActivity and a
     * dialog. A mismatch fails a cast in invoke.
     */
    public final int selector;

    public DismissCallback(int selector, Object owner, Object value) {
        this.selector = selector;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Fixes selector at 11, so the list passed here is the budget list that each later transaction
     * list is matched against.
     */
    public DismissCallback(List budgets, BudgetsFragment fragment) {
        this.selector = 11;
        this.value = budgets;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        Object owner = this.owner;
        switch (selector) {
            case 10: {
                Function1 categoryHolder = (Function1) owner;
                BottomSheetDialog dialog = (BottomSheetDialog) value;
                String category = (String) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                // The category reaches the holder before the dialog closes.
                categoryHolder.invoke(category);
                dialog.dismiss();
                return unit;
            }
            case 11: {
                List transactions = (List) arg;
                BudgetsFragment fragment = (BudgetsFragment) owner;
                List budgets = (List) value;
                // A null transaction list throws here rather than being treated as empty. An empty
                // list leaves every budget at zero spent.
                Intrinsics.checkNotNull(transactions);
                List expenses = new ArrayList();
                for (Object transaction : transactions) {
                    // Only transactions whose type equals "EXPENSE" exactly are counted; other
                    // types, or the same word in a different case, are ignored.
                    if (Intrinsics.areEqual(((Transaction) transaction).getType(), "EXPENSE")) {
                        expenses.add(transaction);
                    }
                }
                // Holds one entry per budget, in budget order, even for budgets with no matching
                // spending.
                List budgetsWithSpent = new ArrayList(budgets.size());
                for (Object budgetItem : budgets) {
                    Budget budget = (Budget) budgetItem;
                    List categoryTransactions = new ArrayList();
                    for (Object expense : expenses) {
                        // A budget's spent total is the sum of the expenses whose category equals
                        // the budget's. For example, expenses of 120.5 and 79.5 in its category
                        // give 200.0, and none give 0.0. Two budgets with the same category each
                        // count the same expenses.
                        if (Intrinsics.areEqual(((Transaction) expense).getCategory(), budget.getCategory())) {
                            categoryTransactions.add(expense);
                        }
                    }
                    double spent = 0.0d;
                    for (Object categoryTransaction : categoryTransactions) {
                        spent += ((Transaction) categoryTransaction).getAmount();
                    }
                    budgetsWithSpent.add(new BudgetWithSpent(budget, spent));
                }
                // budgetAdapter is late-initialized, so this path throws if the fragment has not
                // created it yet.
                ListAdapter adapter = fragment.budgetAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgetAdapter");
                    throw null;
                }
                adapter.submitList(budgetsWithSpent);
                FragmentBudgetsBinding fragmentBudgetsBinding = fragment.binding;
                // binding is checked non-null at every use, so a callback that runs while it is
                // null throws.
                Intrinsics.checkNotNull(fragmentBudgetsBinding);
                // 0 and 8 are View.VISIBLE and View.GONE. The empty-state view shows only when
                // there are no budgets, and the list shows only when there is at least one.
                fragmentBudgetsBinding.emptyState.setVisibility(budgetsWithSpent.isEmpty() ? 0 : 8);
                FragmentBudgetsBinding fragmentBudgetsBinding2 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding2);
                fragmentBudgetsBinding2.rvBudgets.setVisibility(budgetsWithSpent.isEmpty() ^ true ? 0 : 8);
                double totalBudget = 0.0d;
                for (Object budgetWithSpent : budgetsWithSpent) {
                    totalBudget += ((BudgetWithSpent) budgetWithSpent).budget.getLimit();
                }
                double totalSpent = 0.0d;
                for (Object budgetWithSpent : budgetsWithSpent) {
                    totalSpent += ((BudgetWithSpent) budgetWithSpent).spent;
                }
                // Negative when spending exceeds the limits: limits of 5000 with 5600 spent give
                // -600.
                double remaining = totalBudget - totalSpent;
                FragmentBudgetsBinding fragmentBudgetsBinding3 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding3);
                TextView textView = fragmentBudgetsBinding3.tvTotalBudget;
                Set set = CurrencyFormatter.inrOnlyCurrencies;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The fragment shows whole-currency amounts, while the MainActivity header below
                // uses formatWithDecimals.
                textView.setText(CurrencyFormatter.formatWhole(requireContext, totalBudget));
                FragmentBudgetsBinding fragmentBudgetsBinding4 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding4);
                TextView textView2 = fragmentBudgetsBinding4.tvSpent;
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                textView2.setText(CurrencyFormatter.formatWhole(requireContext2, totalSpent));
                FragmentBudgetsBinding fragmentBudgetsBinding5 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding5);
                TextView textView3 = fragmentBudgetsBinding5.tvRemaining;
                Context requireContext3 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                textView3.setText(CurrencyFormatter.formatWhole(requireContext3, remaining));
                FragmentActivity activity = fragment.getActivity();
                // Any other host activity, or none at all, skips the header update.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Summary labels are reset only when column 1 does not already read "TOTAL
                    // BUDGETS", so repeated updates leave the labels alone.
                    if (!Intrinsics.areEqual(binding.tvLabelCol1.getText(), "TOTAL BUDGETS")) {
                        mainActivity.resetSummaryLabels();
                    }
                    ActivityMainBinding activityMainBinding = mainActivity.binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding.tvValueCol1.setText(CurrencyFormatter.formatWithDecimals(mainActivity, totalBudget));
                    ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                    if (activityMainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding2.tvValueCol2.setText(CurrencyFormatter.formatWithDecimals(mainActivity, totalSpent));
                    ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                    if (activityMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding3.tvValueCol3.setText(CurrencyFormatter.formatWithDecimals(mainActivity, remaining));
                    ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A remaining value of exactly zero counts as non-negative and takes the
                    // income colour.
                    activityMainBinding4.tvValueCol3.setTextColor(mainActivity.getColor(remaining >= 0.0d ? R.color.income : R.color.expense));
                }
                FragmentBudgetsBinding fragmentBudgetsBinding6 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding6);
                fragmentBudgetsBinding6.tvRemaining.setTextColor(fragment.requireContext().getColor(remaining >= 0.0d ? R.color.income : R.color.expense));
                // Spent as a whole percent of the total, truncated and clamped to 0..100. For
                // example, 1500 of 2000 gives 75, 2600 of 2000 gives 130 clamped to 100, and a
                // total of 0 gives 0 without dividing.
                int percentage = totalBudget > 0.0d ? RangesKt.coerceIn((int) ((totalSpent / totalBudget) * 100), 0, 100) : 0;
                FragmentBudgetsBinding fragmentBudgetsBinding7 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding7);
                fragmentBudgetsBinding7.progressOverall.setProgress(percentage);
                FragmentBudgetsBinding fragmentBudgetsBinding8 = fragment.binding;
                Intrinsics.checkNotNull(fragmentBudgetsBinding8);
                // Uses the expense colour whenever spent exceeds the total, even when the
                // percentage reads 0 because the total is 0. Otherwise it uses warning above 80
                // and primary at 80 or below, so 81 warns and 80 does not.
                fragmentBudgetsBinding8.progressOverall.setIndicatorColor(fragment.requireContext().getColor(totalSpent > totalBudget ? R.color.expense : percentage > 80 ? R.color.warning : R.color.primary));
                return unit;
            }
            default: {
                AddTransactionActivity activity = (AddTransactionActivity) owner;
                BottomSheetDialog dialog = (BottomSheetDialog) value;
                String category = (String) arg;
                Intrinsics.checkNotNullParameter(category, "category");
                // The name is stored on the activity before the label and icon are set from it.
                activity.categoryName = category;
                ActivityAddTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.categoryLabelText.setText(category);
                ActivityAddTransactionBinding iconBinding = activity.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // AppUtils.categoryIcon chooses the icon resource from the category name.
                iconBinding.categoryIconImage.setImageResource(app.util.AppUtils.categoryIcon(category));
                // Dismissal happens only after both binding reads succeed. If binding is unset,
                // the sheet stays open and the exception propagates.
                dialog.dismiss();
                return unit;
            }
        }
    }
}
