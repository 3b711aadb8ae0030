package coroutines;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import m4.p;

import n4.Intrinsics;
import n4.q_2;

import y3.Unit;

public final class ContextLambda implements p {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContextLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // m4.p
    public final Object f(Object value1, Object value2) {
        int kind = this.kind;
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CoroutineContext[] contexts = (CoroutineContext[]) first;
                q_2 indexRef = (q_2) second;
                Unit ignored = (Unit) value1;
                Element element = (Element) value2;
                Intrinsics.e(ignored, "<unused var>");
                Intrinsics.e(element, "element");
                int index = indexRef.g;
                indexRef.g = index + 1;
                contexts[index] = element;
                return unit;
            default:
                AddRecurringTransactionActivity activity = (AddRecurringTransactionActivity) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;
                String typeKey = (String) value1;
                String label = (String) value2;
                int initialValue = AddRecurringTransactionActivity.INITIAL_VALUE;
                Intrinsics.e(typeKey, "frequencyType");
                Intrinsics.e(label, "displayText");
                AddRecurringTransactionViewModel addRecurringTransactionViewModel = activity.viewModel;
                if (addRecurringTransactionViewModel == null) {
                    Intrinsics.i("viewModel");
                    throw null;
                }
                addRecurringTransactionViewModel.frequency.l(typeKey);
                ActivityAddRecurringTransactionBinding activityAddRecurringTransactionBinding = activity.binding;
                if (activityAddRecurringTransactionBinding == null) {
                    Intrinsics.i("binding");
                    throw null;
                }
                activityAddRecurringTransactionBinding.tvFrequencyLabel.setText(label);
                dialog.dismiss();
                return unit;
        }
    }
}
