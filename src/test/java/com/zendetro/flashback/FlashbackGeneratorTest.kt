/*
 * Checks FlashbackGenerator directly against a fresh in-memory Room database. For a month with
 * transactions, generate(year, month) must return a flashback with that month's totals, keyed
 * "yyyy-MM", and store it. For a month with none, it must return null and store nothing.
 */
package com.zendetro.flashback

import androidx.room.Room
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FlashbackGeneratorTest {
    /**
     * Built per test instance, so each test starts with empty tables; close() releases the
     * database afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * clear() wipes the current time first, so only the given fields remain and the result is noon
     * of that November day in the default zone.
     */
    private fun nov(day: Int) = Calendar.getInstance().apply { clear(); set(2026, Calendar.NOVEMBER, day, 12, 0) }.timeInMillis

    @Test
    fun novemberFlashbackHoldsTheMonthsFiguresAndIsStored() = runBlocking {
        val dao = db.transactionDao()
        dao.insert(Transaction(amount = 5000.0, type = "INCOME", category = "Salary", account = "Bank", date = nov(1)))
        dao.insert(Transaction(amount = 1200.0, type = "EXPENSE", category = "Food", account = "Cash", date = nov(3)))
        dao.insert(Transaction(amount = 2000.0, type = "EXPENSE", category = "Rent", account = "Bank", date = nov(5)))
        dao.insert(Transaction(amount = 300.0, type = "EXPENSE", category = "Travel", account = "Cash", date = nov(30)))
        // Midnight on 1 December is the first instant past November and must be left out. If it
        // were counted, Food would reach 2199 and outrank Rent's 2000, the count would be 5, and
        // the Food breakdown would read 2199.
        dao.insert(Transaction(amount = 999.0, type = "EXPENSE", category = "Food", account = "Cash",
            date = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 1, 0, 0) }.timeInMillis))

        val flashback = FlashbackGenerator(dao, db.monthlyFlashbackDao()).generate(2026, Calendar.NOVEMBER)!!

        assertEquals("2026-11", flashback.monthYear)
        assertEquals(5000.0, flashback.totalIncome, 0.001)
        assertEquals(3500.0, flashback.totalExpense, 0.001)
        assertEquals(1500.0, flashback.netSavings, 0.001)
        assertEquals("Rent", flashback.highestSpendingCategory)
        assertEquals(2000.0, flashback.biggestExpenseAmount, 0.001)
        // The count covers all four November rows, the income included.
        assertEquals(4, flashback.transactionCount)
        assertEquals(1200.0, JSONObject(flashback.categoryBreakdownJson).getDouble("Food"), 0.001)
        // The returned object must equal the row stored under the same key.
        assertEquals(flashback, db.monthlyFlashbackDao().getByMonthYear("2026-11"))
    }

    @Test
    fun monthWithoutTransactionsStoresNothing() = runBlocking {
        assertNull(FlashbackGenerator(db.transactionDao(), db.monthlyFlashbackDao()).generate(2026, Calendar.OCTOBER))
        assertNull(db.monthlyFlashbackDao().getByMonthYear("2026-10"))
    }
}
