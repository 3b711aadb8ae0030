package app.tasks

import a2.c_2
import app.actions.e0_2
import android.app.Activity
import android.app.NotificationManager
import android.widget.Toast
import androidx.lifecycle.f1
import androidx.lifecycle.k_2
import androidx.lifecycle.s0_2
import com.zendetro.MainActivity
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.search.SearchActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import h1.c3_2
import h1.e1_2
import h1.n_2
import k1.i0
import k1.z0_2
import n4.o_2
import v1.b_2
import z4.i_2
import z4.q0_2
import z4.r0_2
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
            0 -> {
                val database = receiver as i0
                val showPermissionWarning = !database.q() || !database.r()
                val func = captured as f1
                val action = z0_2(showPermissionWarning, database, null, func)
                return database.x(false, action)
            }
            1 -> {
                val activity = receiver as SearchActivity
                val deleteTxn = captured as Transaction
                val repo = activity.recentSearchDao
                val transactionId = deleteTxn.id
                repo.dao.deleteById(transactionId)
                when (deleteTxn.type) {
                    "INCOME" -> {
                        val accountRepository = activity.categoryDao
                        val accountId = deleteTxn.account
                        val amount = deleteTxn.amount
                        accountRepository.revertTransaction(amount, accountId, "INCOME")
                    }
                    "EXPENSE" -> {
                        val accountRepository = activity.categoryDao
                        val accountId = deleteTxn.account
                        val amount = deleteTxn.amount
                        accountRepository.revertTransaction(amount, accountId, "EXPENSE")
                    }
                    "TRANSFER" -> {
                        val toAccountId = deleteTxn.toAccount
                        if (toAccountId != null) {
                            val accountRepository = activity.categoryDao
                            val accountId = deleteTxn.account
                            val amount = deleteTxn.amount
                            accountRepository.reverseTransfer(amount, accountId, toAccountId)
                        }
                    }
                }
                // Rerun the current search so the deleted entry disappears from the list.
                activity.viewModel.setQuery(activity.binding.etSearch.text?.toString() ?: "")
            }
            2 -> {
                val adapter = receiver as b_2
                val tracker = adapter.a
                val activity = captured as Activity
                val flow = r0_2.j(c3_2(n_2(s0_2(tracker, activity, null, 1)), adapter, 4))
                val collector = k_2(10, adapter)
                flow.a(collector)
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
                (ctx.transactionRepository.b as TransactionDao).deleteAll()
                ctx.accountRepository.accountDao.deleteAll()
                db.budgetDao().deleteAllBudgets()
                db.budgetNotificationDao().deleteAll()
                val notificationManager = ctx.getSystemService(NotificationManager::class.java)
                notificationManager?.cancelAll()
                ctx.accountRepository.resetAccounts()
                Toast.makeText(ctx, "All data deleted", 0).show()
            }
            else -> {
                val collector = param as i_2
                val scope: q0_2 = captured as e0_2
                val mapping = e1_2(9, o_2(), collector)
                scope.a(mapping)
                throw c_2()
            }
        }
        return Unit
    }
}
