/*
 * Dispatches the actions of the recurring-transactions screen through one Function1 whose branch
 * is fixed by the kind given at construction. Kinds 0 to 2 receive a RecurringTransaction and, in
 * order, launch a ToggleRecurringTransactionAction on the view model, open
 * AddRecurringTransactionActivity for editing, or ask for delete confirmation. Kind 3 receives the
 * list to display and swaps between the list and the empty layout. Any other kind receives a
 * RecurringEvent and shows a matching toast. Every branch reads the activity's viewModel, adapter
 * or binding field and throws if that field has not been set yet.
 */
package app.recurring.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zendetro.R;
import com.zendetro.data.entity.RecurringTransaction;
import com.zendetro.databinding.ActivityRecurringTransactionsBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.recurring.RecurringTransactionsActivity;
import com.zendetro.ui.recurring.RecurringTransactionsViewModel;

import app.accounts.DialogConfirmListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves a single branch, so the activity creates one per callback it needs, with
 * the same activity and a different kind.
 */
public final class RecurringActionHandler implements Function1<Object, Object> {

    /**
     * The kind is never checked here; a value outside 0 to 3 only shows up at invoke time, when
     * the item must then be a RecurringEvent.
     */
    public RecurringActionHandler(RecurringTransactionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item) {
        // Every branch returns Unit, so callers only rely on the side effects.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RecurringTransactionsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                RecurringTransaction transaction = (RecurringTransaction) item;
                // A null item fails here with a message naming "transaction", before any view
                // model or activity work.
                Intrinsics.checkNotNullParameter(transaction, "transaction");
                RecurringTransactionsViewModel viewModel = activity.viewModel;

                if (viewModel != null) {
                    // The coroutine runs in the view model's own scope, so clearing the view model
                    // cancels it even if the activity is still alive.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleRecurringTransactionAction(viewModel, transaction, null, 1));
                } else {
                    // This throws an uninitialized-property exception; the following throw only
                    // ends the branch and is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return unit;
            }
            case 1: {
                RecurringTransaction transaction = (RecurringTransaction) item;
                Intrinsics.checkNotNullParameter(transaction, "transaction");

                Intent intent = new Intent(activity, AddRecurringTransactionActivity.class);
                // The edit screen gets only the id under the "RECURRING_ID" key, not the whole
                // object.
                intent.putExtra("RECURRING_ID", transaction.getId());
                activity.startActivity(intent);
                return unit;
            }
            case 2: {
                RecurringTransaction transaction = (RecurringTransaction) item;
                Intrinsics.checkNotNullParameter(transaction, "transaction");

                new MaterialAlertDialogBuilder(activity, R.style.Theme_ZendeTro_AlertDialog)
                    .setTitle("Delete Recurring Transaction")
                    .setMessage("Are you sure you want to delete \"" + transaction.getTitle() + "\"? This will stop all future automatic transactions.")
                    .setPositiveButton("Delete", new DialogConfirmListener(4, activity, transaction))
                    .setNegativeButton("Cancel", null)
                    .show();

                return unit;
            }
            case 3: {
                // The list is passed on unchecked; its element type depends on the caller.
                List transactions = (List) item;

                ListAdapter adapter = activity.adapter;

                if (adapter != null) {
                    // submitList diffs the new list against the current one in the background, so
                    // rows may update after this call returns.
                    adapter.submitList(transactions);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // Exactly one of the empty layout and the RecyclerView is visible after either
                // branch; for example, an empty list shows layoutEmpty and hides the list.
                if (transactions.isEmpty()) {
                    ActivityRecurringTransactionsBinding binding2 = activity.binding;

                    if (binding2 != null) {
                        binding2.layoutEmpty.setVisibility(View.VISIBLE);
                        ActivityRecurringTransactionsBinding binding3 = activity.binding;

                        if (binding3 != null) {
                            binding3.rvRecurringTransactions.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityRecurringTransactionsBinding binding2 = activity.binding;

                    if (binding2 != null) {
                        binding2.layoutEmpty.setVisibility(View.GONE);
                        ActivityRecurringTransactionsBinding binding3 = activity.binding;

                        if (binding3 != null) {
                            binding3.rvRecurringTransactions.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                // Each event type is tested by class, so any RecurringEvent subclass works, not
                // only the shared INSTANCE objects.
                RecurringEvent event = (RecurringEvent) item;

                if (event instanceof RecurringPausedEvent) {
                    Toast.makeText(activity, R.string.recurring_paused, Toast.LENGTH_SHORT).show();
                } else if (event instanceof RecurringResumedEvent) {
                    Toast.makeText(activity, R.string.recurring_resumed, Toast.LENGTH_SHORT).show();
                } else {
                    // A RecurringEvent that is not paused, resumed or deleted throws
                    // NoWhenBranchMatchedException instead of being ignored.
                    if (!(event instanceof RecurringDeletedEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Toast.makeText(activity, R.string.recurring_deleted, Toast.LENGTH_SHORT).show();
                }

                return unit;
            }
        }
    }

    /**
     * Set once in the constructor; selects the branch taken in invoke.
     */
    private final int kind;
    private final RecurringTransactionsActivity activity;
}
