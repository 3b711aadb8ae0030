package app.ui

import com.zendetro.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.MainActivityLaunchTask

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

/**
 * Starts the activity's three background tasks in the given scope (moved here from the backup verifier t_2).
 */
suspend fun showDetails(scope: CoroutineScope, activity: MainActivity) {
    scope.launch(block = MainActivityLaunchTask(activity, 0))
    scope.launch(block = MainActivityLaunchTask(activity, 1))
    scope.launch(block = MainActivityLaunchTask(activity, 2))
}
