package app.security

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.ui.notifications.NotificationsActivity
import app.repository.DetectionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rejects a pending transaction from outside the UI: marks it rejected, updates the
 * matching pending in-app notification and cancels the system notification.
 */
suspend fun rejectTransaction(
    context: Context,
    transactionId: Long
) {
    // Failures are logged only. The user sees no toast.
    try {
        val db = AppDatabase.getDatabase(context)
        val repository = DetectionRepository(db.detectedTransactionDao(), db.trustedPatternDao())
        val notificationDao = db.budgetNotificationDao()
        // An unknown ID returns before anything is rejected or cancelled.
        val tx = db.detectedTransactionDao().getById(transactionId) ?: return

        repository.rejectTransaction(transactionId)

        // Find the pending in-app notification that belongs to this transaction
        val pending = notificationDao.getAllNotificationsSync().firstOrNull {
            // Only a notification still marked pending is rewritten, so repeating the call keeps
            // the first rejection's timestamp.
            it.detectedTransactionId == transactionId && it.type == "TRANSACTION_PENDING"
        }
        if (pending != null) {
            notificationDao.update(pending.copy(
                type      = "TRANSACTION_REJECTED",
                message   = "Transaction was rejected and not saved.",
                timestamp = System.currentTimeMillis()
            ))
            Log.d("TxnConfirmReceiver", "Updated in-app notification to Rejected")
        }

        (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager).cancel(tx.notificationId)

        // This may run off the main thread, so the toast is posted to Main in a scope not tied to
        // any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(context, "Transaction rejected", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Log.e("TxnConfirmReceiver", "Error rejecting transaction: ${e.message}", e)
    }
}

/**
 * Rejects a pending transaction from the notifications screen: marks it rejected,
 * cancels the system notification and updates the given in-app notification.
 */
suspend fun rejectTransaction(
    activity: NotificationsActivity,
    transactionId: Long,
    notification: BudgetNotification
) {
    try {
        val db = com.zendetro.data.AppDatabase.getDatabase(activity)
        val repository = DetectionRepository(db.detectedTransactionDao(), db.trustedPatternDao())
        val tx = db.detectedTransactionDao().getById(transactionId)

        repository.rejectTransaction(transactionId)
        // The system notification is cancelled only when the row exists. Rejection and the in-app
        // update run regardless.
        if (tx != null) {
            (activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE)
                    as NotificationManager).cancel(tx.notificationId)
        }

        // Update the in-app notification through the activity's repository
        activity.repository.updateNotification(notification.copy(
            type      = "TRANSACTION_REJECTED",
            message   = "Transaction was rejected and not saved.",
            timestamp = System.currentTimeMillis()
        ))
        // This is shown directly, so this overload must run on the main thread.
        Toast.makeText(activity, "Transaction rejected", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
