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

    constructor(caseIndex: Int, captured: Any?) : this(null, captured, caseIndex)

    override suspend fun invoke(param: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val activity = receiver as SearchActivity
                val deleteTxn = captured as Transaction
                val repo = activity.transactionRepository
                val transactionId = deleteTxn.id
                repo.dao.deleteById(transactionId)
                when (deleteTxn.type) {
                    "INCOME" -> {
                        val accountRepository = activity.accountRepository
                        val accountId = deleteTxn.account
                        val amount = deleteTxn.amount
                        accountRepository.revertTransaction(amount, accountId, "INCOME")
                    }
                    "EXPENSE" -> {
                        val accountRepository = activity.accountRepository
                        val accountId = deleteTxn.account
                        val amount = deleteTxn.amount
                        accountRepository.revertTransaction(amount, accountId, "EXPENSE")
                    }
                    "TRANSFER" -> {
                        val toAccountId = deleteTxn.toAccount
                        if (toAccountId != null) {
                            val accountRepository = activity.accountRepository
                            val accountId = deleteTxn.account
                            val amount = deleteTxn.amount
                            accountRepository.reverseTransfer(amount, accountId, toAccountId)
                        }
                    }
                }
                // Rerun the current search so the deleted entry disappears from the list.
                activity.viewModel.setQuery(activity.binding.etSearch.text?.toString() ?: "")
            }
            3 -> {
                val addTransaction = captured as AddTransactionActivity
                val accountRepository = addTransaction.accountRepository
                val allAccounts = accountRepository.allAccounts
                addTransaction.accounts = allAccounts.first()
            }
            4 -> {
                val ctx = captured as MainActivity
                val db = AppDatabase.getDatabase(ctx)
                ctx.transactionRepository.dao.deleteAll()
                ctx.accountRepository.accountDao.deleteAll()
                db.budgetDao().deleteAllBudgets()
                db.budgetNotificationDao().deleteAll()
                val notificationManager = ctx.getSystemService(NotificationManager::class.java)
                notificationManager?.cancelAll()
                ctx.accountRepository.resetAccounts()
                Toast.makeText(ctx, "All data deleted", 0).show()
            }
        }
        return Unit
    }
}
