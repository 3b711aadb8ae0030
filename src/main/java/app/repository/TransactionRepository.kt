/*
 * Exposes the expense and income totals as LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.entity.Transaction

class TransactionRepository(val dao: TransactionDao) {

    val totalExpense: LiveData<Double?> = dao.getTotalExpense()
    val totalIncome: LiveData<Double?> = dao.getTotalIncome()

    /**
     * The query is wrapped in % on both sides, so "tea" is sent as "%tea%".
     */
    fun search(query: String): LiveData<List<Transaction>> = dao.searchTransactions("%$query%")
}
