/*
 * Implements a suspend function object that runs one of three coroutine bodies, chosen by
 * caseIndex, and always returns Unit. Case 1 deletes a transaction found through search and undoes
 * its effect on account balances. Case 3 loads the account list into the add-transaction screen.
 * Case 4 wipes all stored data and notifications. Only case 1 reads receiver; the other cases take
 * their activity from captured.
 */
package app.tasks

import android.app.NotificationManager
import android.widget.Toast
import com.zendetro.MainActivity
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.search.SearchActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.flow.first

// Several coroutine bodies share this class; caseIndex selects the one that runs.
class ActivitySuspendLambda(
    private val receiver: Any?,
    private val captured: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so this constructor fits cases 3 and 4 only: case 1 would fail casting
     * null to SearchActivity.
     */
    constructor(caseIndex: Int, captured: Any?) : this(null, captured, caseIndex)

    override suspend fun invoke(param: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val activity = receiver as SearchActivity
                val deletedTransaction = captured as Transaction
                val transactionRepository = activity.transactionRepository
                val transactionId = deletedTransaction.id
                // The row is removed by id first; balances are reverted afterwards from the fields
                // of the captured object, which stays readable after the delete.
                transactionRepository.dao.deleteById(transactionId)
                // A type other than these three strings deletes the row but changes no balance.
                when (deletedTransaction.type) {
                    "INCOME" -> {
                        val accountRepository = activity.accountRepository
                        val accountName = deletedTransaction.account
                        val amount = deletedTransaction.amount
                        accountRepository.revertTransaction(amount, accountName, "INCOME")
                    }
                    "EXPENSE" -> {
                        val accountRepository = activity.accountRepository
                        val accountName = deletedTransaction.account
                        val amount = deletedTransaction.amount
                        accountRepository.revertTransaction(amount, accountName, "EXPENSE")
                    }
                    "TRANSFER" -> {
                        val toAccountName = deletedTransaction.toAccount
                        // A transfer with no destination account is deleted without reversing any
                        // balance.
                        if (toAccountName != null) {
                            val accountRepository = activity.accountRepository
                            val accountName = deletedTransaction.account
                            val amount = deletedTransaction.amount
                            accountRepository.reverseTransfer(amount, accountName, toAccountName)
                        }
                    }
                }
                // Rerun the current search so the deleted entry disappears from the list.
                activity.viewModel.setQuery(activity.binding.etSearch.text?.toString() ?: "")
            }
            3 -> {
                val addTransaction = captured as AddTransactionActivity
                val accountRepository = addTransaction.accountRepository
                // first() suspends until the flow emits, then keeps only that snapshot, so later
                // account changes don't reach accounts.
                val allAccounts = accountRepository.allAccounts
                addTransaction.accounts = allAccounts.first()
            }
            4 -> {
                val ctx = captured as MainActivity
                // The database object is needed for the budget tables, which no repository here
                // exposes.
                val db = AppDatabase.getDatabase(ctx)
                ctx.transactionRepository.dao.deleteAll()
                ctx.accountRepository.accountDao.deleteAll()
                db.budgetDao().deleteAllBudgets()
                db.budgetNotificationDao().deleteAll()
                val notificationManager = ctx.getSystemService(NotificationManager::class.java)
                // getSystemService can return null, in which case the notification cancel is
                // skipped.
                notificationManager?.cancelAll()
                // Runs after the account rows are deleted, so the reset starts from an empty
                // account table.
                ctx.accountRepository.resetAccounts()
                Toast.makeText(ctx, "All data deleted", Toast.LENGTH_SHORT).show()
            }
        }
        // Every branch, and any unmatched caseIndex, falls through to this Unit.
        return Unit
    }
}
