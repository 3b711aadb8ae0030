/*
 * Runs as a coroutine body that builds one Account from the four values captured at construction
 * and hands it to the view model's account repository.
 */
package app.accounts

import com.zendetro.data.entity.Account
import com.zendetro.ui.accounts.AccountsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Adds the account entered in the add sheet.
class AddAccountSuspendLambda(
    private val name: String,
    private val balance: Double,
    private val iconResName: String,
    private val iconColor: String,
    private val viewModel: AccountsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Named arguments leave every other Account field, such as the id, at its declared
        // default.
        viewModel.accountRepository.addAccount(
            Account(name = name, balance = balance, iconResName = iconResName, iconColor = iconColor)
        )
    }
}
