package androidx.lifecycle

import android.view.View
import com.zendetro.data.entity.Account
import com.zendetro.ui.accounts.AccountDetailActivity
import com.zendetro.ui.accounts.AccountsFragment
import com.zendetro.ui.history.HistoryFragment
import com.zendetro.ui.search.SearchActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// g selects which collector body runs; h is the object it works on.
class k_2(val g: Int, val h: Any) : FlowCollector<Any?> {
    constructor(channel: SendChannel<Any?>) : this(4, channel)

    override suspend fun emit(value: Any?) {
        when (g) {
            1 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as AccountDetailActivity).transactionAdapter.accountIcons = accountMap
            }
            2 -> {
                val accounts = value as List<Account>
                val accountsFragment = h as AccountsFragment
                accountsFragment.accountAdapter.submitList(accounts)
                val binding = accountsFragment.binding
                binding!!.emptyState.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
                accountsFragment.binding!!.rvAccounts.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
            }
            4 -> {
                val sendChannel = h as SendChannel<Any?>
                sendChannel.send(value)
            }
            7 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as HistoryFragment).pagingAdapter.accountIcons = accountMap
            }
            9 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as SearchActivity).searchAdapter.accountIcons = accountMap
            }
        }
    }
}
