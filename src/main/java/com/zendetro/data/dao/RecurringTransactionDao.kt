/*
 * Declares Room access to the recurring_transactions table. Methods that return LiveData re-run
 * their query and emit again whenever the table changes. Suspend methods return a single snapshot.
 * updateActiveStatus, updateExecutionDates and toggleActiveStatus change a few columns in place
 * instead of rewriting the whole row.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.RecurringTransaction

@Dao
interface RecurringTransactionDao {
    /**
     * Newest created first. This returns the same rows and order as
     * getAllRecurringTransactionsSync.
     */
    @Query("SELECT * FROM recurring_transactions ORDER BY createdAt DESC")
    fun getAllRecurringTransactions(): LiveData<List<RecurringTransaction>>

    @Query("SELECT * FROM recurring_transactions WHERE isActive = 1 ORDER BY nextExecutionDate ASC")
    fun getActiveRecurringTransactions(): LiveData<List<RecurringTransaction>>

    @Query("SELECT * FROM recurring_transactions WHERE id = :id")
    suspend fun getRecurringTransactionById(id: Long): RecurringTransaction?

    @Query("SELECT * FROM recurring_transactions WHERE id = :id")
    fun getRecurringTransactionByIdLive(id: Long): LiveData<RecurringTransaction?>

    /**
     * A row is due when it is active, its nextExecutionDate is not after currentTime, and it has
     * no endDate or an endDate not before currentTime. For example, with currentTime 1000 and
     * nextExecutionDate 900, the row is returned with endDate 1000 and skipped with endDate 999.
     */
    @Query("SELECT * FROM recurring_transactions WHERE isActive = 1 AND nextExecutionDate <= :currentTime AND (endDate IS NULL OR endDate >= :currentTime) ORDER BY nextExecutionDate ASC")
    suspend fun getDueRecurringTransactions(currentTime: Long): List<RecurringTransaction>

    /**
     * REPLACE deletes any existing row with the same primary key and inserts this one. The
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recurringTransaction: RecurringTransaction): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(transactions: List<RecurringTransaction>)

    @Update
    suspend fun update(recurringTransaction: RecurringTransaction)

    @Delete
    suspend fun delete(recurringTransaction: RecurringTransaction)

    @Query("DELETE FROM recurring_transactions WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM recurring_transactions")
    suspend fun deleteAll()

    @Query("SELECT * FROM recurring_transactions ORDER BY createdAt DESC")
    suspend fun getAllRecurringTransactionsSync(): List<RecurringTransaction>

    /**
     * isActive is stored as 1 or 0, which matches the isActive = 1 filters above.
     */
    @Query("UPDATE recurring_transactions SET isActive = :isActive WHERE id = :id")
    suspend fun updateActiveStatus(id: Long, isActive: Boolean)

    @Query("UPDATE recurring_transactions SET nextExecutionDate = :nextDate, lastExecutedDate = :lastDate WHERE id = :id")
    suspend fun updateExecutionDates(id: Long, nextDate: Long, lastDate: Long)

    @Query("SELECT * FROM recurring_transactions WHERE isActive = 1 ORDER BY nextExecutionDate ASC")
    suspend fun getActiveRecurringTransactionsSync(): List<RecurringTransaction>

    /**
     * NOT flips 1 to 0 and 0 to 1 inside SQL, so the current value never needs to be read first.
     */
    @Query("UPDATE recurring_transactions SET isActive = NOT isActive WHERE id = :id")
    suspend fun toggleActiveStatus(id: Long)

    /**
     * COUNT(*) yields 0 rather than NULL on an empty table, even though the LiveData type allows
     * null.
     */
    @Query("SELECT COUNT(*) FROM recurring_transactions WHERE isActive = 1")
    fun getActiveCount(): LiveData<Int?>

    @Query("SELECT COUNT(*) FROM recurring_transactions")
    fun getTotalCount(): LiveData<Int?>
}
