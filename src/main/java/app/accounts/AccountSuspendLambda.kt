package app.accounts

import androidx.room.withTransaction
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.ui.accounts.AccountsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Account changes of the accounts list; kind 0 deletes the account, kind 1 saves its edit.
class AccountSuspendLambda(
    private val viewModel: AccountsViewModel,
    private val account: Account,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.accountRepository.deleteAccount(account)
        } else {
            // A new name goes to the account's transactions in the same save
            val db = AppDatabase.getDatabase(viewModel.getApplication())
            db.withTransaction {
                val old = db.accountDao().getAccountById(account.id)
                viewModel.accountRepository.updateAccount(account)
                if (old != null && old.name != account.name) db.transactionDao().renameAccount(old.name, account.name)
            }
        }
    }
}
