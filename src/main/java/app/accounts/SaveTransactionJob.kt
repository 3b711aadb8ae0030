/*
 * Builds one Transaction from the add screen's state, writes it, moves account balances through
 * the account repository, and then closes the screen. When editingTransaction is set, the new row
 * keeps its id, createdAt and recurringSourceId, the old effect is undone on the old accounts, and
 * the row is updated instead of inserted.
 */
package app.accounts

import com.zendetro.data.entity.Transaction
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Saves the add screen's transaction and moves the balances; an edit first undoes the old transaction's effect.
class SaveTransactionJob(
    private val activity: AddTransactionActivity,
    private val amount: Double,
    private val type: String,
    private val toAccount: String?,
    private val notes: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.accountRepository
        val old = activity.editingTransaction
        val transaction = Transaction(
            id = old?.id ?: 0,
            amount = amount,
            type = type,
            category = if (type == "TRANSFER") "Transfer" else activity.categoryName,
            account = activity.fromAccount,
            toAccount = toAccount,
            notes = notes,
            date = activity.calendar.timeInMillis,
            createdAt = old?.createdAt ?: System.currentTimeMillis(),
            recurringSourceId = old?.recurringSourceId
        )
        // Undoing comes before the new apply, so an old expense of 50 edited to 80 reverses 50
        // first and then applies 80.
        if (old != null) {
            if (old.type == "TRANSFER") {
                repository.reverseTransfer(old.amount, old.account, old.toAccount ?: "")
            } else {
                repository.revertTransaction(old.amount, old.account, old.type)
            }
            activity.repository.dao.update(transaction)
        } else {
            activity.repository.dao.insert(transaction)
        }
        // A null toAccount reaches the repository as an empty string.
        if (type == "TRANSFER") {
            repository.transferAmount(amount, activity.fromAccount, toAccount ?: "")
        } else {
            repository.applyTransaction(amount, activity.fromAccount, type)
        }
        // The screen closes only after the write and the balance calls have returned.
        activity.finish()
    }
}
