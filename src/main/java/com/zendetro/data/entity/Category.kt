/*
 * Stores a named category with a free-text type, a generic default icon and isDefault set to
 * false.
 */
package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class Category(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val type: String,
    val iconName: String = "ic_category_other",
    val isDefault: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
