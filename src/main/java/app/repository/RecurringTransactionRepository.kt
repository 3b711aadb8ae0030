/*
 * Exposes the DAO's getAllRecurringTransactions list as one LiveData, taken when the repository is
 * built.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.zendetro.data.dao.RecurringTransactionDao
import com.zendetro.data.entity.RecurringTransaction

class RecurringTransactionRepository(val dao: RecurringTransactionDao) {

    val recurringTransactions: LiveData<List<RecurringTransaction>> = dao.getAllRecurringTransactions()
}
