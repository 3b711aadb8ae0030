package com.zendetro.ui.accounts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.currency.CurrencyFormatter
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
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

@RunWith(RobolectricTestRunner::class)
class AccountDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun money(v: Double) = CurrencyFormatter.formatWithDecimals(app, v)

    private fun open(id: Long, name: String): AccountDetailActivity {
        val intent = Intent(app, AccountDetailActivity::class.java)
            .putExtra("ACCOUNT_ID", id).putExtra("ACCOUNT_NAME", name)
        return Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun expenseFromTheAccountIsListedWithTotalsAndBalance() {
        val db = AppDatabase.getDatabase(app)
        val id = runBlocking {
            val id = db.accountDao().insert(Account(name = "Wallet", balance = 600.0, iconResName = "ic_account_wallet"))
            db.transactionDao().insert(Transaction(amount = 100.0, type = "EXPENSE", category = "Food", account = "Wallet", date = 1_000L))
            db.transactionDao().insert(Transaction(amount = 9.0, type = "EXPENSE", category = "Food", account = "Cash", date = 2_000L))
            id
        }
        val activity = open(id, "Wallet")
        val b = activity.binding
        waitFor { activity.transactionAdapter.itemCount == 1 && b.tvTotalExpense.text.isNotEmpty() }
        assertEquals("Wallet", b.toolbar.title)
        assertEquals(View.VISIBLE, b.rvTransactions.visibility)
        assertEquals(View.GONE, b.emptyState.visibility)
        b.rvTransactions.measure(0, 0); b.rvTransactions.layout(0, 0, 1000, 2000)
        val row = b.rvTransactions.getChildAt(0)
        assertEquals("Food", row.findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals(money(100.0), b.tvTotalExpense.text.toString())
        waitFor { b.tvTotalIncome.text.isNotEmpty() }
        assertEquals(money(0.0), b.tvTotalIncome.text.toString())
        assertEquals("-" + money(100.0), b.tvTotal.text.toString())
        assertEquals(app.getColor(R.color.expense), b.tvTotal.currentTextColor)
    }

    @Test
    fun accountWithoutTransactionsShowsTheEmptyState() {
        val activity = open(7L, "Savings")
        val b = activity.binding
        waitFor { b.rvTransactions.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.emptyState.visibility)
    }
}
