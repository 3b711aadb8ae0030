/*
 * Applies a choice made in the account or category bottom sheet to the add-recurring-transaction
 * screen. For each pick it stores the name in the view model's LiveData, updates the matching
 * label and icon in the activity's binding, and then dismisses the sheet. It is handed to the
 * selection adapters as a Function1, so the item arrives untyped and is cast according to the
 * kind.
 */
package app.recurring.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.data.entity.Account;
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the item picked in a bottom sheet: kind 0 is an account, any other kind a category.
 */
public final class SelectionCallback implements Function1<Object, Object> {
    /**
     * Chooses the item type: 0 expects an Account, and any other value expects a category name
     * String.
     */
    public final int kind;
    public final AddRecurringTransactionActivity activity;
    public final BottomSheetDialog dialog;

    public SelectionCallback(AddRecurringTransactionActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BottomSheetDialog appDialog = dialog;
        AddRecurringTransactionActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The item must be an Account for kind 0: another type throws a
                // ClassCastException, and null fails the following check.
                Account account = (Account) item;
                Intrinsics.checkNotNullParameter(account, "account");
                AddRecurringTransactionViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Only the account's name is stored in the view model. Validation of a save later
                // checks that this name is not blank.
                viewModel.account.setValue(account.getName());
                ActivityAddRecurringTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvAccountLabel.setText(account.getName());
                ActivityAddRecurringTransactionBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon is resolved from the account's stored icon resource name through
                // AppUtils.accountIconFromResName.
                binding2.ivAccountIcon.setImageResource(AppUtils.accountIconFromResName(account.getIconResName()));
                // The sheet is dismissed only after the view model and the views have been
                // updated, so a throw in an earlier step leaves it open.
                appDialog.dismiss();
                return unit;
            default:
                // For any kind other than 0 the item must be a String category name; null fails
                // the following check.
                String category = (String) item;
                Intrinsics.checkNotNullParameter(category, "category");
                AddRecurringTransactionViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel2.category.setValue(category);
                ActivityAddRecurringTransactionBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.tvCategoryLabel.setText(category);
                ActivityAddRecurringTransactionBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The category icon is looked up from the name itself, such as "Food" or "Salary",
                // through AppUtils.categoryIcon.
                binding4.ivCategoryIcon.setImageResource(AppUtils.categoryIcon(category));
                appDialog.dismiss();
                return unit;
        }
    }
}
