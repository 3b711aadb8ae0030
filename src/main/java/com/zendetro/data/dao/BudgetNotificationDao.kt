/*
 * Declares Room access to the budget_notifications table. It offers suspend writes and a one-off
 * read, plus LiveData queries that Room refreshes when the table changes; these list notifications
 * newest first and count them.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.BudgetNotification

@Dao
interface BudgetNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: BudgetNotification): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(notifications: List<BudgetNotification>)

    @Update
    suspend fun update(notification: BudgetNotification)

    @Delete
    suspend fun delete(notification: BudgetNotification)

    @Query("DELETE FROM budget_notifications WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM budget_notifications")
    suspend fun deleteAll()

    @Query("SELECT * FROM budget_notifications ORDER BY timestamp DESC")
    fun getAllNotifications(): LiveData<List<BudgetNotification>>

    @Query("SELECT * FROM budget_notifications ORDER BY timestamp DESC")
    suspend fun getAllNotificationsSync(): List<BudgetNotification>

    /**
     * isRead is compared with 0, so a row holding any other value counts as read here.
     */
    @Query("SELECT COUNT(*) FROM budget_notifications WHERE isRead = 0")
    fun getUnreadCount(): LiveData<Int?>

    @Query("SELECT COUNT(*) FROM budget_notifications")
    fun getNotificationCount(): LiveData<Int?>

    /**
     * Only rows still at 0 are touched, so notifications already read stay as they are;
     * afterwards, the count observed through getUnreadCount drops to zero.
     */
    @Query("UPDATE budget_notifications SET isRead = 1 WHERE isRead = 0")
    suspend fun markAllAsRead()
}
