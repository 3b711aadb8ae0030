/*
 * Applies a frequency picked from a bottom sheet on the add-recurring-transaction screen. The
 * first and second captured objects are the activity and the dialog, and the two invocation
 * arguments are the frequency key and its display text. The key goes into the view model's
 * frequency value and the text into the frequency label, and then the sheet is dismissed.
 */
package app.recurring.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FrequencySelectionCallback implements Function2<Object, Object, Object> {
    /**
     * Every value takes the same path, because the switch in invoke has only a default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public FrequencySelectionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default:
                AddRecurringTransactionActivity activity = (AddRecurringTransactionActivity) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;
                String typeKey = (String) value1;
                String label = (String) value2;
                // Both arguments must be non-null strings. A null throws before any state changes,
                // and a non-string already failed the casts above.
                Intrinsics.checkNotNullParameter(typeKey, "frequencyType");
                Intrinsics.checkNotNullParameter(label, "displayText");
                AddRecurringTransactionViewModel addRecurringTransactionViewModel = activity.viewModel;
                // viewModel is late-initialized, so if it has not been set yet this throws an
                // uninitialized-property exception naming it.
                if (addRecurringTransactionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                addRecurringTransactionViewModel.frequency.setValue(typeKey);
                ActivityAddRecurringTransactionBinding activityAddRecurringTransactionBinding = activity.binding;
                if (activityAddRecurringTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityAddRecurringTransactionBinding.tvFrequencyLabel.setText(label);
                // Dismissal comes last, so the sheet closes only after both the value and the
                // label are updated.
                dialog.dismiss();
                return unit;
        }
    }
}
