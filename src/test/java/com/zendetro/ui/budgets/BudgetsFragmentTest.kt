/*
 * Drives the Budgets tab. A budget is added through the add sheet, its limit is changed and it is
 * removed, with the row, the tab's totals and MainActivity's header checked after each step.
 * Another test saves an expense from the add-transaction screen while MainActivity is stopped and
 * checks the tab once it restarts. Others check the sheet's refusals and that the next month shows
 * no budgets. Helpers lay out the list by hand to read its first row and pick a category by
 * binding its row directly, and closeDatabase() closes and clears the shared AppDatabase after
 * each test.
 */
package com.zendetro.ui.budgets

import com.zendetro.idleUntil
import com.zendetro.waitFor
import android.os.Looper
import com.zendetro.ui.transaction.AddTransactionActivity
import org.robolectric.Robolectric
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import app.currency.CurrencyFormatter
import com.zendetro.MainActivity
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Budget
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BudgetsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved when the test object is built, before any activity starts, so tests can seed rows
     * first.
     */
    private val db = AppDatabase.getDatabase(app)

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun start(): BudgetsFragment {
        val fragment = mainTab<BudgetsFragment>(R.id.nav_budgets).second
        // Waits until the categories have loaded and the total is set, so the sheets and rows can
        // rely on both.
        waitFor { fragment.categories.isNotEmpty() && fragment.binding!!.tvTotalBudget.text.isNotEmpty() }
        return fragment
    }

    private fun rowText(fragment: BudgetsFragment, id: Int): String {
        val rv = fragment.binding!!.rvBudgets
        // An exact width of 1080 and an unspecified height let the list measure to the full height
        // of its rows; the layout then creates them. Reading row 0 throws if the list is empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    private fun pickCategory(sheet: android.app.Dialog, name: String) {
        sheet.findViewById<View>(R.id.card_category).performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_categories)
        val adapter = rv.adapter!!
        @Suppress("UNCHECKED_CAST")
        val holder = adapter.createViewHolder(rv, 0)
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, (adapter as app.security.SelectionAdapter).items.indexOf(name))
        holder.itemView.performClick()
    }

    private fun menu(fragment: BudgetsFragment, item: Int) {
        // Called only to lay out the list, so row 0 exists before its menu button is clicked.
        rowText(fragment, R.id.tv_category)
        fragment.binding!!.rvBudgets.getChildAt(0).findViewById<View>(R.id.btn_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun addChangeLimitAndRemoveABudget() {
        runBlocking {
            // A 200.0 Food expense dated now counts toward this month's Food budget.
            db.transactionDao().insert(Transaction(amount = 200.0, type = "EXPENSE", category = "Food", account = "Cash", date = System.currentTimeMillis()))
        }
        val fragment = start()
        val binding = fragment.binding!!
        binding.btnAddBudget.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        pickCategory(sheet, "Food")
        assertEquals("Food", sheet.findViewById<TextView>(R.id.tv_category_name).text.toString())
        sheet.findViewById<EditText>(R.id.et_limit).setText("500")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitFor { fragment.budgetAdapter.itemCount == 1 }
        // Row amounts carry decimals (200.00) while the tab's totals below do not; 500 − 200
        // leaves 300.
        assertTrue(rowText(fragment, R.id.tv_spent).endsWith("200.00"))
        assertTrue(rowText(fragment, R.id.tv_remaining).endsWith("300.00"))
        // 200 of 500 spent is 40 %.
        assertEquals(40, binding.rvBudgets.getChildAt(0).findViewById<LinearProgressIndicator>(R.id.progress_budget).progress)
        assertTrue(binding.tvTotalBudget.text.endsWith("500"))
        assertTrue(binding.tvSpent.text.endsWith("200"))
        assertTrue(binding.tvRemaining.text.endsWith("300"))
        assertEquals(40, binding.progressOverall.progress)
        val header = (fragment.requireActivity() as MainActivity).binding
        // The main screen's header shows the budgeted total and the spent total in its first two
        // columns.
        assertEquals(listOf(500.0, 200.0).map { CurrencyFormatter.formatWithDecimals(app, it) },
            listOf(header.tvValueCol1.text.toString(), header.tvValueCol2.text.toString()))

        menu(fragment, R.id.action_change_limit)
        val limitSheet = ShadowDialog.getLatestDialog()
        // The new limit of 400 leaves 400 − 200 = 200.
        limitSheet.findViewById<EditText>(R.id.et_limit).setText("400")
        limitSheet.findViewById<View>(R.id.btn_save).performClick()
        // The totals and the row (a list diff) update separately
        waitFor { binding.tvRemaining.text.endsWith("200") && rowText(fragment, R.id.tv_remaining).endsWith("200.00") }
        assertTrue(rowText(fragment, R.id.tv_remaining).endsWith("200.00"))

        menu(fragment, R.id.action_remove_budget)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { fragment.budgetAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, binding.emptyState.visibility)
        assertEquals(0, runBlocking { db.budgetDao().getAllBudgetsSync() }.size)
    }

    @Test
    fun anExpenseAddedFromTheMainScreenShowsWhenTheTabIsBackOnScreen() {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so + 1 gives the month number this Budget is stored with,
        // making it this month's Food budget of 600.
        runBlocking { db.budgetDao().insert(Budget(category = "Food", limit = 600.0, month = now.get(Calendar.MONTH) + 1, year = now.get(Calendar.YEAR))) }
        app.getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.bottomNav.selectedItemId = R.id.nav_budgets
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as BudgetsFragment
        // Nothing has been spent yet, so the row reads 0.00.
        waitFor { fragment.budgetAdapter.itemCount == 1 && rowText(fragment, R.id.tv_spent).endsWith("0.00") }
        // The + button's add screen saves an expense of 250 in Food while the main screen is stopped
        main.binding.fabAdd.performClick()
        // With the main screen stopped, the tab can only show the new expense after the restart
        // below.
        controller.pause().stop()
        // Built from the intent the + button started; the test waits for its accounts to load
        // before setting fields.
        val add = Robolectric.buildActivity(AddTransactionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { add.accounts.isNotEmpty() }
        add.fromAccount = "Cash"
        add.categoryName = "Food"
        // Keypad digits 2, 5 and 0 enter 250, then save.
        listOf(add.binding.digit2Button, add.binding.digit5Button, add.binding.digit0Button, add.binding.saveButton).forEach { it.performClick() }
        waitFor { add.isFinishing }
        // Restart and resume bring the main screen and the tab back on screen.
        controller.restart().resume()
        val money = { v: Double -> CurrencyFormatter.formatWithDecimals(app, v) }
        waitFor { rowText(fragment, R.id.tv_spent).endsWith("250.00") && main.binding.tvValueCol2.text.toString() == money(250.0) }
        // The condition is never true, so this only keeps idling until idleUntil stops waiting,
        // letting any late update land before the final checks.
        idleUntil(500) { false }
        assertTrue(rowText(fragment, R.id.tv_remaining).endsWith("350.00"))
        // Header after the expense: 600 budgeted, 250 spent and 600 − 250 = 350 left.
        assertEquals(listOf(money(600.0), money(250.0), money(350.0)), with(main.binding) { listOf(tvValueCol1, tvValueCol2, tvValueCol3).map { it.text.toString() } })
    }

    @Test
    fun saveIsRefusedWithoutCategoryOrAmount() {
        val fragment = start()
        fragment.binding!!.btnAddBudget.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_limit).setText("500")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        // Without a category, the save stops at a toast.
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast())
        pickCategory(sheet, "Food")
        sheet.findViewById<EditText>(R.id.et_limit).setText("")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        // With a category but an empty limit, the error is set on the limit's input layout
        // instead.
        assertEquals("Please enter a valid amount", sheet.findViewById<TextInputLayout>(R.id.til_limit).error)
        // Neither refused save stored a budget.
        assertEquals(0, runBlocking { db.budgetDao().getAllBudgetsSync() }.size)
    }

    @Test
    fun nextMonthShowsNoBudgets() {
        val now = Calendar.getInstance()
        runBlocking { db.budgetDao().insert(Budget(category = "Food", limit = 500.0, month = now.get(Calendar.MONTH) + 1, year = now.get(Calendar.YEAR))) }
        val fragment = start()
        waitFor { fragment.budgetAdapter.itemCount == 1 }
        // The month label is read before moving, then compared afterwards to show the month
        // changed.
        val label = fragment.binding!!.tvMonthYear.text.toString()
        fragment.binding!!.btnNextMonth.performClick()
        // The budget belongs to this month only, so next month's list empties and the empty state
        // shows.
        waitFor { fragment.budgetAdapter.itemCount == 0 }
        assertTrue(label != fragment.binding!!.tvMonthYear.text.toString())
        assertEquals(View.VISIBLE, fragment.binding!!.emptyState.visibility)
    }
}
