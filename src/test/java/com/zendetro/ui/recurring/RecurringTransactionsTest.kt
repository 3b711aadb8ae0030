/*
 * Covers the recurring transactions screens reached from the main screen. The tests create a
 * monthly record, see it listed with its next date and edit its amount. They also pause, resume
 * and delete a record, refuse a zero amount, keep the amount across rotation and check month-end
 * scheduling. A Wallet account is inserted before each test so the account picker lists it, and
 * the shared database is closed after each one. Helpers pick sheet rows by their text, reach the
 * list through the main screen's drawer handler, and wait with idle() between steps.
 */
package com.zendetro.ui.recurring

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecurringTransactionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun account() {
        runBlocking { AppDatabase.getDatabase(app).accountDao().insert(Account(name = "Wallet")) }
    }

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Ten rounds of a 30 ms sleep and a main looper idle, about 300 ms, giving background database
     * work time to post its results.
     */
    private fun idle() = repeat(10) { Thread.sleep(30); ShadowLooper.idleMainLooper() }

    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /** Opens a picker sheet of the add screen and clicks the row showing [text]. */
    private fun pick(activity: Activity, button: Int, list: Int, text: String) {
        click(activity.window.decorView, button)
        idle()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        // Category, account and frequency rows show their text in different views. findViewById
        // returns null for an id a row lacks, so the safe calls let one search cover all three
        // lists.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { r ->
            listOf(R.id.tv_item_text, R.id.tv_category_name, R.id.tv_account_name)
                .any { r.findViewById<TextView>(it)?.text?.toString() == text }
        }
        row.performClick()
        idle()
    }

    /**
     * Lazy, so the main screen is built only by tests that use it, once per test instance.
     */
    private val main by lazy { mainTab<Fragment>(R.id.nav_records).first }

    // The add screen from the main screen's recurring FAB, or from [intent] (a row's edit button).
    private fun addScreen(intent: android.content.Intent? = null) = Robolectric.buildActivity(AddRecurringTransactionActivity::class.java,
        intent ?: main.binding.fabRecurring.performClick().let { shadowOf(main).nextStartedActivity }).setup().get()

    // The list from the main screen's drawer item.
    private fun listScreen(): Activity {
        // Calls the drawer's selection handler directly with the recurring item, then builds the
        // list screen from the intent it started.
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_drawer_recurring))
        return Robolectric.buildActivity(RecurringTransactionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle() }
    }

    private fun row(list: Activity, id: Int): TextView {
        val rv = list.findViewById<RecyclerView>(R.id.rv_recurring_transactions)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        // These tests hold a single recurring record, so the first child is its row.
        return rv.getChildAt(0).findViewById(id)
    }

    @Test
    fun monthlyRentIsListedWithItsNextDateAndAnEditedAmount() {
        val add = addScreen()
        add.findViewById<TextView>(R.id.et_title).text = "Rent"
        // Keys 1, 2, 0 and 0 make 1200.
        listOf(R.id.btn_1, R.id.btn_2, R.id.btn_0, R.id.btn_0).forEach { click(add.window.decorView, it) }
        pick(add, R.id.btn_category, R.id.rv_categories, "Rent")
        pick(add, R.id.btn_account, R.id.rv_accounts, "Wallet")
        pick(add, R.id.btn_frequency, R.id.rv_frequencies, "Monthly")
        click(add.window.decorView, R.id.btn_save)
        idle()
        assertTrue(add.isFinishing)

        val list = listScreen()
        assertEquals("Rent", row(list, R.id.tv_title).text.toString())
        // The expected next date is one month from today.
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
        assertEquals(list.getString(R.string.recurring_next_on, SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(next)),
            row(list, R.id.tv_next_date).text.toString())

        row(list, R.id.btn_edit).performClick()
        val edit = addScreen(shadowOf(list).nextStartedActivity)
        idle()
        assertEquals("1200", edit.findViewById<TextView>(R.id.tv_amount).text.toString())
        // Two backspaces leave 12, then 5 and 0 make 1250, which the still-open list shows with a
        // thousands separator.
        listOf(R.id.btn_backspace, R.id.btn_backspace, R.id.btn_5, R.id.btn_0).forEach { click(edit.window.decorView, it) }
        click(edit.window.decorView, R.id.btn_save)
        idle()
        assertTrue(row(list, R.id.tv_amount).text.toString().contains("1,250"))
    }

    @Test
    fun pauseResumeAndDeleteLeaveTheEmptyState() {
        runBlocking {
            // Inserted directly with its next run set to now, so the list has one active row
            // without going through the add screen.
            AppDatabase.getDatabase(app).recurringTransactionDao().insert(com.zendetro.data.entity.RecurringTransaction(
                type = "EXPENSE", amount = 50.0, category = "Gym", title = "Gym", account = "Wallet",
                startDate = 0L, frequencyType = "MONTHLY", nextExecutionDate = System.currentTimeMillis()))
        }
        val list = listScreen()
        row(list, R.id.btn_pause_resume).performClick(); idle()
        assertEquals(list.getString(R.string.recurring_status_paused), row(list, R.id.tv_status).text.toString())
        assertEquals(list.getString(R.string.recurring_paused), ShadowToast.getTextOfLatestToast())
        row(list, R.id.btn_pause_resume).performClick(); idle()
        assertEquals(list.getString(R.string.recurring_status_active), row(list, R.id.tv_status).text.toString())

        // Delete asks for confirmation, and only the positive button removes the record, after
        // which the empty layout replaces the list.
        row(list, R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.layout_empty).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.rv_recurring_transactions).visibility)
    }

    @Test
    fun savingWithoutAnAmountIsRefused() {
        val add = addScreen()
        add.findViewById<TextView>(R.id.et_title).text = "Rent"
        pick(add, R.id.btn_category, R.id.rv_categories, "Rent")
        pick(add, R.id.btn_account, R.id.rv_accounts, "Wallet")
        click(add.window.decorView, R.id.btn_save)
        // The toast is checked without idling, so the refusal must happen during the save click
        // itself.
        assertEquals("Amount must be greater than 0", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun amountSurvivesRotationAndMonthEndStartKeepsItsDay() {
        val controller = Robolectric.buildActivity(AddRecurringTransactionActivity::class.java,
            main.binding.fabRecurring.performClick().let { shadowOf(main).nextStartedActivity }).setup()
        listOf(R.id.btn_4, R.id.btn_5).forEach { click(controller.get().window.decorView, it) }
        // The view model survives recreation, so both the shown text and its amount still hold 45.
        controller.recreate()
        assertEquals("45", controller.get().findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals(45.0, controller.get().viewModel.amount.value!!, 0.0)

        // Monthly from a 31st well in the past: the next date is the last day of its month, not a clamped 28th
        val viewModel = controller.get().viewModel
        viewModel.startDate.value = Calendar.getInstance().apply { add(Calendar.YEAR, -2); set(Calendar.MONTH, Calendar.JANUARY); set(Calendar.DAY_OF_MONTH, 31) }.timeInMillis
        // From January 31 two years back, the next date must fall on the last day of its month: 30
        // in April, 31 in March, 28 or 29 in February.
        val next = Calendar.getInstance().apply { timeInMillis = viewModel.computeNextOccurrence() }
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), next.get(Calendar.DAY_OF_MONTH))
    }
}
