/*
 * Builds one calendar month's summary from that month's transactions and saves it through
 * MonthlyFlashbackDao. generate takes the month's millisecond window and an expiry time from one
 * cleared Calendar and loads the transactions once. From that list it derives the totals, the top
 * category, the largest expense and the busiest weekday, then inserts the entity and returns it. A
 * month with no transactions stores nothing and yields null.
 */
package com.zendetro.flashback

import com.zendetro.data.dao.MonthlyFlashbackDao
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.entity.MonthlyFlashback
import org.json.JSONObject
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Builds the monthly flashback of one month from its transactions and stores it (one per month).
 */
class FlashbackGenerator(
    private val transactionDao: TransactionDao,
    private val monthlyFlashbackDao: MonthlyFlashbackDao
) {

    /**
     * Generates the flashback of [month] (Calendar.MONTH, 0-based) in [year].
     * Returns null when the month has no transactions.
     */
    suspend fun generate(year: Int, month: Int): MonthlyFlashback? {
        val calendar = Calendar.getInstance().apply {
            // clear() drops the current time of day, so start is exactly midnight on the 1st;
            // without it the window would begin at the current hour and minute.
            clear()
            set(year, month, 1)
        }
        val start = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        // One millisecond before the next month begins, so end is the month's last instant and the
        // range is inclusive at both ends.
        val end = calendar.timeInMillis - 1
        calendar.add(Calendar.MONTH, 1)
        // A second month further on: the flashback for month 0 expires when month 2 begins.
        val expiresAt = calendar.timeInMillis

        val transactions = transactionDao.getTransactionsByDateRangeSync(start, end)
        if (transactions.isEmpty()) return null

        val expenses = transactions.filter { it.type == "EXPENSE" }
        val totalIncome = transactions.filter { it.type == "INCOME" }.sumOf { it.amount }
        val totalExpense = expenses.sumOf { it.amount }
        // Sums expenses per category; the map also becomes the JSON breakdown below.
        val byCategory = expenses.groupBy { it.category }.mapValues { (_, list) -> list.sumOf { it.amount } }
        val topCategory = byCategory.maxByOrNull { it.value }
        val biggestExpense = expenses.maxByOrNull { it.amount }
        // Counts every transaction, income included, per Calendar.DAY_OF_WEEK (1 = Sunday to 7 =
        // Saturday). On a tie, maxByOrNull keeps the weekday met first in the list.
        val busiestDay = transactions
            .groupingBy { Calendar.getInstance().apply { timeInMillis = it.date }.get(Calendar.DAY_OF_WEEK) }
            .eachCount()
            .maxByOrNull { it.value }

        // Month is 0-based, so month 0 gives "YYYY-01" with the year zero-padded to four digits.
        // weekdays[] is indexed by the same 1 to 7 value. Without expenses, the category and
        // biggest-expense fields fall back to "" and 0.0.
        val flashback = MonthlyFlashback(
            monthYear = String.format(Locale.US, "%04d-%02d", year, month + 1),
            totalIncome = totalIncome,
            totalExpense = totalExpense,
            netSavings = totalIncome - totalExpense,
            transactionCount = transactions.size,
            highestSpendingCategory = topCategory?.key ?: "",
            highestSpendingAmount = topCategory?.value ?: 0.0,
            categoryBreakdownJson = JSONObject(byCategory).toString(),
            biggestExpenseAmount = biggestExpense?.amount ?: 0.0,
            biggestExpenseCategory = biggestExpense?.category ?: "",
            averageSpendPerTransaction = if (expenses.isEmpty()) 0.0 else totalExpense / expenses.size,
            mostActiveDay = busiestDay?.let { DateFormatSymbols(Locale.getDefault()).weekdays[it.key] } ?: "",
            generatedAt = System.currentTimeMillis(),
            expiresAt = expiresAt
        )
        monthlyFlashbackDao.insert(flashback)
        return flashback
    }
}
