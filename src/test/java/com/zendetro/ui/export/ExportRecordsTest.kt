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
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Robolectric has no native PDF writer: pages get a plain canvas, and the file records how many were started. */
@Implements(PdfDocument::class)
class ShadowPdfWriter {
    @Implementation fun nativeCreateDocument(): Long = 1
    @Implementation fun nativeFinishPage(document: Long) {}
    @Implementation fun nativeClose(document: Long) {}
    @Implementation fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4\n%pages $pages\n".toByteArray())

    companion object {
        var pages = 0
        @JvmStatic @Implementation
        fun nativeStartPage(document: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long {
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
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        val text = file.readText()
        assertTrue(text, text.startsWith("%PDF") && ShadowPdfWriter.pages >= 1)
    }

    @Test
    fun rangeWithoutTransactionsGivesTheEmptyState() {
        runBlocking { db.transactionDao().insert(Transaction(amount = 5.0, type = "EXPENSE", category = "Food", account = "Cash", date = 9_000L)) }
        val activity = export(0L, 5_000L)
        assertTrue(activity.viewModel.exportState.value is ExportEmpty)
    }
}
