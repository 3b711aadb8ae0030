package app.ui

import com.zendetro.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Collects the repository flow selected by [flowType] (0, 1 or any other value). */
suspend fun MainActivity.collectSummaryTotal(flowType: Int) {
    val flow = when (flowType) {
        0 -> accountRepository.totalExpense
        1 -> accountRepository.totalIncome
        else -> accountRepository.totalBalance
    }
    // collectLatest cancels an unfinished showSummaryTotal when a newer total arrives, so only the
    // latest value is shown.
    flow.collectLatest { total ->
        showSummaryTotal(total, flowType)
    }
}

/**
 * Starts the activity's three background tasks in the given scope.
 */
suspend fun collectSummaryTotals(scope: CoroutineScope, activity: MainActivity) {
    // Each total gets its own coroutine so one slow flow doesn't hold up the others. This returns
    // at once without waiting for them.
    scope.launch(block = SummaryTotalTask(activity, 0))
    scope.launch(block = SummaryTotalTask(activity, 1))
    scope.launch(block = SummaryTotalTask(activity, 2))
}
