/*
 * Turns each value a flow emits into a UI update or a channel send, choosing the path by kind and
 * casting both target and value to match. Icon kinds build name-to-icon maps for adapters, and
 * kind 2 refreshes the accounts list and its empty state.
 */
package app.accounts

import android.view.View
import com.zendetro.data.entity.Account
import com.zendetro.ui.accounts.AccountDetailActivity
import com.zendetro.ui.accounts.AccountsFragment
import com.zendetro.ui.history.HistoryFragment
import com.zendetro.ui.search.SearchActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// Hands a list of accounts to a screen; kind selects which (1 account detail icons, 2 accounts list,
// 4 forwards to a channel, 7 history icons, 9 search icons); target is the screen or channel.
class AccountListCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * Fixes kind at 4, so every value is relayed with send, which suspends while the channel
     * cannot take it.
     */
    constructor(channel: SendChannel<Any?>) : this(4, channel)

    override suspend fun emit(value: Any?) {
        // A kind not listed here makes emit do nothing.
        when (kind) {
            1 -> {
                val accounts = value as List<Account>
                // Duplicate names keep the last icon, so [Cash→a, Cash→b] gives {Cash→b}.
                val accountMap = accounts.associate { it.name to it.iconResName }

                (target as AccountDetailActivity).transactionAdapter.accountIcons = accountMap
            }
            2 -> {
                val accounts = value as List<Account>
                val accountsFragment = target as AccountsFragment
                accountsFragment.accountAdapter.submitList(accounts)
                val binding = accountsFragment.binding
                // The empty state and the list always get opposite visibilities, and this throws
                // if binding is null.
                binding!!.emptyState.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
                accountsFragment.binding!!.rvAccounts.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
            }
            4 -> {
                val sendChannel = target as SendChannel<Any?>
                sendChannel.send(value)
            }
            7 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (target as HistoryFragment).pagingAdapter.accountIcons = accountMap
            }
            9 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (target as SearchActivity).searchAdapter.accountIcons = accountMap
            }
        }
    }
}
