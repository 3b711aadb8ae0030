package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.MonthlyFlashback

/**
 * DAO for Monthly Flashbacks
 */
@Dao
interface MonthlyFlashbackDao {
    
    /**
     * Insert or replace a flashback
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(flashback: MonthlyFlashback)
    
    /**
     * Update an existing flashback
     */
    @Update
    suspend fun update(flashback: MonthlyFlashback)
    
    /**
     * Get flashback for a specific month
     */
    @Query("SELECT * FROM monthly_flashbacks WHERE monthYear = :monthYear")
    suspend fun getByMonthYear(monthYear: String): MonthlyFlashback?
    
    /**
     * Get the most recent flashback (sync)
     */
    @Query("SELECT * FROM monthly_flashbacks ORDER BY generatedAt DESC LIMIT 1")
    suspend fun getLatestFlashbackSync(): MonthlyFlashback?
    
    /**
     * Get the most recent flashback (reactive)
     */
    @Query("SELECT * FROM monthly_flashbacks ORDER BY generatedAt DESC LIMIT 1")
    fun getLatestFlashback(): LiveData<MonthlyFlashback?>
    
    /**
     * Get the most recent unviewed, unexpired flashback
     */
    @Query("""
        SELECT * FROM monthly_flashbacks 
        WHERE isViewed = 0 AND expiresAt > :currentTime
        ORDER BY generatedAt DESC LIMIT 1
    """)
    /**
     * Returns null when no row is unviewed and unexpired. currentTime must use the same unit as
     * the stored expiresAt, since the two are compared directly. The check is strict, so a row
     * whose expiresAt equals currentTime is not returned here, and deleteExpiredFlashbacks
     * (expiresAt < currentTime) keeps it as well. isViewed is compared as an integer, so 0 is the
     * false value. Rows that tie on generatedAt come back in no fixed order.
     */
    suspend fun getLatestUnviewedFlashbackSync(currentTime: Long): MonthlyFlashback?
    
    /**
     * Mark a flashback as viewed
     */
    @Query("UPDATE monthly_flashbacks SET isViewed = 1 WHERE monthYear = :monthYear")
    suspend fun markAsViewed(monthYear: String)
    
    /**
     * Delete expired flashbacks
     */
    @Query("DELETE FROM monthly_flashbacks WHERE expiresAt < :currentTime")
    suspend fun deleteExpiredFlashbacks(currentTime: Long)
    
    /**
     * Check if a flashback exists for a month
     */
    @Query("SELECT COUNT(*) > 0 FROM monthly_flashbacks WHERE monthYear = :monthYear")
    suspend fun existsForMonth(monthYear: String): Boolean
    
    /**
     * Get all flashbacks
     */
    @Query("SELECT * FROM monthly_flashbacks ORDER BY generatedAt DESC")
    suspend fun getAllFlashbacksSync(): List<MonthlyFlashback>
    
    /**
     * Delete all flashbacks
     */
    @Query("DELETE FROM monthly_flashbacks")
    suspend fun deleteAll()
}
