/*
 * Exercises accounts through the UI: the Accounts tab's list of cards with its add, edit and
 * delete actions, and AccountDetailActivity, which lists one account's transactions with income,
 * expense and net totals. Tests seed the shared AppDatabase directly, drive views with clicks, and
 * poll with idleUntil until the expected text or count appears. card() forces a layout so the list
 * has child views to search, and menu() goes through a card's overflow popup. closeDatabase()
 * closes and clears the shared instance after every test.
 */
package com.zendetro.ui.accounts

import com.zendetro.idleUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.currency.CurrencyFormatter
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class AccountDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Expected amounts go through the same CurrencyFormatter call as the screen's text, so
     * comparisons do not depend on the formatter's symbol or separators.
     */
    private fun money(v: Double) = CurrencyFormatter.formatWithDecimals(app, v)

    /**
     * setup() runs the detail screen through create, start and resume with the account id and name
     * as extras.
     */
    private fun open(id: Long, name: String): AccountDetailActivity {
        val intent = Intent(app, AccountDetailActivity::class.java)
            .putExtra("ACCOUNT_ID", id).putExtra("ACCOUNT_NAME", name)
        return Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
    }

    // The card of account [name] in the Accounts tab's list, or null.
    private fun card(rv: RecyclerView, name: String): View? {
        // An explicit measure and layout make the list bind its rows now. measure(0, 0) passes an
        // unspecified size, and only cards that fall inside the 1000×5000 area become children
        // that can be found.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_account_name).text.toString() == name }
    }

    /**
     * Null when no card with that name is laid out, so it also serves as a check that a card is
     * gone.
     */
    private fun balanceOf(rv: RecyclerView, name: String) = card(rv, name)?.findViewById<TextView>(R.id.tv_account_balance)?.text?.toString()

    private fun menu(rv: RecyclerView, name: String, item: Int) {
        // Throws if the card is missing. The popup's listener is then called with the item
        // directly, as a tap on that item would, and the looper is idled to run whatever the
        // handler posts.
        card(rv, name)!!.findViewById<View>(R.id.btn_more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun accountsTabAddsEditsOpensAndDeletesAnAccount() {
        val (_, fragment) = mainTab<AccountsFragment>(R.id.nav_accounts)
        val rv = fragment.binding!!.rvAccounts
        idleUntil { fragment.accountAdapter.itemCount > 0 }
        fun sheet() = fragment.childFragmentManager.findFragmentByTag("AddAccountBottomSheet") as AddAccountBottomSheet?
        fragment.binding!!.btnAddAccount.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = sheet()!!.requireView()
        assertEquals("Add Account", add.findViewById<TextView>(R.id.tv_title).text.toString())
        add.findViewById<EditText>(R.id.et_initial_amount).setText("500")
        add.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet()!!.dialog!!.isShowing) // an empty name is refused
        add.findViewById<EditText>(R.id.et_name).setText("Wallet")
        add.findViewById<View>(R.id.btn_save).performClick()
        // The card shows the entered initial amount, 500, as its balance.
        idleUntil { balanceOf(rv, "Wallet") == money(500.0) }
        assertEquals(money(500.0), balanceOf(rv, "Wallet"))
        runBlocking {
            // Two rows tie transactions to the name Wallet: an expense on it, and a transfer from
            // Bank that names it as toAccount.
            AppDatabase.getDatabase(app).transactionDao().insert(Transaction(amount = 120.0, type = "EXPENSE", category = "Food", account = "Wallet", date = 1_000L))
            AppDatabase.getDatabase(app).transactionDao().insert(Transaction(amount = 800.0, type = "TRANSFER", category = "Transfer", account = "Bank", toAccount = "Wallet", date = 2_000L))
        }

        // Renamed through the edit sheet: its transactions follow the new name
        menu(rv, "Wallet", R.id.action_edit)
        val edit = sheet()!!.requireView()
        assertEquals("Wallet", edit.findViewById<EditText>(R.id.et_name).text.toString())
        edit.findViewById<EditText>(R.id.et_name).setText("Trip Fund")
        // The card must then show the newly entered 600, not a figure shifted by the 120 out and
        // 800 in added above.
        edit.findViewById<EditText>(R.id.et_initial_amount).setText("600")
        edit.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { balanceOf(rv, "Trip Fund") == money(600.0) }
        assertEquals(money(600.0), balanceOf(rv, "Trip Fund"))

        card(rv, "Trip Fund")!!.performClick()
        // The card tap only records a start request on the shadow activity; the detail screen is
        // built from that intent below.
        val detail = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(AccountDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Trip Fund", detail.getStringExtra("ACCOUNT_NAME"))
        val trip = Robolectric.buildActivity(AccountDetailActivity::class.java, detail).setup().get()
        // Two rows: the expense on the account, and the transfer that names it as toAccount, both
        // found under the new name.
        idleUntil { trip.transactionAdapter.itemCount == 2 }
        assertEquals(2, trip.transactionAdapter.itemCount)

        menu(rv, "Trip Fund", R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { card(rv, "Trip Fund") == null }
        assertEquals(null, card(rv, "Trip Fund"))
        // The account must be gone from the database too, not only from the list.
        assertEquals(null, runBlocking { AppDatabase.getDatabase(app).accountDao().getAccountByName("Trip Fund") })
    }

    @Test
    fun expenseFromTheAccountIsListedWithTotalsAndBalance() {
        val db = AppDatabase.getDatabase(app)
        val id = runBlocking {
            // insert returns the new row's id, which is passed to the detail screen below.
            val id = db.accountDao().insert(Account(name = "Wallet", balance = 600.0, iconResName = "ic_account_wallet"))
            db.transactionDao().insert(Transaction(amount = 100.0, type = "EXPENSE", category = "Food", account = "Wallet", date = 1_000L))
            // A 9.0 expense on Cash that must neither be listed nor counted in Wallet's totals.
            db.transactionDao().insert(Transaction(amount = 9.0, type = "EXPENSE", category = "Food", account = "Cash", date = 2_000L))
            id
        }
        val activity = open(id, "Wallet")
        val b = activity.binding
        // Waits for both the single row and the expense total. The income total is awaited again
        // below, so the test does not assume all totals are set together.
        idleUntil { activity.transactionAdapter.itemCount == 1 && b.tvTotalExpense.text.isNotEmpty() }
        assertEquals("Wallet", b.toolbar.title)
        assertEquals(View.VISIBLE, b.rvTransactions.visibility)
        assertEquals(View.GONE, b.emptyState.visibility)
        b.rvTransactions.measure(0, 0); b.rvTransactions.layout(0, 0, 1000, 2000)
        val row = b.rvTransactions.getChildAt(0)
        assertEquals("Food", row.findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals(money(100.0), b.tvTotalExpense.text.toString())
        idleUntil { b.tvTotalIncome.text.isNotEmpty() }
        assertEquals(money(0.0), b.tvTotalIncome.text.toString())
        // Net is 0 − 100 = −100, shown with a leading minus and in the expense colour.
        assertEquals("-" + money(100.0), b.tvTotal.text.toString())
        assertEquals(app.getColor(R.color.expense), b.tvTotal.currentTextColor)
    }

    @Test
    fun accountWithoutTransactionsShowsTheEmptyState() {
        // This test inserts no transactions for "Savings", so its list must stay empty; id 7 is
        // only passed through the intent.
        val activity = open(7L, "Savings")
        val b = activity.binding
        idleUntil { b.rvTransactions.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.emptyState.visibility)
    }
}
