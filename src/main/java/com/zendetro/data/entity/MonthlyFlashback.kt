/*
 * Defines a Room-stored summary of one month's money activity, with totals, the top spending
 * category, a category breakdown held as a JSON string, and timestamps for when the summary was
 * generated and when it expires.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the monthYear string, so the table holds at most one row per distinct month
 * key.
 */
@Entity(tableName = "monthly_flashbacks")
data class MonthlyFlashback(
    @PrimaryKey val monthYear: String,
    val totalIncome: Double,
    val totalExpense: Double,
    val netSavings: Double,
    val transactionCount: Int,
    val highestSpendingCategory: String,
    val highestSpendingAmount: Double,
    val categoryBreakdownJson: String,
    val biggestExpenseAmount: Double = 0.0,
    val biggestExpenseCategory: String = "",
    val averageSpendPerTransaction: Double = 0.0,
    val mostActiveDay: String = "",
    val generatedAt: Long,
    val isViewed: Boolean = false,
    val expiresAt: Long
)
