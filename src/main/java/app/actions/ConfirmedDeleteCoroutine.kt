package app.actions

import androidx.fragment.app.Fragment
import app.repository.AccountRepository
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Budget
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.budgets.BudgetsFragment
import com.zendetro.ui.history.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Confirmed delete actions of several screens; kind selects the screen.
class ConfirmedDeleteCoroutine(
    private val owner: Any?,
    private val entity: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Owner and entity must match the kind. Any other kind does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // 15: Budgets — delete the budget and reload the month.
            15 -> {
                val fragment = owner as BudgetsFragment
                // The delete finishes before loadBudgets is called, so the reloaded month no
                // longer contains the budget.
                AppDatabase.getDatabase(fragment.requireContext()).budgetDao().delete(entity as Budget)
                fragment.loadBudgets()
            }
            // 23: History, 28: Records — delete the transaction and undo its effect on the balances.
            23, 28 -> {
                val fragment = owner as Fragment
                val transaction = entity as Transaction
                val db = AppDatabase.getDatabase(fragment.requireContext())
                // The row is removed first, and then its amount is taken back out of the account
                // balances.
                db.transactionDao().delete(transaction)
                val accountRepository = AccountRepository(db.accountDao())
                if (transaction.type == "TRANSFER") {
                    // A transfer with no destination passes an empty account name.
                    accountRepository.reverseTransfer(transaction.amount, transaction.account, transaction.toAccount ?: "")
                } else {
                    // Every non-transfer type is reverted against its single account according to
                    // its type.
                    accountRepository.revertTransaction(transaction.amount, transaction.account, transaction.type)
                }
                // History's header sums are read once per load; Records' follow the totals' LiveData.
                (fragment as? HistoryFragment)?.updateHeader()
            }
        }
    }
}
