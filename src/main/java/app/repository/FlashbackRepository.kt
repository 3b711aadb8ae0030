/*
 * Passes monthly flashback queries straight to the DAO: the newest one as LiveData or through a
 * one-shot suspend call, or one looked up by its month-year key.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.zendetro.data.dao.MonthlyFlashbackDao
import com.zendetro.data.entity.MonthlyFlashback

class FlashbackRepository(val dao: MonthlyFlashbackDao) {

    fun getLatestFlashback(): LiveData<MonthlyFlashback?> = dao.getLatestFlashback()

    suspend fun getLatestFlashbackSync(): MonthlyFlashback? = dao.getLatestFlashbackSync()

    suspend fun getFlashbackByMonth(monthYear: String): MonthlyFlashback? = dao.getByMonthYear(monthYear)
}
