package app.actions

import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Budget
import com.zendetro.ui.budgets.BudgetsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Delete actions confirmed in the list screens' dialogs; kind selects the screen (15: a budget of BudgetsFragment).
 */
class ActionCoroutine(
    private val owner: Any,
    private val entity: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val fragment = owner as BudgetsFragment
                AppDatabase.getDatabase(fragment.requireContext()).budgetDao().delete(entity as Budget)
                fragment.loadBudgets()
            }
        }
    }
}
