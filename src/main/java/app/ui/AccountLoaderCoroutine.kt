package app.ui

import com.zendetro.MainActivity
import kotlinx.coroutines.flow.collectLatest

/** Collects the repository flow selected by [flowType] (0, 1 or any other value). */
suspend fun MainActivity.loadAccounts(flowType: Int) {
    val flow = when (flowType) {
        0 -> accountRepository.totalExpense
        1 -> accountRepository.totalIncome
        else -> accountRepository.totalBalance
    }
    flow.collectLatest { accounts ->
        handleAccountData(accounts, flowType)
    }
}
