/*
 * Stores a notification about budget usage or a detected transaction. type holds one of the
 * companion's strings. percentageUsed defaults to 0, and the transaction id and amount default to
 * null.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "budget_notifications")
data class BudgetNotification(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val type: String, // "BUDGET_WARNING", "BUDGET_EXCEEDED", "TRANSACTION_PENDING", "TRANSACTION_ACCEPTED", "TRANSACTION_REJECTED", "RECURRING_TRANSACTION"
    val category: String,
    val message: String,
    val percentageUsed: Int = 0,
    val detectedTransactionId: Long? = null, // Reference to the detected transaction if applicable
    val amount: Double? = null, // Amount of transaction if applicable
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
) {
    /**
     * These are the values for the type column. type is plain text, so code that compares it
     * against these strings matches only exact text.
     */
    companion object {
        const val TYPE_WARNING = "BUDGET_WARNING"
        const val TYPE_EXCEEDED = "BUDGET_EXCEEDED"
        const val TYPE_TRANSACTION_PENDING = "TRANSACTION_PENDING"
        const val TYPE_TRANSACTION_ACCEPTED = "TRANSACTION_ACCEPTED"
        const val TYPE_TRANSACTION_REJECTED = "TRANSACTION_REJECTED"
        const val TYPE_RECURRING = "RECURRING_TRANSACTION"
    }
}
