/*
 * Runs one suspending job, chosen by an integer kind, on a single untyped argument that is cast to
 * the type that job expects. The jobs seed a database, collect an account flow, read active
 * recurring transactions, mark notifications read, save a recurring transaction, poll a passcode
 * lockout, and load a transaction into an edit screen. Each job reads and writes fields of the
 * object it is given, so a mismatched kind and argument throws ClassCastException at the cast.
 * Invoking the instance as a scope-taking block ignores the scope and discards the job's result.
 */
package app.background

import android.view.View
import app.accounts.AccountListCollector
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.RecurringTransaction
import com.zendetro.ui.accounts.AccountDetailActivity
import com.zendetro.ui.export.ExportRecordsViewModel
import com.zendetro.ui.notifications.NotificationsActivity
import com.zendetro.ui.recurring.AddRecurringTransactionViewModel
import com.zendetro.ui.settings.PasscodeActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.delay
import app.recurring.ui.ErrorState
import app.recurring.ui.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.AppUtils

/**
 * Runs one of several suspending tasks, selected by [kind], on [argument].
 */
class SuspendTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val argument: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result of run is dropped here, so the list read for kind 6 is only available by calling
     * run directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (kind) {
        0 -> seedDatabase(argument as AppDatabase)
        2 -> collectAccounts(argument as AccountDetailActivity)
        6 -> (argument as ExportRecordsViewModel).recurringTransactionDao.getActiveRecurringTransactionsSync()
        8 -> markNotificationsRead(argument as NotificationsActivity)
        10 -> saveRecurringTransaction(argument as AddRecurringTransactionViewModel)
        11 -> refreshLockout(argument as PasscodeActivity)
        else -> loadTransaction(argument as AddTransactionActivity)
    }

    private suspend fun seedDatabase(db: AppDatabase) {
        // Initial data is seeded first, then the remaining data, each awaited in turn.
        AppDatabase.seedInitialData(db)
        AppDatabase.seedRemainingData(db)
    }

    private suspend fun collectAccounts(activity: AccountDetailActivity) {
        // collect suspends for as long as the flow keeps emitting, so this job lasts until the
        // flow completes or the coroutine is cancelled.
        activity.accountRepository.allAccounts.collect(AccountListCollector(1, activity))
    }

    private suspend fun markNotificationsRead(activity: NotificationsActivity) {
        activity.repository.dao.markAllAsRead()
    }

    private suspend fun saveRecurringTransaction(viewModel: AddRecurringTransactionViewModel) {
        try {
            val repository = viewModel.repository
            // When neverEnds is true, the stored end date is null even if a date was picked.
            val endDate = if (viewModel.neverEnds.value == true) null else viewModel.endDate.value
            val isEditMode = viewModel.editingId != null
            val frequencyUnchanged = viewModel.frequency.value == viewModel.originalFrequency
            val startDate = viewModel.startDate.value
            // A null start date counts as changed, which forces a recomputed next date even in
            // edit mode.
            val startDateChanged = startDate == null || startDate != viewModel.originalStartDate
            // Keep the stored next date only when editing without a schedule change.
            val nextDate = if (isEditMode && frequencyUnchanged && !startDateChanged) {
                viewModel.originalNextDate
            } else {
                // New records always take this branch, and so do edits whose frequency or start
                // date differ from the originals.
                viewModel.computeNextOccurrence()
            }
            // Missing form values fall back to defaults: EXPENSE, 0.0, MONTHLY, an interval of 1,
            // empty strings and a start of now. New records are active, stamped with the current
            // time and have no lastProcessed.
            val recurring = RecurringTransaction(
                viewModel.editingId ?: 0L,
                viewModel.type.value ?: "EXPENSE",
                viewModel.amount.value ?: 0.0,
                viewModel.category.value ?: "",
                viewModel.title.value ?: "",
                viewModel.account.value ?: "",
                viewModel.startDate.value ?: System.currentTimeMillis(),
                endDate,
                viewModel.frequency.value ?: "MONTHLY",
                viewModel.interval.value ?: 1,
                viewModel.memo.value ?: "",
                nextDate,
                if (isEditMode) viewModel.isActive else true,
                if (isEditMode) viewModel.createdAt else System.currentTimeMillis(),
                if (isEditMode) viewModel.lastProcessed else null
            )
            // A non-null editingId updates the row with that id; otherwise insert receives id 0L.
            if (viewModel.editingId != null) {
                repository.dao.update(recurring)
            } else {
                repository.dao.insert(recurring)
            }
            viewModel.mutableStatus.setValue(SuccessState.INSTANCE)
        } catch (e: Exception) {
            // Any exception from building or storing the record becomes an error state, with a
            // fallback text when the exception has no message.
            viewModel.mutableStatus.setValue(ErrorState(e.message ?: "Unknown error"))
        }
    }

    private suspend fun refreshLockout(activity: PasscodeActivity) {
        // Refreshes the countdown once a second and exits only when isLockedOut returns false.
        while (true) {
            val securityPrefs = activity.securityPrefs
            if (!securityPrefs.isLockedOut()) break

            val prefs = activity.securityPrefs
            val remainingMillis = prefs.prefs.getLong("lockout_end_time", 0L) - System.currentTimeMillis()
            // Truncates to whole seconds and clamps at zero, so 2500 ms left shows 2 and a past
            // end time shows 0.
            val remainingSeconds = if (remainingMillis > 0) (remainingMillis / 1000).toInt() else 0

            val binding = activity.binding
            binding.tvError.text = activity.getString(R.string.passcode_error_lockout, remainingSeconds)
            binding.tvError.setVisibility(View.VISIBLE)

            delay(1000L)
        }
        val binding = activity.binding
        binding.tvError.setVisibility(View.GONE)
        // Once the lockout ends, the entered passcode is cleared so the redrawn dots start empty.
        activity.passcodeInput = ""
        activity.updateDots()
    }

    private suspend fun loadTransaction(activity: AddTransactionActivity) {
        // If no transaction has this id, the screen is left untouched.
        val transaction = activity.repository.dao
            .getTransactionById(activity.transactionId) ?: return
        activity.editingTransaction = transaction
        val type = transaction.type
        // INCOME maps to 0, TRANSFER to 2, and any other type to 1.
        activity.transactionType = when (type) {
            "INCOME" -> 0
            "TRANSFER" -> 2
            else -> 1
        }
        activity.updateTransactionTypeUi()
        activity.input = transaction.amount.toString()
        activity.updateDisplay()
        activity.fromAccount = transaction.account
        val binding = activity.binding
        binding.accountLabelText.setText(activity.fromAccount)
        binding.accountIconImage.setImageResource(AppUtils.accountIconFromName(activity.fromAccount))
        if (activity.transactionType == 2) {
            // A null destination becomes "Account", which shows the label "To" and leaves the
            // destination icon unset.
            activity.toAccount = transaction.toAccount ?: "Account"
            binding.categoryLabelText.setText(if (activity.toAccount == "Account") "To" else activity.toAccount)
            if (activity.toAccount != "Account") {
                binding.categoryIconImage.setImageResource(AppUtils.accountIconFromName(activity.toAccount))
            }
        } else {
            activity.categoryName = transaction.category
            binding.categoryLabelText.setText(activity.categoryName)
            binding.categoryIconImage.setImageResource(AppUtils.categoryIcon(activity.categoryName))
        }
        activity.calendar.setTimeInMillis(transaction.date)
        activity.updateDateDisplay()
        binding.notesEditText.setText(transaction.notes)
    }
}
