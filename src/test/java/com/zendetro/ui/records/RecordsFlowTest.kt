/*
 * Runs the records flows through the real screens: adding an expense and a transfer on the keypad,
 * refusing an empty amount, editing and deleting from the details sheet, and deleting after
 * rotation. Helpers open the Records tab, drive AddTransactionActivity by clicking keys, then
 * running setup, then saving, pick rows in picker sheets and read the list's header and amount
 * texts. Balances are read through the DAO before and after each change to check that they follow
 * it. The shared database is created lazily, waited on until seeding ends and closed after each
 * test.
 */
package com.zendetro.ui.records

import com.zendetro.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetro.MainActivity
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecordsFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the first use creates the database and then waits, up to 30 seconds, for the
     * category table to hold every default expense and income category. It polls every 20 ms and
     * adds a further 300 ms afterwards.
     */
    private val db by lazy {
        AppDatabase.getDatabase(app).also { d ->
            val seeded = AppDatabase.defaultExpenseCategories.size + AppDatabase.defaultIncomeCategories.size
            runBlocking { withTimeout(30_000) { while (d.categoryDao().getCategoryCount() < seeded) delay(20) }; delay(300) }
        }
    }

    @After
    fun close() { AppDatabase.instance?.close(); AppDatabase.instance = null }

    private fun balance(name: String) = runBlocking { db.accountDao().getAccountByName(name)!!.balance }

    // Clicks the row showing [label] in the RecyclerView [rvId] of the bottom sheet on screen.
    private fun pick(rvId: Int, label: String) {
        lateinit var rv: RecyclerView
        // The elvis binds tighter than the comparison, so a missing dialog, list or adapter counts
        // as zero items and the wait goes on. The list found is kept in rv for the row search.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(rvId)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0 }
        // Lays the list out tall enough to create every row, then matches the account-name text in
        // the accounts list and the category-name text in any other list.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { v -> v.findViewById<TextView>(if (rvId == R.id.rv_accounts) R.id.tv_account_name else R.id.tv_category_name).text == label }
            .performClick()
    }

    // Fills and saves the add screen that [intent] opens (the main screen's FAB or the details sheet's Edit).
    private fun add(intent: Intent, keys: (AddTransactionActivity) -> List<View>, setup: (AddTransactionActivity) -> Unit = {}): AddTransactionActivity {
        val activity = Robolectric.buildActivity(AddTransactionActivity::class.java, intent).setup().get()
        // For an edit intent, which carries the transaction id, the wait also covers loading the
        // record, so the keys act on its amount. New records only need the accounts loaded.
        waitFor { activity.accounts.isNotEmpty() && (!intent.hasExtra(AddTransactionActivity.EXTRA_TRANSACTION_ID) || activity.editingTransaction != null) }
        // Keys are clicked before setup runs, so the amount is typed before the account and
        // category are chosen.
        keys(activity).forEach { it.performClick() }
        setup(activity)
        activity.binding.saveButton.performClick()
        return activity
    }

    // The Records tab of the main screen, its list, and the add screen its FAB opens.
    private fun records(): Triple<MainActivity, RecordsFragment, RecyclerView> {
        // Touching db forces the lazy setup, so the main screen opens on a seeded database.
        db
        val (main, fragment) = mainTab<RecordsFragment>(R.id.nav_records)
        return Triple(main, fragment, fragment.requireView().findViewById(R.id.rv_transactions))
    }

    private fun MainActivity.fab(): Intent { binding.fabAdd.performClick(); return shadowOf(this).nextStartedActivity }

    // Taps the last row and returns the details sheet it opens.
    private fun details(fragment: RecordsFragment, rv: RecyclerView): View {
        // These tests keep one record, so the last child is its row, after the date header.
        rv.getChildAt(rv.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (fragment.childFragmentManager.findFragmentByTag("TransactionDetails") as TransactionDetailsBottomSheet).requireView()
    }

    private fun rows(rv: RecyclerView): List<String> {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        // Each row yields its date header if it has one and its amount text otherwise, so one day
        // reads as the date followed by signed amounts.
        return (0 until rv.childCount).map { i ->
            val v = rv.getChildAt(i)
            (v.findViewById<TextView>(R.id.tv_date_header) ?: v.findViewById(R.id.tv_amount))?.text.toString()
        }
    }

    @Test
    fun expenseAddedOnTheKeypadShowsUnderTodayAndLowersCash() {
        val cash = balance("Cash")
        val (main, _, rv) = records()
        // Keys 2, 5 and 0 enter 250, so Cash drops by 250 and the list shows today's header, then
        // -₹250.00.
        val a = add(main.fab(), { listOf(it.binding.digit2Button, it.binding.digit5Button, it.binding.digit0Button) }, {
            it.binding.accountButton.performClick(); pick(R.id.rv_accounts, "Cash")
            it.binding.categoryButton.performClick(); pick(R.id.rv_categories, "Food")
        })
        waitFor { a.isFinishing }
        assertEquals(cash - 250.0, balance("Cash"), 0.001)
        val today = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date())
        waitFor { rows(rv) == listOf(today, "-₹250.00") }
    }

    @Test
    fun transferMovesBothBalancesAndEmptyAmountIsRefused() {
        val (main, _, _) = records()
        // No keys are pressed, so the save is refused with a toast and the screen stays open.
        val empty = add(main.fab(), { emptyList() })
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)
        val (bank, savings) = balance("Bank") to balance("Savings")
        // The amount 100 is typed before switching to the transfer tab. On that tab the category
        // button opens an account list, so Savings is picked from rv_accounts as the destination.
        val a = add(main.fab(), { listOf(it.binding.digit1Button, it.binding.digit0Button, it.binding.digit0Button, it.binding.transferTab) }, {
            it.binding.accountButton.performClick(); pick(R.id.rv_accounts, "Bank")
            it.binding.categoryButton.performClick(); pick(R.id.rv_accounts, "Savings")
        })
        waitFor { a.isFinishing }
        assertEquals(bank - 100.0, balance("Bank"), 0.001)
        assertEquals(savings + 100.0, balance("Savings"), 0.001)
    }

    // A 40 expense from Cash, its balance lowered as the add screen does.
    private fun spendFortyInCash() = runBlocking {
        db.transactionDao().insert(Transaction(amount = 40.0, type = "EXPENSE", category = "Food", account = "Cash", date = System.currentTimeMillis()))
        // Lowering the stored balance makes the later delete's refund land exactly on the balance
        // read before the insert.
        db.accountDao().update(db.accountDao().getAccountByName("Cash")!!.let { it.copy(balance = it.balance - 40.0) })
    }

    // The details sheet's Delete, then Delete in the confirmation it asks.
    private fun deleteAndConfirm(deleteButton: View) {
        deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun editFromDetailsFollowsTheNewAmountAndDeleteRestoresBalance() {
        val cash = balance("Cash")
        spendFortyInCash()
        val (main, fragment, rv) = records()
        waitFor { rows(rv).lastOrNull() == "-₹40.00" }
        // Edit 40 → 45 (a 5 appended): the list and the balance follow the new amount.
        details(fragment, rv).findViewById<View>(R.id.btn_edit).performClick()
        val edit = add(shadowOf(main).nextStartedActivity, { List(3) { _ -> it.binding.backspaceButton } + it.binding.digit5Button })
        waitFor { edit.isFinishing }
        assertEquals(cash - 45.0, balance("Cash"), 0.001)
        waitFor { rows(rv).lastOrNull() == "-₹45.00" }
        deleteAndConfirm(details(fragment, rv).findViewById(R.id.btn_delete))
        // Waits for both the empty list and the refund, since the balance is asserted right after.
        waitFor { rows(rv).isEmpty() && balance("Cash") == cash }
        assertEquals(cash, balance("Cash"), 0.001)
    }

    @Test
    fun detailsSheetShownAgainAfterRotationStillDeletes() {
        val cash = balance("Cash")
        spendFortyInCash()
        val (main, fragment, rv) = records()
        waitFor { rows(rv).lastOrNull() == "-₹40.00" }
        details(fragment, rv)
        // Recreating the main screen must bring the open details sheet back, bound to the same
        // record.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("-₹40.00", sheet.findViewById<TextView>(R.id.tv_amount).text.toString())
        deleteAndConfirm(sheet.findViewById(R.id.btn_delete))
        // The row goes first, then the account gets its amount back
        waitFor { runBlocking { db.transactionDao().getAllTransactionsSync() }.isEmpty() && balance("Cash") == cash }
        assertEquals(cash, balance("Cash"), 0.001)
    }
}
