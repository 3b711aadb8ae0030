/*
 * Defines a Room-stored recurring transaction, pairing the amount, category and account with a
 * schedule made of a start date, an optional end date, a frequency type and interval, and the next
 * execution date. A zero id lets Room assign the key on insert, and createdAt takes the
 * construction time unless it is given.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a recurring transaction
 */
@Entity(tableName = "recurring_transactions")
data class RecurringTransaction(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val amount: Double,
    val category: String,
    val title: String,
    val account: String,
    val startDate: Long,
    val endDate: Long? = null,
    val frequencyType: String, // one of the FREQUENCY_* constants
    val frequencyInterval: Int = 1,
    val notes: String = "",
    val nextExecutionDate: Long,
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val lastExecutedDate: Long? = null
) {
    /**
     * frequencyType is a plain String, so these constants only give shared spellings, and Room
     * does not check that a stored value matches one of them.
     */
    companion object {
        const val FREQUENCY_DAILY = "DAILY"
        const val FREQUENCY_WEEKLY = "WEEKLY"
        const val FREQUENCY_MONTHLY = "MONTHLY"
        const val FREQUENCY_YEARLY = "YEARLY"
        const val FREQUENCY_CUSTOM = "CUSTOM"
    }
}
