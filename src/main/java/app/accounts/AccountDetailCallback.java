/*
 * Reacts to values pushed into an account detail screen: a list of transactions, a total income or
 * a total expense. The kind fixed at construction picks which of the three jobs invoke does. Each
 * branch writes to fields and views of the same AccountDetailActivity and returns Unit. A
 * still-null binding or adapter on that activity makes the call throw instead of updating.
 */
package app.accounts;

import android.view.View;

import com.zendetro.databinding.ActivityAccountDetailBinding;
import com.zendetro.ui.accounts.AccountDetailActivity;

import app.currency.CurrencyFormatter;
import app.transactions.AccountAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind never changes after construction. 0 handles the transaction list, 1 handles the income
 * total, and any other value handles the expense total.
 */
public final class AccountDetailCallback implements Function1 {
    public final int kind;
    public final AccountDetailActivity activity;

    public AccountDetailCallback(AccountDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        double total;
        switch (this.kind) {
            case 0:
                List list = (List) value;
                AccountDetailActivity activity = this.activity;
                // A null list is treated the same as an empty one: the list is hidden and the
                // empty state shown. In that case the adapter is not given the list, so it keeps
                // its previous items, only hidden.
                if (list != null && !list.isEmpty()) {
                    ActivityAccountDetailBinding binding = activity.binding;
                    if (binding != null) {
                        binding.rvTransactions.setVisibility(View.VISIBLE);
                        // The binding is read again before each use and checked each time. A null
                        // binding throws UninitializedPropertyAccessException naming "binding",
                        // and a null adapter throws one naming "adapter".
                        binding = activity.binding;
                        if (binding != null) {
                            binding.emptyState.setVisibility(View.GONE);
                            AccountAdapter transactionAdapter = activity.transactionAdapter;
                            if (transactionAdapter != null) {
                                transactionAdapter.submitList(list);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityAccountDetailBinding binding = activity.binding;
                    if (binding != null) {
                        binding.rvTransactions.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.emptyState.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // A null total counts as 0.0, so the label still shows a formatted zero.
                Double income = (Double) value;
                if (income != null) {
                    total = income.doubleValue();
                } else {
                    total = 0.0;
                }
                AccountDetailActivity accountDetailActivity = this.activity;
                // The total is stored on the activity before the label is set and before
                // updateBalanceText runs. An income of 1250.0 is stored as 1250.0 and shown
                // through CurrencyFormatter.formatWithDecimals.
                accountDetailActivity.totalIncome = total;
                ActivityAccountDetailBinding incomeBinding = accountDetailActivity.binding;
                if (incomeBinding != null) {
                    incomeBinding.tvTotalIncome.setText(CurrencyFormatter.formatWithDecimals(accountDetailActivity, total));
                    accountDetailActivity.updateBalanceText();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any kind other than 0 or 1 lands here. It mirrors the income branch but writes
                // totalExpense and tvTotalExpense.
                Double expense = (Double) value;
                if (expense != null) {
                    total = expense.doubleValue();
                } else {
                    total = 0.0;
                }
                AccountDetailActivity accountDetailActivity2 = this.activity;
                accountDetailActivity2.totalExpense = total;
                ActivityAccountDetailBinding expenseBinding = accountDetailActivity2.binding;
                if (expenseBinding != null) {
                    expenseBinding.tvTotalExpense.setText(CurrencyFormatter.formatWithDecimals(accountDetailActivity2, total));
                    accountDetailActivity2.updateBalanceText();
                    return Unit.INSTANCE;
                }
                // With a null binding the total has already been stored on the activity, but no
                // text changes before the throw.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
