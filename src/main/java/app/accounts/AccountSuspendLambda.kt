package app.accounts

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
            viewModel.accountRepository.updateAccount(account)
        }
    }
}
