package app.accounts;

import com.zendetro.databinding.ActivityAccountDetailBinding;
import com.zendetro.ui.accounts.AccountDetailActivity;

import app.currency.CurrencyFormatter;
import app.transactions.AccountAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDetailCallback implements Function1 {
    public final int viewType;
    public final AccountDetailActivity activity;

    public AccountDetailCallback(AccountDetailActivity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        double doubleValue;
        switch (this.viewType) {
            case 0:
                List list = (List) p0;
                AccountDetailActivity activity = this.activity;
                if (list != null && !list.isEmpty()) {
                    ActivityAccountDetailBinding activityAccountDetailBinding = activity.binding;
                    if (activityAccountDetailBinding != null) {
                        activityAccountDetailBinding.rvTransactions.setVisibility(0);
                        activityAccountDetailBinding = activity.binding;
                        if (activityAccountDetailBinding != null) {
                            activityAccountDetailBinding.emptyState.setVisibility(8);
                            AccountAdapter accountAdapter = activity.transactionAdapter;
                            if (accountAdapter != null) {
                                accountAdapter.submitList(list);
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
                    ActivityAccountDetailBinding activityAccountDetailBinding2 = activity.binding;
                    if (activityAccountDetailBinding2 != null) {
                        activityAccountDetailBinding2.rvTransactions.setVisibility(8);
                        activityAccountDetailBinding2 = activity.binding;
                        if (activityAccountDetailBinding2 != null) {
                            activityAccountDetailBinding2.emptyState.setVisibility(0);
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
                Double d = (Double) p0;
                if (d != null) {
                    doubleValue = d.doubleValue();
                } else {
                    doubleValue = 0.0;
                }
                AccountDetailActivity accountDetailActivity = this.activity;
                accountDetailActivity.totalIncome = doubleValue;
                ActivityAccountDetailBinding activityAccountDetailBinding3 = accountDetailActivity.binding;
                if (activityAccountDetailBinding3 != null) {
                    activityAccountDetailBinding3.tvTotalIncome.setText(CurrencyFormatter.formatWithDecimals(accountDetailActivity, doubleValue));
                    accountDetailActivity.updateBalanceText();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Double d2 = (Double) p0;
                if (d2 != null) {
                    doubleValue = d2.doubleValue();
                } else {
                    doubleValue = 0.0;
                }
                AccountDetailActivity accountDetailActivity2 = this.activity;
                accountDetailActivity2.totalExpense = doubleValue;
                ActivityAccountDetailBinding activityAccountDetailBinding4 = accountDetailActivity2.binding;
                if (activityAccountDetailBinding4 != null) {
                    activityAccountDetailBinding4.tvTotalExpense.setText(CurrencyFormatter.formatWithDecimals(accountDetailActivity2, doubleValue));
                    accountDetailActivity2.updateBalanceText();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
