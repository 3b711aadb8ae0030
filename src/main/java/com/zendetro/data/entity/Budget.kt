/*
 * Stores a spending limit for one category in a given month and year, with its creation time.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "budgets")
data class Budget(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val category: String,
    val limit: Double,
    val month: Int,
    val year: Int,
    val createdAt: Long = System.currentTimeMillis()
)
