package app.accounts;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.pager.PageController;
import app.transactions.LoadStateViewHolder;
import app.transactions.TransactionPagingAdapter;

import com.zendetro.databinding.ActivitySearchBinding;
import com.zendetro.ui.accounts.AccountDetailActivity;
import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AddAccountBottomSheet;
import com.zendetro.ui.categories.CategoriesActivity;
import com.zendetro.ui.faq.FaqActivity;
import com.zendetro.ui.notifications.NotificationsActivity;
import com.zendetro.ui.onboarding.NotificationPermissionFragment;
import com.zendetro.ui.records.RecordsFragment;
import com.zendetro.ui.recurring.RecurringTransactionsActivity;
import com.zendetro.ui.search.SearchActivity;
import com.zendetro.ui.search.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public ActionClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                AccountDetailActivity activity = (AccountDetailActivity) this.target;
                activity.finish();
                return;
            case 1:
                AccountsFragment fragment = (AccountsFragment) this.target;
                AddAccountBottomSheet sheet = new AddAccountBottomSheet();
                sheet.setSaveListener(new AccountFragmentPair(null, fragment));
                sheet.show(fragment.getChildFragmentManager(), "AddAccountBottomSheet");
                return;
            case 2:
                CategoriesActivity categoriesActivity = (CategoriesActivity) this.target;
                int i = CategoriesActivity.DEFAULT_INDEX;
                categoriesActivity.finish();
                return;
            case 3:
                PageController controller = (PageController) this.target;
                int page = controller.currentPage;
                if (page > 0) {
                    controller.setPage(page - 1);
                    return;
                }
                return;
            case 4:
                FaqActivity faqActivity = (FaqActivity) this.target;
                int i2 = FaqActivity.DEFAULT_INDEX;
                faqActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                int i3 = NotificationsActivity.DEFAULT_INDEX;
                notificationsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                NotificationPermissionFragment permissionFragment = (NotificationPermissionFragment) this.target;
                permissionFragment.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                Intent putExtra = intent.putExtra("android.provider.extra.APP_PACKAGE", permissionFragment.requireContext().getPackageName());
                Intrinsics.checkNotNull(putExtra);
                putExtra.addFlags(268435456);
                permissionFragment.startActivity(putExtra);
                return;
            case 7:
                TransactionPagingAdapter pagingAdapter = ((RecordsFragment) this.target).pagingAdapter;
                if (pagingAdapter != null) {
                    pagingAdapter.retry();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pagingAdapter");
                    throw null;
                }
            case 8:
                ((LoadStateViewHolder) this.target).retry.invoke();
                return;
            case 9:
                RecurringTransactionsActivity recurringTransactionsActivity = (RecurringTransactionsActivity) this.target;
                int i4 = RecurringTransactionsActivity.INITIAL_CODE;
                recurringTransactionsActivity.finish();
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                ActivitySearchBinding activitySearchBinding = searchActivity.binding;
                if (activitySearchBinding != null) {
                    Editable text = activitySearchBinding.etSearch.getText();
                    if (text != null) {
                        text.clear();
                    }
                    SearchViewModel searchViewModel = searchActivity.getViewModel();
                    searchViewModel.searching.setValue(Boolean.FALSE);
                    searchViewModel.query.setValue("");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
