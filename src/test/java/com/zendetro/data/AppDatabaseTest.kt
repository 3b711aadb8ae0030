/*
 * Tests AppDatabase as the app opens it, through the getDatabase singleton. It checks the seeding
 * of default accounts and categories on creation and on reopening, the transaction DAO totals and
 * balances, and AccountRepository's balance moves and reverts. It also checks the trusted-pattern
 * boost sums. Every test starts from seededDatabase, and the @After hook closes the database and
 * clears the singleton so the next test builds a fresh one. awaitValue reads LiveData queries by
 * pumping the main looper.
 */
package com.zendetro.data

import android.os.Looper
import androidx.lifecycle.LiveData
import app.repository.AccountRepository
import com.zendetro.data.entity.Transaction
import com.zendetro.data.entity.TrustedPattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Seeding is expected to insert exactly both default lists, no more.
     */
    private val defaultCategoryCount =
        AppDatabase.defaultExpenseCategories.size + AppDatabase.defaultIncomeCategories.size

    @After
    fun closeDatabase() {
        // Without clearing the field, the next getDatabase would hand back this closed instance.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    // Opens the database the way the app does and waits for the seeding jobs of onCreate/onOpen
    private fun seededDatabase(): AppDatabase = runBlocking {
        val db = AppDatabase.getDatabase(app)
        // Polls every 20 ms; if the count is not reached within 10 s, withTimeout throws and the
        // test fails.
        withTimeout(10_000) {
            while (db.categoryDao().getCategoryCount() < defaultCategoryCount) delay(20)
        }
        // The category count alone does not show that the other seeding work has finished; the
        // pause gives it time.
        delay(300)
        db
    }

    /**
     * The observer is never removed and the last value seen is returned, which may be null; if
     * nothing arrives within 5 s, last() throws on the empty list.
     */
    private fun <T> LiveData<T>.awaitValue(): T? {
        val seen = ArrayList<T?>()
        observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 5_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen.last()
    }

    @Test
    fun newDatabaseHoldsTheDefaultAccountsAndCategoriesOnce() = runBlocking {
        val db = seededDatabase()
        // Exactly three accounts are seeded, in this order.
        assertEquals(listOf("Cash", "Bank", "Savings"), db.accountDao().getAllAccountsSync().map { it.name })
        val categories = db.categoryDao().getAllCategoriesSync()
        assertEquals(defaultCategoryCount, categories.size)
        assertEquals(AppDatabase.defaultIncomeCategories.size, db.categoryDao().getIncomeCategories().first().size)
    }

    @Test
    fun reopeningAnEmptiedDatabaseSeedsTheDefaultsAgain() = runBlocking {
        val db = seededDatabase()
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        db.close()
        // With the singleton cleared, seededDatabase opens a new instance, and its open-time
        // seeding refills the emptied tables.
        AppDatabase.instance = null
        val reopened = seededDatabase()
        assertEquals(3, reopened.accountDao().getAccountCount())
        assertEquals(defaultCategoryCount, reopened.categoryDao().getCategoryCount())
    }

    @Test
    fun expenseAndIncomeGiveTheTotals() = runBlocking {
        val dao = seededDatabase().transactionDao()
        dao.insert(Transaction(amount = 40.0, type = "EXPENSE", category = "Food", account = "Cash", date = 1_000L))
        dao.insert(Transaction(amount = 100.0, type = "INCOME", category = "Salary", account = "Bank", date = 2_000L))
        // The transfer counts in neither total, so expense stays 40 and income 100.
        dao.insert(Transaction(amount = 25.0, type = "TRANSFER", category = "Transfer", account = "Bank", toAccount = "Cash", date = 3_000L))
        assertEquals(40.0, dao.getTotalExpense().awaitValue()!!, 0.0)
        assertEquals(100.0, dao.getTotalIncome().awaitValue()!!, 0.0)
        assertEquals(40.0, dao.getTotalExpenseInRangeSync(0L, 5_000L)!!, 0.0)
        // The window ends at 1500, before the income at 2000, so the query may return null, read
        // here as 0.
        assertEquals(0.0, dao.getTotalIncomeInRangeSync(0L, 1_500L) ?: 0.0, 0.0)
        assertEquals(40.0, dao.getTotalExpenseByCategorySync("Food", 0L, 5_000L)!!, 0.0)
        dao.insert(Transaction(amount = 30.0, type = "EXPENSE", category = "Bills", account = "Bank", date = 4_000L))
        // For Bank, the figure is 100 income minus 30 expense, 70; the 25 transferred out of Bank
        // leaves it unchanged.
        assertEquals(70.0, dao.getAccountBalance("Bank").awaitValue()!!, 0.0)
    }

    @Test
    fun accountRepositoryMovesBalancesAndRevertsThem() = runBlocking {
        val db = seededDatabase()
        val repository = AccountRepository(db.accountDao())
        // Cash goes 0 + 100 − 30 − 50 = 20 and Bank 0 + 50 = 50; the reverts bring Cash to 20 + 30
        // + 50 = 100 and Bank to 0, so the total over all accounts is 100.
        repository.applyTransaction(100.0, "Cash", "INCOME")
        repository.applyTransaction(30.0, "Cash", "EXPENSE")
        repository.transferAmount(50.0, "Cash", "Bank")
        assertEquals(20.0, db.accountDao().getAccountByName("Cash")!!.balance, 0.0)
        assertEquals(50.0, db.accountDao().getAccountByName("Bank")!!.balance, 0.0)
        repository.revertTransaction(30.0, "Cash", "EXPENSE")
        repository.reverseTransfer(50.0, "Cash", "Bank")
        assertEquals(100.0, db.accountDao().getAccountByName("Cash")!!.balance, 0.0)
        assertEquals(0.0, db.accountDao().getAccountByName("Bank")!!.balance, 0.0)
        assertEquals(100.0, db.accountDao().getTotalBalance().first()!!, 0.0)
    }

    @Test
    fun trustedPatternBoostsAddUpOverTheGivenHashesOnly() = runBlocking {
        val dao = seededDatabase().trustedPatternDao()
        dao.insertAll(listOf(
            TrustedPattern(patternHash = "a", patternType = "SOURCE", patternValue = "bank", confidenceBoost = 10),
            TrustedPattern(patternHash = "b", patternType = "COUNTERPARTY", patternValue = "shop", confidenceBoost = -15),
            TrustedPattern(patternHash = "c", patternType = "FORMAT", patternValue = "x", confidenceBoost = 7)
        ))
        // 10 + (−15) = −5, with hash c left out; a hash that is not stored sums to 0, not null.
        assertEquals(-5, dao.getTotalBoostForHashes(listOf("a", "b")))
        assertEquals(0, dao.getTotalBoostForHashes(listOf("z")))
        // The counterparty pattern with value shop, whose boost is −15, is reported as rejected.
        assertEquals(true, dao.isCounterpartyRejected("shop"))
        assertEquals(7, dao.getBoostForPattern("c"))
    }
}
