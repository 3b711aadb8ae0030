/*
 * Declares Room access to the detected_transactions table, whose rows carry one of the status
 * strings PENDING, ACCEPTED, REJECTED or EXPIRED. Lookups by hash, fingerprint, or amount and
 * direction consider only PENDING and ACCEPTED rows, while isHashRejected checks REJECTED ones.
 * expirePendingTransactions moves overdue PENDING rows to EXPIRED, and deleteAllRejected and
 * deleteOlderThan prune rows, returning how many were removed.
 */
package com.zendetro.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.DetectedTransaction
import kotlinx.coroutines.flow.Flow

@Dao
interface DetectedTransactionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transaction: DetectedTransaction): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(transactions: List<DetectedTransaction>)

    @Update
    suspend fun update(transaction: DetectedTransaction)

    @Delete
    suspend fun delete(transaction: DetectedTransaction)

    @Query("DELETE FROM detected_transactions WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM detected_transactions")
    suspend fun deleteAll()

    /**
     * Returns how many rejected rows were deleted.
     */
    @Query("DELETE FROM detected_transactions WHERE status = 'REJECTED'")
    suspend fun deleteAllRejected(): Int

    @Query("SELECT * FROM detected_transactions WHERE id = :id")
    suspend fun getById(id: Long): DetectedTransaction?

    @Query("SELECT * FROM detected_transactions WHERE status = 'PENDING' ORDER BY detectedAt DESC")
    fun getPendingTransactions(): Flow<List<DetectedTransaction>>

    @Query("SELECT * FROM detected_transactions WHERE status = 'PENDING' ORDER BY detectedAt DESC")
    suspend fun getPendingTransactionsSync(): List<DetectedTransaction>

    @Query("SELECT * FROM detected_transactions ORDER BY id ASC")
    suspend fun getAllDetectedTransactionsSync(): List<DetectedTransaction>

    @Query("SELECT * FROM detected_transactions WHERE status = :status ORDER BY detectedAt DESC")
    fun getByStatus(status: String): Flow<List<DetectedTransaction>>

    @Query("SELECT * FROM detected_transactions WHERE status = :status ORDER BY detectedAt DESC")
    suspend fun getByStatusSync(status: String): List<DetectedTransaction>

    @Query("SELECT COUNT(*) FROM detected_transactions WHERE status = 'PENDING'")
    fun getPendingCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM detected_transactions WHERE status = :status")
    fun getCountByStatus(status: String): Flow<Int>

    /**
     * Uses the same strict expiresAt < currentTime test as expirePendingTransactions, so calling
     * this first with the same time lists the rows that call would mark EXPIRED, if nothing
     * changes in between.
     */
    @Query("SELECT * FROM detected_transactions WHERE status = 'PENDING' AND expiresAt < :currentTime ORDER BY detectedAt DESC")
    suspend fun getExpiredTransactions(currentTime: Long): List<DetectedTransaction>

    /**
     * COUNT(*) > 0 yields 1 or 0, which maps to true or false.
     */
    @Query("SELECT COUNT(*) > 0 FROM detected_transactions WHERE rawNotificationHash = :hash AND status = 'REJECTED'")
    suspend fun isHashRejected(hash: String): Boolean

    /**
     * BETWEEN includes both ends, so in a window of 1000 to 2000 a row at exactly 2000 still
     * matches; REJECTED or EXPIRED rows with the same hash are not treated as duplicates.
     */
    @Query("""
        SELECT * FROM detected_transactions 
        WHERE rawNotificationHash = :hash 
        AND timestamp BETWEEN :timestampStart AND :timestampEnd
        AND status IN ('PENDING', 'ACCEPTED')
        LIMIT 1
    """)
    suspend fun findDuplicate(hash: String, timestampStart: Long, timestampEnd: Long): DetectedTransaction?

    @Query("""
        SELECT * FROM detected_transactions 
        WHERE amount = :amount 
        AND direction = :direction
        AND timestamp BETWEEN :timestampStart AND :timestampEnd
        AND status IN ('PENDING', 'ACCEPTED')
        ORDER BY detectedAt DESC
        LIMIT 1
    """)
    /**
     * The amount must match exactly, and the most recently detected match inside the inclusive
     * window is returned.
     */
    suspend fun findByAmountAndDirection(amount: Double, direction: String, timestampStart: Long, timestampEnd: Long): DetectedTransaction?

    @Query("""
        SELECT * FROM detected_transactions 
        WHERE transactionFingerprint = :fingerprint 
        AND status IN ('PENDING', 'ACCEPTED')
        LIMIT 1
    """)
    /**
     * With no ORDER BY, when several PENDING or ACCEPTED rows share a fingerprint, which one comes
     * back is not fixed.
     */
    suspend fun findByFingerprint(fingerprint: String): DetectedTransaction?

    @Query("UPDATE detected_transactions SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: Long, status: String)

    /**
     * Returns the number of rows moved from PENDING to EXPIRED; rows in any other status are
     * untouched.
     */
    @Query("UPDATE detected_transactions SET status = 'EXPIRED' WHERE status = 'PENDING' AND expiresAt < :currentTime")
    suspend fun expirePendingTransactions(currentTime: Long): Int

    /**
     * Removes rows of every status detected strictly before the given time and returns how many
     * went.
     */
    @Query("DELETE FROM detected_transactions WHERE detectedAt < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int
}
