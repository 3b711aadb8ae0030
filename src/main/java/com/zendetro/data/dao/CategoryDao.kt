/*
 * Declares the category queries that Room turns into SQL against the categories table. The
 * Flow-returning methods emit again whenever the table changes, and the suspend methods return one
 * result. Every list is sorted by name.
 */
package com.zendetro.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.Category
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for Category entity.
 * Provides database operations for transaction categories.
 */
@Dao
interface CategoryDao {
    
    /**
     * REPLACE removes any existing row that conflicts with the new one before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: Category): Long
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)
    
    /**
     * The row is matched by the entity's primary key.
     */
    @Update
    suspend fun update(category: Category)
    
    @Delete
    suspend fun delete(category: Category)
    
    @Query("SELECT * FROM categories ORDER BY name ASC")
    fun getAllCategories(): Flow<List<Category>>
    
    @Query("SELECT * FROM categories ORDER BY name ASC")
    suspend fun getAllCategoriesSync(): List<Category>
    
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY name ASC")
    fun getCategoriesByType(type: String): Flow<List<Category>>
    
    /**
     * The type is matched against the fixed strings EXPENSE and INCOME, so stored values must use
     * exactly that case.
     */
    @Query("SELECT * FROM categories WHERE type = 'EXPENSE' ORDER BY name ASC")
    fun getExpenseCategories(): Flow<List<Category>>
    
    @Query("SELECT * FROM categories WHERE type = 'INCOME' ORDER BY name ASC")
    fun getIncomeCategories(): Flow<List<Category>>
    
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM categories WHERE id = :id")
    suspend fun getCategoryById(id: Long): Category?
    
    @Query("SELECT * FROM categories WHERE name = :name AND type = :type LIMIT 1")
    suspend fun getCategoryByNameAndType(name: String, type: String): Category?
    
    @Query("DELETE FROM categories WHERE id = :id")
    suspend fun deleteById(id: Long)
    
    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories()
    
    /**
     * Returns 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM categories")
    suspend fun getCategoryCount(): Int
}
