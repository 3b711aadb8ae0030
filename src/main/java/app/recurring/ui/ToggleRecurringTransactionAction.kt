/*
 * Runs as a coroutine body that changes one recurring transaction through the DAO, then posts the
 * matching event to the view model's _state.
 */
package app.recurring.ui

import com.zendetro.data.entity.RecurringTransaction
import com.zendetro.ui.recurring.RecurringTransactionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 0 deletes [transaction], kind 1 pauses or resumes it; then tells the list screen through the view model's events.
 */
class ToggleRecurringTransactionAction(
    private val viewModel: RecurringTransactionsViewModel,
    private val transaction: RecurringTransaction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.dao
        if (kind == 0) {
            dao.delete(transaction)
            viewModel._state.value = RecurringDeletedEvent.INSTANCE
        } else {
            dao.toggleActiveStatus(transaction.id)
            // isActive is read from the object passed in, which holds the value from before the
            // toggle, so an active item reports paused and an inactive one reports resumed.
            viewModel._state.value = if (transaction.isActive) RecurringPausedEvent.INSTANCE else RecurringResumedEvent.INSTANCE
        }
    }
}
