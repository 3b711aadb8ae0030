/*
 * Declares Room access to the budgets table, where each row ties a category and a limit to a month
 * and year. Every method is a suspend call that runs once and returns; none returns an observing
 * stream.
 */
package com.zendetro.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.Budget

@Dao
interface BudgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(budget: Budget): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(budgets: List<Budget>)

    @Update
    suspend fun update(budget: Budget)

    @Delete
    suspend fun delete(budget: Budget)

    @Query("SELECT * FROM budgets WHERE id = :id")
    suspend fun getBudgetById(id: Long): Budget?

    @Query("SELECT * FROM budgets WHERE month = :month AND year = :year ORDER BY category ASC")
    suspend fun getBudgetsByMonth(month: Int, year: Int): List<Budget>

    /**
     * Returns only the category column for the given month and year; with no ORDER BY, the list
     * comes in whatever order SQLite yields.
     */
    @Query("SELECT category FROM budgets WHERE month = :month AND year = :year")
    suspend fun getBudgetedCategories(month: Int, year: Int): List<String>

    @Query("SELECT * FROM budgets ORDER BY id ASC")
    suspend fun getAllBudgetsSync(): List<Budget>

    @Query("DELETE FROM budgets WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM budgets")
    suspend fun deleteAllBudgets()
}
