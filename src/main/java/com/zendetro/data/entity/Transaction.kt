/*
 * Room entity for the transactions table. Each row may point at a RecurringTransaction through
 * recurringSourceId; deleting that source sets the column to null and keeps the transaction, and
 * the index serves that foreign-key lookup.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "transactions",
    foreignKeys = [
        ForeignKey(
            entity = RecurringTransaction::class,
            parentColumns = ["id"],
            childColumns = ["recurringSourceId"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [Index(value = ["recurringSourceId"])]
)
/**
 * The caller always supplies date, while createdAt defaults to the moment this object is
 * constructed. An id of 0 lets Room generate the key on insert.
 */
data class Transaction(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val amount: Double,
    val type: String,
    val category: String,
    val account: String,
    val toAccount: String? = null,
    val notes: String = "",
    val date: Long,
    val createdAt: Long = System.currentTimeMillis(),
    val recurringSourceId: Long? = null,
) : Serializable
