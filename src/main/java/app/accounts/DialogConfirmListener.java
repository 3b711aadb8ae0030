/*
 * Runs the confirm action of one of several dialogs, chosen by kind, with target as the screen
 * that showed the dialog and argument as the item it acts on. Each branch casts both to the types
 * it expects, so a mismatched pair throws ClassCastException on click. Every branch hands the work
 * to a coroutine launched on a scope tied to the screen or its view model, then returns at once.
 * Kind 0 and the last branch also update the UI directly.
 */
package app.accounts;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.zendetro.MainActivity;
import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.Budget;
import com.zendetro.data.entity.RecurringTransaction;
import com.zendetro.data.entity.Transaction;
import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AccountsViewModel;
import com.zendetro.ui.budgets.BudgetsFragment;
import com.zendetro.ui.history.HistoryFragment;
import com.zendetro.ui.records.RecordsFragment;
import com.zendetro.ui.recurring.RecurringTransactionsActivity;
import com.zendetro.ui.recurring.RecurringTransactionsViewModel;
import com.zendetro.ui.search.SearchActivity;
import com.zendetro.ui.settings.BackupRestoreActivity;

import app.actions.ConfirmedDeleteCoroutine;
import app.recurring.ui.ToggleRecurringTransactionAction;
import app.tasks.ActivitySuspendLambda;
import app.listeners.BackupSuspendLambda;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Confirm-button actions of several dialogs; {@code kind} selects the screen. */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 have their own case, and any other value takes
     * the last branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The item passed to the launched coroutine: an Account, Budget, Transaction,
     * RecurringTransaction or Uri, depending on kind.
     */
    public final Object argument;

    public DialogConfirmListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                AccountsFragment accountsFragment = (AccountsFragment) target;
                Account account = (Account) argument;
                // The view model is fetched before the account null check, so a null account fails
                // only after that lookup and before the launch.
                AccountsViewModel viewModel = accountsFragment.getViewModel();
                Intrinsics.checkNotNullParameter(account, "account");
                // Launched on the view model scope, so the coroutine is not cancelled when this
                // dialog or the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountSuspendLambda(viewModel, account, null, 0));
                FragmentActivity activity = accountsFragment.requireActivity();
                // The bottom views are slid back only when the host is MainActivity; any other
                // host skips this step.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.slideBottomViewsUp();
                }
                dialog.dismiss();
                return;
            case 1:
                BudgetsFragment budgetsFragment = (BudgetsFragment) target;
                Budget budget = (Budget) argument;
                // Uses the fragment's own lifecycle scope, not its view lifecycle, and does not
                // call dismiss itself.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(budgetsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmedDeleteCoroutine(budgetsFragment, budget, null, 15));
                return;
            case 2:
                Fragment historyFragment = (HistoryFragment) target;
                Transaction transaction = (Transaction) argument;
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view, so this branch requires the view to exist; the coroutine is then cancelled
                // when that view is destroyed.
                LifecycleOwner viewLifecycleOwner = historyFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmedDeleteCoroutine(historyFragment, transaction, null, 23));
                dialog.dismiss();
                return;
            case 3:
                Fragment recordsFragment = (RecordsFragment) target;
                Transaction recordTransaction = (Transaction) argument;
                // Same pattern as kind 2 for the records screen, with a different constant passed
                // to ConfirmedDeleteCoroutine.
                LifecycleOwner recordsLifecycleOwner = recordsFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(recordsLifecycleOwner, "getViewLifecycleOwner(...)");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recordsLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmedDeleteCoroutine(recordsFragment, recordTransaction, null, 28));
                dialog.dismiss();
                return;
            case 4:
                RecurringTransactionsActivity recurringActivity = (RecurringTransactionsActivity) target;
                RecurringTransaction recurringTransaction = (RecurringTransaction) argument;
                RecurringTransactionsViewModel recurringViewModel = recurringActivity.viewModel;
                // viewModel is a late-initialized property; reading it before it is set throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (recurringViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(recurringTransaction, "recurringTransaction");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(recurringViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleRecurringTransactionAction(recurringViewModel, recurringTransaction, null, 0));
                return;
            case 5:
                SearchActivity searchActivity = (SearchActivity) target;
                Transaction searchTransaction = (Transaction) argument;
                // Launched on the activity's lifecycle scope, so it is cancelled when the activity
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ActivitySuspendLambda(searchActivity, searchTransaction, 1));
                return;
            default:
                BackupRestoreActivity backupActivity = (BackupRestoreActivity) target;
                Uri uri = (Uri) argument;
                String title = backupActivity.getString(R.string.restore_progress_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = backupActivity.getString(R.string.restore_progress_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The progress UI is shown before the launch, so it is visible while the coroutine
                // runs on the activity's lifecycle scope with the chosen Uri.
                backupActivity.showProgress(title, message);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backupActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackupSuspendLambda(backupActivity, uri, null, 1));
                return;
        }
    }
}
