/*
 * Checks the Analysis tab's category breakdowns. Three transactions dated now are seeded,
 * MainActivity is opened on that tab, and the test then checks in turn the expense and income
 * lists, the totals, a pie-slice tap with its sheet, and a month with no data. settle() idles the
 * main looper until a condition holds, and rows() turns each list row into one string for
 * comparison.
 */
package com.zendetro.ui.analysis

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetro.MainActivity
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnalysisFragmentTest {

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun settle(until: () -> Boolean) {
        // Polls for at most three seconds, idling the main looper and sleeping 20 ms between
        // checks so work on other threads can post its results. It never fails by itself; the
        // assertions after it do.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs whatever was posted after the condition turned true or the time ran
        // out.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Each row of a list as "name amount percentage".
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        listOf(R.id.tv_category_name, R.id.tv_amount, R.id.tv_percentage)
            .joinToString(" ") { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun expenseAndIncomeBreakdownSliceSheetAndEmptyPeriod() {
        val now = System.currentTimeMillis()
        runBlocking {
            val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).transactionDao()
            dao.insert(Transaction(amount = 300.0, type = "EXPENSE", category = "Food", account = "Cash", date = now))
            dao.insert(Transaction(amount = 100.0, type = "EXPENSE", category = "Travel", account = "Cash", date = now))
            dao.insert(Transaction(amount = 1000.0, type = "INCOME", category = "Salary", account = "Bank", date = now))
        }
        val app = RuntimeEnvironment.getApplication()
        // The tutorial flag is committed before MainActivity is built.
        app.getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_analysis
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primary navigation fragment is the tab now on screen.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as AnalysisFragment
        val root = fragment.requireView()
        val expenses = root.findViewById<RecyclerView>(R.id.rv_expense_categories)
        settle { expenses.childCount == 2 }
        // Food's 300 and Travel's 100 make 400, so 300/400 gives 75.0 % and 100/400 gives 25.0 %.
        assertEquals(listOf("Food ₹300.00 75.0%", "Travel ₹100.00 25.0%"), rows(expenses))
        assertEquals("₹400.00", root.findViewById<TextView>(R.id.tv_total_expense).text.toString())
        assertEquals("₹1,000.00", root.findViewById<TextView>(R.id.tv_total_income).text.toString())
        // The section menu's Income shows the income breakdown in place of the expense one.
        fragment.binding!!.autoCompleteSection.onItemClickListener!!.onItemClick(null, null, 1, 1L)
        assertEquals(View.GONE, root.findViewById<View>(R.id.expense_content).visibility)
        val income = root.findViewById<RecyclerView>(R.id.rv_income_categories)
        settle { income.childCount == 1 }
        assertEquals(listOf("Salary ₹1,000.00 100.0%"), rows(income))
        fragment.binding!!.autoCompleteSection.onItemClickListener!!.onItemClick(null, null, 0, 0L)

        // A tap right of the centre lands in Food's slice (75 %, clockwise from 12 o'clock).
        val pie = root.findViewById<View>(R.id.pie_chart_expense)
        val time = SystemClock.uptimeMillis()
        // The point sits a quarter of the height to the right of the centre, at the centre's
        // height, which is 90° clockwise from 12 o'clock and inside Food's 0–270° span. For a
        // 1000×800 chart the tap lands at (700, 400). Only an ACTION_UP is sent.
        pie.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, pie.width * 0.5f + pie.height * 0.25f, pie.height / 2f, 0))
        val sheet = ShadowDialog.getLatestDialog()
        // The tapped slice's sheet is the latest dialog; the test waits for its list of that
        // category's transactions.
        settle { sheet.findViewById<RecyclerView>(R.id.rv_transactions).adapter?.itemCount == 1 }
        assertEquals("Food", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("₹300.00", sheet.findViewById<TextView>(R.id.tv_total_amount).text.toString())
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rv_transactions).adapter!!.itemCount)
        sheet.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(false, sheet.isShowing)

        // Every seeded row is dated now, so the previous month has none of them.
        root.findViewById<View>(R.id.btn_prev_month).performClick()
        val empty = root.findViewById<View>(R.id.expense_chart_empty)
        settle { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, pie.visibility)
        assertEquals("₹0.00", root.findViewById<TextView>(R.id.tv_total_expense).text.toString())
    }
}
