package com.zendetro.ui.analysis

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.analysis.AnalysisAdapter
import app.analysis.CategoryAnalysis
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
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AnalysisFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val expenses = root.findViewById<RecyclerView>(R.id.rv_expense_categories)
        settle { expenses.childCount == 2 }
        assertEquals(listOf("Food ₹300.00 75.0%", "Travel ₹100.00 25.0%"), rows(expenses))
        assertEquals("₹400.00", root.findViewById<TextView>(R.id.tv_total_expense).text.toString())
        assertEquals("₹1,000.00", root.findViewById<TextView>(R.id.tv_total_income).text.toString())
        // The income tab's list (shown through TabItemClickListener once MainActivity is in the build).
        val income = (root.findViewById<RecyclerView>(R.id.rv_income_categories).adapter as AnalysisAdapter).currentList
        assertEquals(listOf("Salary 1000.0 100.0"), income.map { (it as CategoryAnalysis).run { "$categoryName $amount $percentage" } })

        // A tap right of the centre lands in Food's slice (75 %, clockwise from 12 o'clock).
        val pie = root.findViewById<View>(R.id.pie_chart_expense)
        val time = SystemClock.uptimeMillis()
        pie.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, pie.width * 0.5f + pie.height * 0.25f, pie.height / 2f, 0))
        val sheet = ShadowDialog.getLatestDialog()
        settle { sheet.findViewById<RecyclerView>(R.id.rv_transactions).adapter?.itemCount == 1 }
        assertEquals("Food", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("₹300.00", sheet.findViewById<TextView>(R.id.tv_total_amount).text.toString())
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rv_transactions).adapter!!.itemCount)
        sheet.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(false, sheet.isShowing)

        root.findViewById<View>(R.id.btn_prev_month).performClick()
        val empty = root.findViewById<View>(R.id.expense_chart_empty)
        settle { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, pie.visibility)
        assertEquals("₹0.00", root.findViewById<TextView>(R.id.tv_total_expense).text.toString())
    }
}
