package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row; id 0 lets the database assign the key on insert.
 */
@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val balance: Double = 0.0,
    val iconResName: String = "ic_account_cash",   // name of the drawable resource
    val iconColor: String = "#E3F2FD",             // hex color for the icon
    val isDefault: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
