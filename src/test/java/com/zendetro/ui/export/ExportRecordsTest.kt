/*
 * Drives the export screen end to end, with PdfDocument's native calls replaced by ShadowPdfWriter
 * so that a report can be written under Robolectric. Each test seeds transactions, sets a range on
 * the view model or through the date pickers, and presses export. export() then polls until the
 * screen reaches ExportEmpty or asks the system to create a document. The PDF test answers that
 * request with a file URI and reads the bytes back. The time zone test checks that picked calendar
 * days become local-day bounds.
 */
package com.zendetro.ui.export

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Looper
import app.export.ExportEmpty
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.io.FileOutputStream
import java.io.OutputStream

/** Robolectric has no native PDF writer: pages get a plain canvas, and the file records how many were started. */
@Implements(PdfDocument::class)
class ShadowPdfWriter {
    @Implementation fun nativeCreateDocument(): Long = 1
    @Implementation fun nativeFinishPage(document: Long) {}
    @Implementation fun nativeClose(document: Long) {}
    /**
     * Writes a short header followed by the page count, so the test can see both that output
     * reached the stream and that pages were started.
     */
    @Implementation fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4\n%pages $pages\n".toByteArray())

    companion object {
        // Counts pages started by every document in the run, and nothing here resets it, so the
        // PDF test checks for at least one page rather than an exact number.
        var pages = 0
        @JvmStatic @Implementation
        fun nativeStartPage(document: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long {
            // Counts the page, then returns the native handle of a new plain Canvas so the
            // report's drawing calls have a real canvas to draw on.
            pages++
            return ReflectionHelpers.getField(Canvas(), "mNativeCanvasWrapper")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfWriter::class])
class ExportRecordsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db by lazy { AppDatabase.getDatabase(app) }

    @After fun closeDb() { db.close(); AppDatabase.instance = null }

    private fun export(from: Long, to: Long): ExportRecordsActivity {
        val activity = Robolectric.buildActivity(ExportRecordsActivity::class.java).setup().get()
        activity.viewModel.startDate.value = from
        activity.viewModel.endDate.value = to
        activity.binding.exportButton.performClick()
        // Up to 300 rounds of a main-looper idle and a 10 ms sleep, about three seconds. It
        // returns early on the empty state or on a pending create-document request. Otherwise it
        // still returns the activity, and the caller's assertions report the failure.
        repeat(300) {
            if (activity.viewModel.exportState.value is ExportEmpty || shadowOf(activity).peekNextStartedActivityForResult() != null) return activity
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun rangeWithTransactionsIsWrittenAsPdfToTheChosenDocument() {
        runBlocking {
            db.transactionDao().insert(Transaction(amount = 12.0, type = "EXPENSE", category = "Food", account = "Cash", date = 1_000L))
            db.transactionDao().insert(Transaction(amount = 90.0, type = "INCOME", category = "Salary", account = "Bank", date = 2_000L))
        }
        val activity = export(0L, 5_000L)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("application/pdf", request.intent.type)
        val file = File(app.filesDir, "report.pdf")
        val uri = Uri.fromFile(file)
        // The supplier lets the shadow content resolver open the file URI for writing, so the
        // activity's output lands in a real file the test can read.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        // Delivers the document picker's result as if a location had been chosen, which starts the
        // write into the registered file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        val text = file.readText()
        assertTrue(text, text.startsWith("%PDF") && ShadowPdfWriter.pages >= 1)
    }

    @Test
    fun pickedDaysSelectExactlyTheirRecordsWestOfUtc() {
        val zone = TimeZone.getDefault()
        // New York is UTC-5 or UTC-4, so a record at 21:00 local on the last day of the previous
        // month is already the 1st in UTC. Gift stays out only if the picked days become local-day
        // bounds, and Food at 21:00 today stays in only if the end reaches local midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
            // Copies the calendar, shifts it by the given days and sets the hour, keeping the
            // current minutes.
            val at = { c: Calendar, day: Int, hour: Int -> (c.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour) }.timeInMillis }
            runBlocking {
                for ((category, date) in listOf("Gift" to at(first, -1, 21), "Food" to at(Calendar.getInstance(), 0, 21)))
                    db.transactionDao().insert(Transaction(amount = 5.0, type = "EXPENSE", category = category, account = "Cash", date = date))
            }
            // Both pickers open on the days shown (the month's first, today) and confirm them
            val activity = Robolectric.buildActivity(ExportRecordsActivity::class.java).setup().get()
            for (field in listOf(activity.binding.fromDateText, activity.binding.toDateText)) {
                field.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // Both date fields open their picker under the same tag, so each round looks it up
                // again after the click.
                val picker = activity.supportFragmentManager.findFragmentByTag("export_date_picker") as MaterialDatePicker<*>
                picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            assertEquals(listOf(format.format(first.time), format.format(Date())), listOf(activity.binding.fromDateText.text.toString(), activity.binding.toDateText.text.toString()))
            val range = activity.viewModel.startDate.value!! to activity.viewModel.endDate.value!!
            assertEquals(listOf("Food"), runBlocking { db.transactionDao().getTransactionsByDateRangeSync(range.first, range.second) }.map { it.category })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun rangeWithoutTransactionsGivesTheEmptyState() {
        // Its date, 9000 ms, lies past the 5000 ms end, so the range 0 to 5000 holds nothing.
        runBlocking { db.transactionDao().insert(Transaction(amount = 5.0, type = "EXPENSE", category = "Food", account = "Cash", date = 9_000L)) }
        val activity = export(0L, 5_000L)
        assertTrue(activity.viewModel.exportState.value is ExportEmpty)
    }
}
