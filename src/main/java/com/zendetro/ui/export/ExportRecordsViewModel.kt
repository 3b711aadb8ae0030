/*
 * Holds the export screen's date range and export state, and builds the PDF. exportPdf moves
 * exportState from loading to empty, to progress and success, or to error, and the activity reacts
 * to each of these values.
 */
package com.zendetro.ui.export

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.export.ExportEmpty
import app.export.ExportError
import app.export.ExportIdle
import app.export.ExportLoading
import app.export.ExportLoadingWithProgress
import app.export.ExportPdfCoroutine
import app.export.ExportState
import app.export.ExportSuccess
import com.zendetro.data.dao.RecurringTransactionDao
import com.zendetro.data.dao.TransactionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class ExportRecordsViewModel(
    val transactionDao: TransactionDao,
    val recurringTransactionDao: RecurringTransactionDao
) : ViewModel() {

    // From the first day of this month to the end of today
    @JvmField val startDate = MutableLiveData(Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis)
    /**
     * Both defaults use the device's time zone; with startDate at 00:00:00.000 on the first of the
     * month, the pair covers every millisecond up to the end of today.
     */
    @JvmField val endDate = MutableLiveData(Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
    }.timeInMillis)
    val exportState = MutableLiveData<ExportState>(ExportIdle.INSTANCE)

    fun exportPdf(context: Context) {
        viewModelScope.launch {
            // Set before the query, so the activity disables its export button at once.
            exportState.value = ExportLoading.INSTANCE
            try {
                // The !! holds because both LiveData start with a value and the activity only
                // assigns them Longs.
                val transactions = transactionDao.getTransactionsByDateRangeSync(startDate.value!!, endDate.value!!)
                if (transactions.isEmpty()) {
                    exportState.value = ExportEmpty.INSTANCE
                    // return@launch ends the coroutine here and leaves the empty state in place,
                    // so no PDF is built.
                    return@launch
                }
                exportState.value = ExportLoadingWithProgress("Generating PDF...", 50)
                val recurring = recurringTransactionDao.getActiveRecurringTransactionsSync()
                // The PDF is built on the IO dispatcher with the application context, so the work
                // holds no reference to the activity; the result is cast to the document's bytes.
                val pdfBytes = withContext(Dispatchers.IO) {
                    ExportPdfCoroutine(context.applicationContext, transactions, recurring, this@ExportRecordsViewModel, null, 0)
                        .invoke(this, null) as ByteArray
                }
                exportState.value = ExportSuccess(pdfBytes)
            } catch (e: Exception) {
                // Any exception from the queries or the PDF build ends up here; a null message
                // becomes Export failed.
                exportState.value = ExportError(e.message ?: "Export failed")
            }
        }
    }
}
