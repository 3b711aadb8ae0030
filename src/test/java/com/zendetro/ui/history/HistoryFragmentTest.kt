/*
 * Exercises the main screen's history tab against a real database: month paging, the type filter
 * sheet, deleting from the details sheet, an empty custom range and the search button. Results are
 * read from the paging adapter's loaded items, and settle() keeps idling the main looper until a
 * condition holds, because paged data arrives asynchronously. A second test pins the time zone
 * east of UTC to check that a picked day is bounded by local midnight. The database is closed and
 * cleared after each test.
 */
package com.zendetro.ui.history

import android.os.Looper
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.currency.CurrencyFormatter
import app.transactions.TransactionItem
import com.google.android.material.datepicker.MaterialDatePicker
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.ui.records.TransactionDetailsBottomSheet
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Loops for at most 3 seconds, idling the main looper and sleeping 20 ms per round, until the
     * condition is true. The default condition is always false, so a call without one idles for
     * the full 3 seconds. A final idle runs either way, and callers assert the outcome themselves.
     */
    private fun settle(fragment: HistoryFragment, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(fragment: HistoryFragment): List<String> {
        val adapter = fragment.pagingAdapter
        // peek reads loaded items without requesting more pages, and mapNotNull keeps only
        // TransactionItem entries, so other item types are skipped and only categories remain.
        return (0 until adapter.itemCount).mapNotNull { (adapter.peek(it) as? TransactionItem)?.transaction?.category }
    }

    @Test
    fun monthsFiltersAndEmptyRange() {
        val app = RuntimeEnvironment.getApplication()
        // The 10th of the previous month keeps Rent out of the current month whatever today's date
        // is.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10) }.timeInMillis
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = AppDatabase.getDatabase(app).transactionDao()
            dao.insert(Transaction(amount = 10.0, type = "EXPENSE", category = "Food", account = "Cash", date = now))
            // One second before Food, so newest-first order gives Food then Salary.
            dao.insert(Transaction(amount = 100.0, type = "INCOME", category = "Salary", account = "Bank", date = now - 1_000))
            dao.insert(Transaction(amount = 5.0, type = "EXPENSE", category = "Rent", account = "Cash", date = lastMonth))
        }
        val (main, fragment) = mainTab<HistoryFragment>(R.id.nav_history)
        val root = fragment.requireView()
        settle(fragment) { shown(fragment).size == 2 }
        assertEquals(listOf("Food", "Salary"), shown(fragment))
        // The main screen's header shows the month's income and expense.
        assertEquals(listOf(100.0, 10.0).map { CurrencyFormatter.formatWithDecimals(app, it) },
            listOf(main.binding.tvValueCol1.text.toString(), main.binding.tvValueCol2.text.toString()))

        // Paging back shows only last month's Rent, and paging forward brings both current records
        // back.
        root.findViewById<View>(R.id.btn_prev_month).performClick()
        settle(fragment) { shown(fragment) == listOf("Rent") }
        assertEquals(listOf("Rent"), shown(fragment))
        root.findViewById<View>(R.id.btn_next_month).performClick()
        settle(fragment) { shown(fragment).size == 2 }

        // Choosing Expense drops Salary. The filter indicator shows while a filter applies and
        // hides once it is cleared.
        root.findViewById<View>(R.id.btn_filter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_expense).performClick()
        sheet.findViewById<View>(R.id.btn_apply_filter).performClick()
        settle(fragment) { shown(fragment) == listOf("Food") }
        assertEquals(listOf("Food"), shown(fragment))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.filter_indicator).visibility)
        root.findViewById<View>(R.id.btn_clear_filter).performClick()
        settle(fragment) { shown(fragment).size == 2 }
        assertEquals(listOf("Food", "Salary"), shown(fragment))
        assertEquals(View.GONE, root.findViewById<View>(R.id.filter_indicator).visibility)

        // Food's row → details → Delete → confirm: gone, and Cash gets its 10 back.
        val db = AppDatabase.getDatabase(app)
        // Cash's balance before the delete, so the refund of Food's 10 can be checked exactly.
        val cash = runBlocking { db.accountDao().getAccountByName("Cash")!!.balance }
        val rv = root.findViewById<RecyclerView>(R.id.rv_history)
        // A tall layout creates a view holder for Food's position, which
        // findViewHolderForAdapterPosition needs.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        val food = (0 until fragment.pagingAdapter.itemCount).first { (fragment.pagingAdapter.peek(it) as? TransactionItem)?.transaction?.category == "Food" }
        rv.findViewHolderForAdapterPosition(food)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fragment.childFragmentManager.findFragmentByTag("TransactionDetails") as TransactionDetailsBottomSheet).requireView().findViewById<View>(R.id.btn_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(fragment) { shown(fragment) == listOf("Salary") }
        assertEquals(listOf("Salary"), shown(fragment))
        assertEquals(cash + 10.0, runBlocking { db.accountDao().getAccountByName("Cash")!!.balance }, 0.001)
        // With Food gone the month has no expense left, so the header's expense column should read
        // a formatted zero once it refreshes.
        settle(fragment) { main.binding.tvValueCol2.text.toString() == CurrencyFormatter.formatWithDecimals(app, 0.0) }
        assertEquals(CurrencyFormatter.formatWithDecimals(app, 0.0), main.binding.tvValueCol2.text.toString())

        // Two months back holds nothing; pick that month as a date range.
        root.findViewById<View>(R.id.btn_prev_month).performClick()
        // Two months back lies before Rent's month. Confirming the picker's selection there gives
        // an empty list, and the custom range also counts as a filter, so the indicator shows.
        root.findViewById<View>(R.id.btn_prev_month).performClick()
        root.findViewById<View>(R.id.btn_date_range).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = fragment.childFragmentManager.findFragmentByTag("history_date_range") as MaterialDatePicker<*>
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        settle(fragment) { root.findViewById<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.empty_state).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.filter_indicator).visibility)

        main.binding.btnSearch.performClick()
        assertEquals("com.zendetro.ui.search.SearchActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPickedDaySelectsExactlyItsRecordsEastOfUtc() {
        val zone = TimeZone.getDefault()
        // Kolkata is UTC+5:30. Food at 02:xx today falls on yesterday in UTC, and Rent at 03:xx
        // tomorrow falls on today in UTC, so a UTC day for today would catch Rent and miss Food.
        // Only local-day bounds give Food alone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // Shifts today by the given days and sets the hour, keeping the current minutes.
            val at = { day: Int, hour: Int -> Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour) }.timeInMillis }
            runBlocking {
                val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).transactionDao()
                for ((category, date) in listOf("Gift" to at(-1, 23), "Food" to at(0, 2), "Rent" to at(1, 3)))
                    dao.insert(Transaction(amount = 10.0, type = "EXPENSE", category = category, account = "Cash", date = date))
            }
            val (_, fragment) = mainTab<HistoryFragment>(R.id.nav_history)
            val root = fragment.requireView()
            // Today's daily view; the range picker opens on that day and its result is that day
            root.findViewById<View>(R.id.btn_filter).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_daily).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_apply_filter).performClick()
            root.findViewById<View>(R.id.btn_date_range).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = fragment.childFragmentManager.findFragmentByTag("history_date_range") as MaterialDatePicker<*>
            picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            // Waits on the records and the Custom label together, so both checks below see the
            // applied range.
            settle(fragment) { shown(fragment) == listOf("Food") && root.findViewById<TextView>(R.id.tv_filter_label).text.contains("Custom") }
            assertEquals(listOf("Food"), shown(fragment))
            val today = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
            assertEquals("$today - $today", root.findViewById<TextView>(R.id.tv_month_year).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
