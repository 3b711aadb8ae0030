/*
 * Casts four untyped form values and, for kind 0, launches AddAccountSuspendLambda on the
 * AccountsFragment view model's scope, so the save coroutine is tied to the view model rather than
 * to the fragment view.
 */
package app.accounts;

import androidx.lifecycle.ViewModelKt;

import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AccountsViewModel;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The add-account sheet's values (name, balance, icon, color); kind 0 adds them as a new account. */
public final class AddAccountCallback implements Function4 {
    public final int kind;
    /**
     * Kind 0 expects an AccountsFragment here; the cast happens only when invoke runs.
     */
    public final Object target;

    public AddAccountCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String name = (String) first;
                // Unboxing fails on a null balance before the null checks below run; a wrong
                // argument type throws ClassCastException.
                double balance = ((Double) second).doubleValue();
                String iconResName = (String) third;
                String iconColor = (String) fourth;
                // A null name, icon or color stops here, before any coroutine starts.
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(iconResName, "iconResName");
                Intrinsics.checkNotNullParameter(iconColor, "iconColor");
                AccountsFragment accountsFragment = (AccountsFragment) target;
                AccountsViewModel viewModel = accountsFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAccountSuspendLambda(name, balance, iconResName, iconColor, viewModel, null));
                return Unit.INSTANCE;
            // Any other kind ignores its arguments and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
