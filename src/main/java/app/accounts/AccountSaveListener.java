/*
 * Handles the save of a five-value account form: with no account held it forwards name, amount,
 * icon and color to AddAccountCallback kind 0; otherwise it builds an updated Account and launches
 * AccountSuspendLambda with selector 1 on the view model's scope.
 */
package app.accounts;

import com.zendetro.data.entity.Account;
import androidx.lifecycle.ViewModelKt;

import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AccountsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

// Save listener of the add/edit account sheet: a new account when none is being edited, else its update.
public final class AccountSaveListener implements Function5<Long, String, Double, String, String, Unit> {
    public final Account account;
    public final AccountsFragment fragment;

    public AccountSaveListener(Account account, AccountsFragment accountsFragment) {
        this.account = account;
        this.fragment = accountsFragment;
    }

    @Override
    public Unit invoke(Long id, String name, Double amount, String iconResName, String iconColor) {
        // A null account means create; the id argument is ignored in both paths.
        if (account == null) {
            new AddAccountCallback(0, fragment).invoke(name, amount, iconResName, iconColor);
            return Unit.INSTANCE;
        }
        // Keeps the held account's id, default flag and creation time; only the four form values
        // change.
        Account updated = new Account(account.getId(), name, amount, iconResName, iconColor, account.isDefault(), account.getCreatedAt());
        AccountsViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AccountSuspendLambda(viewModel, updated, null, 1));
        return Unit.INSTANCE;
    }
}
