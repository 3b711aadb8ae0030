package app.ui

import com.zendetro.MainActivity
import kotlinx.coroutines.CoroutineScope

// One of the main screen's summary totals (app.ui.collectSummaryTotal: 0 expense, 1 income, else the balance), kept up to date.
class SummaryTotalTask(private val activity: MainActivity, private val flowType: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only when the selected flow completes or the launching scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.collectSummaryTotal(flowType)
}
