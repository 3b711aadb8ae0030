/*
 * Exposes the DAO's notification list and unread count as LiveData taken once at construction, and
 * saves edits to one notification.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.zendetro.data.dao.BudgetNotificationDao
import com.zendetro.data.entity.BudgetNotification

class NotificationRepository(val dao: BudgetNotificationDao) {

    val allNotifications: LiveData<List<BudgetNotification>> = dao.getAllNotifications()
    val unreadCount: LiveData<Int?> = dao.getUnreadCount()

    suspend fun updateNotification(notification: BudgetNotification) = dao.update(notification)
}
