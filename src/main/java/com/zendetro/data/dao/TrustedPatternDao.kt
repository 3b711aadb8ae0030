/*
 * Declares Room access to trusted_patterns, where confidenceBoost carries the meaning: above 0
 * counts as trusted, below 0 as rejected, and 0 as neither. Flow methods re-emit whenever the
 * table changes. Suspend methods read or write once. Lookups go by patternHash, and the update
 * methods stamp lastSeenAt with the time of the call unless a time is passed in.
 */
package com.zendetro.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.TrustedPattern
import kotlinx.coroutines.flow.Flow

@Dao
interface TrustedPatternDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pattern: TrustedPattern): Long

    /**
     * The filter is strict, so rows with a boost of exactly 0 are excluded here and from
     * getRejectedPatterns as well.
     */
    @Query("SELECT * FROM trusted_patterns WHERE confidenceBoost > 0 ORDER BY lastSeenAt DESC")
    fun getTrustedPatterns(): Flow<List<TrustedPattern>>

    @Query("SELECT * FROM trusted_patterns ORDER BY lastSeenAt DESC")
    fun getAllPatterns(): Flow<List<TrustedPattern>>

    /**
     * LIMIT 1 returns a single row even if several share the hash, and null when none does.
     */
    @Query("SELECT * FROM trusted_patterns WHERE patternHash = :hash LIMIT 1")
    suspend fun findByHash(hash: String): TrustedPattern?

    @Query("SELECT * FROM trusted_patterns WHERE patternType = :type ORDER BY lastSeenAt DESC")
    fun getByType(type: String): Flow<List<TrustedPattern>>

    /**
     * The cutoff is strict: a row with lastSeenAt equal to the timestamp is kept. The returned Int
     * is the number of rows deleted.
     */
    @Query("DELETE FROM trusted_patterns WHERE lastSeenAt < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    @Query("DELETE FROM trusted_patterns")
    suspend fun deleteAll()

    @Query("SELECT * FROM trusted_patterns WHERE id = :id")
    suspend fun getById(id: Long): TrustedPattern?

    @Delete
    suspend fun delete(pattern: TrustedPattern)

    @Update
    suspend fun update(pattern: TrustedPattern)

    /**
     * Matches exact patternValue among COUNTERPARTY rows. The result is true when at least one
     * such row has a negative boost.
     */
    @Query("SELECT COUNT(*) > 0 FROM trusted_patterns WHERE patternType = 'COUNTERPARTY' AND patternValue = :counterparty AND confidenceBoost < 0")
    suspend fun isCounterpartyRejected(counterparty: String): Boolean

    /**
     * COALESCE turns a missing row into 0, so an unknown hash counts as neutral instead of null.
     */
    @Query("SELECT COALESCE((SELECT confidenceBoost FROM trusted_patterns WHERE patternHash = :hash LIMIT 1), 0)")
    suspend fun getBoostForPattern(hash: String): Int

    /**
     * Each matching row is counted once, even if its hash appears twice in the list. With no
     * matches the result is 0.
     */
    @Query("SELECT COALESCE(SUM(confidenceBoost), 0) FROM trusted_patterns WHERE patternHash IN (:hashes)")
    suspend fun getTotalBoostForHashes(hashes: List<String>): Int

    @Query("SELECT * FROM trusted_patterns WHERE confidenceBoost < 0 ORDER BY lastSeenAt DESC")
    fun getRejectedPatterns(): Flow<List<TrustedPattern>>

    /**
     * Ordering by id gives a stable order, unlike the lastSeenAt order used by the Flow queries.
     */
    @Query("SELECT * FROM trusted_patterns ORDER BY id ASC")
    suspend fun getAllPatternsSync(): List<TrustedPattern>

    /**
     * The default time is evaluated on each call, so omitting currentTime stamps the moment of the
     * update.
     */
    @Query("UPDATE trusted_patterns SET confidenceBoost = :boost, lastSeenAt = :currentTime WHERE id = :id")
    suspend fun updateConfidenceBoost(id: Long, boost: Int, currentTime: Long = System.currentTimeMillis())

    /**
     * Increments in SQL, so no prior read of sampleCount is needed.
     */
    @Query("UPDATE trusted_patterns SET sampleCount = sampleCount + 1, lastSeenAt = :currentTime WHERE id = :id")
    suspend fun incrementSampleCount(id: Long, currentTime: Long = System.currentTimeMillis())

    /**
     * The adjustment is relative: a boost of 2 adjusted by -3 becomes -1, which moves the row from
     * getTrustedPatterns to getRejectedPatterns.
     */
    @Query("UPDATE trusted_patterns SET confidenceBoost = confidenceBoost + :adjustment, lastSeenAt = :currentTime WHERE id = :id")
    suspend fun adjustConfidenceBoost(id: Long, adjustment: Int, currentTime: Long = System.currentTimeMillis())

    /**
     * Rows that share a primary key with existing rows replace them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(patterns: List<TrustedPattern>)

}
