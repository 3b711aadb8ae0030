/*
 * Watches notifications posted on the device and hands those that may describe a money transaction
 * to DetectTransactionJob, which runs on an IO coroutine. onNotificationPosted applies its gates
 * in order: a currency check, the auto-detection setting in detectionPrefs, a package ignore list,
 * a 30-second per-key filter and a 500 ms content debounce. The last two use timestamp maps held
 * in the companion, so every instance shares them for the life of the process. The companion also
 * provides helpers for dedup keys and text hashes, and showConfirmationNotification, which posts
 * an Accept/Reject notification for a detected transaction and records a pending budget entry.
 */
package com.zendetro.detection

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.DetectedTransaction
import app.security.PasscodeStore
import app.security.DetectTransactionJob
import app.currency.CurrencyFormatter
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * TransactionNotificationService - listens for posted notifications and passes
 * likely transaction messages to the on-device detection pipeline.
 *
 * DEDUPLICATION STRATEGY:
 * - Same notification key within 30 seconds is skipped
 * - Identical content (by hash) within 500 ms is debounced
 */
class TransactionNotificationService : NotificationListenerService() {
    
    // ML Pipeline Components
    val pipeline = Mutex()
    
    /**
     * Assigned in onCreate and read in onNotificationPosted; being lateinit, any read before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var detectionPrefs: PasscodeStore
    var nextNotificationId = 1000
    
    companion object {
        // Packages to ignore completely
        private val IGNORED_PACKAGES = setOf(
            "com.zendetro",           // Our app's own notifications
            "com.android.systemui",      // System notifications
            "android"                    // Android system
        )
        
        // Deduplication cache
        private val recentNotificationKeys = ConcurrentHashMap<String, Long>()  // notification key -> time
        /**
         * Maps a content hash to the time it was last seen, for the 500 ms debounce; it is pruned
         * only when recentNotificationKeys grows past 50 entries.
         */
        private val debounceTimestamps = ConcurrentHashMap<String, Long>()
        
        // Build a time-window dedup key for transactions (same amount+merchant within 2 min = duplicate)
        fun buildDedupKey(amount: Double, merchant: String, refId: String?): String {
            // Integer division floors the current time to a 120000 ms bucket: at 250000 ms, 250000
            // / 120000 = 2, times 120000 = 240000, so every call up to 359999 ms gets the same
            // bucket. Two events a second apart across a boundary get different keys.
            val timeMinutes = System.currentTimeMillis() / (2 * 60 * 1000) * (2 * 60 * 1000)  // start of the 2-minute bucket
            // A null refId becomes the literal "noref", so all reference-less events with the same
            // amount and merchant collide within one bucket.
            val refPart = if (refId != null) refId.take(12) else "noref"
            // toLong truncates rather than rounds: 499.99 and 499.10 both become "499" and
            // therefore share a key.
            return "${amount.toLong()}_${merchant}_${refPart}_${timeMinutes}"
        }
        
        // Hash description for fuzzy duplicate detection
        fun hashDescription(text: String): String {
            val normalized = text.lowercase()
                .replace(Regex("\\s+"), " ")
                .trim()
            // Lowercasing, collapsing whitespace runs to one space and trimming make texts that
            // differ only in case or spacing hash the same.
            val bytes = MessageDigest.getInstance("SHA-256").digest(normalized.toByteArray())
            // The 32-byte digest becomes 64 hex characters; take(32) keeps the first 16 bytes'
            // worth.
            return bytes.joinToString("") { "%02x".format(it) }.take(32)
        }


        /**
             * Show notification for user confirmation of pending transaction
             */
            suspend fun showConfirmationNotification(
                service: TransactionNotificationService,
                transaction: DetectedTransaction,
                database: AppDatabase
            ) {
                val context = service.applicationContext
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Format amount
                val formattedAmount = if (transaction.amount == transaction.amount.toLong().toDouble()) {
                    transaction.currency + transaction.amount.toLong().toString()
                } else {
                    transaction.currency + "%.2f".format(transaction.amount)
                }
                // Any direction other than exactly "DEBIT" is worded as a credit, and the target
                // reads "from" the counterparty.
                val action = if (transaction.direction == "DEBIT") "Debited" else "Credited"
                val prep = if (transaction.direction == "DEBIT") "to" else "from"
                val target = transaction.counterparty?.let { " $prep $it" } ?: ""

                // Intents
                val confirmIntent = Intent(context, TransactionConfirmationActivity::class.java).apply {
                    putExtra("transaction_id", transaction.id)
                    putExtra("notification_id", transaction.notificationId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Request codes notificationId * 2 and * 2 + 1 keep the Accept and Reject
                // PendingIntents distinct, for example 2002 and 2003 for id 1001, so
                // FLAG_UPDATE_CURRENT on one never overwrites the other's extras.
                val confirmPendingIntent = PendingIntent.getActivity(
                    context, transaction.notificationId * 2, confirmIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val rejectIntent = Intent(context, TransactionConfirmationReceiver::class.java).apply {
                    this.action = "com.zendetro.ACTION_REJECT_TRANSACTION"
                    putExtra("transaction_id", transaction.id)
                }
                val rejectPendingIntent = PendingIntent.getBroadcast(
                    context, transaction.notificationId * 2 + 1, rejectIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Build Notification
                val notification = NotificationCompat.Builder(context, "transaction_confirmation")
                    .setSmallIcon(R.drawable.ic_zendetro_notification)
                    .setContentTitle("$formattedAmount $action")
                    .setContentText("$action$target")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .addAction(R.drawable.ic_check, "Accept", confirmPendingIntent)
                    .addAction(R.drawable.ic_close, "Reject", rejectPendingIntent)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .build()

                // The notification is ongoing and not auto-cancelled, so it stays until something
                // cancels transaction.notificationId; posting again with the same id replaces it.
                notificationManager.notify(transaction.notificationId, notification)

                // Add to budget notifications for visibility
                val amountValue = transaction.amount
                val category = if (transaction.direction == "DEBIT") "Expense" else "Income"
                // This budget text drops decimals (250.75 shows as 250) and uses a fixed symbol
                // prefix rather than transaction.currency.
                val amountText = "\u20b9${amountValue.toLong()}"
                val message = "$amountText $action$target. Confidence: ${transaction.finalConfidenceScore}%"
                // Runs after notify, so if the insert throws, the notification is already visible
                // with no matching budget entry.
                database.budgetNotificationDao().insert(
                    BudgetNotification(
                        type = "TRANSACTION_PENDING",
                        category = category,
                        message = message,
                        detectedTransactionId = transaction.id,
                        amount = amountValue,
                        timestamp = System.currentTimeMillis()
                    )
                )

        }
    }

    
    override fun onCreate() {
        super.onCreate()
        // Must come before any notification arrives, because onNotificationPosted reads
        // detectionPrefs without a check.
        detectionPrefs = PasscodeStore(this, 0)
        Log.d("TxnNotificationService", "TransactionNotificationService created with ML pipeline")
    }

    
    /**
     * Each gate returns early, and the order matters: the key is recorded before the body is
     * extracted, so a notification with an empty body still blocks its key for 30 seconds.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn == null) return
        
        // ========== COUNTRY/CURRENCY FILTER ==========
        // Silent no-op when the currency check fails
        if (!CurrencyFormatter.isSpecialCurrency(applicationContext)) {
            return
        }
        
        // Check if auto-detection is enabled
        if (!detectionPrefs.isAutoDetectionEnabled()) return
        
        val packageName = sbn.packageName
        
                    
                    // Stops this app's own confirmation notifications, and system ones, from being
                    // fed back into detection.
                    if (packageName in IGNORED_PACKAGES) return
                    
                    // ========== LAYER 1: Notification Key Deduplication ==========
                    // If we've processed this exact notification recently, skip it
                    val notificationKey = sbn.key  // Unique key from Android
                    val currentTime = System.currentTimeMillis()
                    val lastProcessed = recentNotificationKeys[notificationKey]
                    // The comparison is strict: a key seen at 0 ms is skipped at 29999 ms but
                    // processed again at 30000 ms.
                    if (lastProcessed != null && currentTime - lastProcessed < 30_000L) {
                        Log.d("TxnNotificationService", "True duplicate notification (same key), skipping")
                        return
                    }
                    recentNotificationKeys[notificationKey] = currentTime
                    
                    // Clean up old entries periodically (keep cache size manageable)
        if (recentNotificationKeys.size > 50) {
            // Pruning runs only once the map exceeds 50 entries; below that, stale entries stay
            // but do no harm because their age is checked on lookup.
            val now = System.currentTimeMillis()
            val cutoffTime = now - 30_000L
            recentNotificationKeys.entries.removeIf { it.value < cutoffTime }
            debounceTimestamps.entries.removeIf { it.value < now - 500L }
        }
        // A notification without extras ends processing here, yet its key stays recorded above.
        val extras = sbn.notification?.extras ?: return
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val bigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString() ?: ""
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        // Big text is preferred because it usually holds the full expanded message; plain text is
        // used only when big text is blank.
        val fullText = if (bigText.isBlank()) text else bigText
        val subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString() ?: ""
        val textLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
            ?.joinToString(" ") { it.toString() } ?: ""
        
                    // Combine all text fields
                    val messageBody = "$title $fullText $subText $textLines".trim()
                    
                    // Can only be true when every field is blank, since trim removes the joining
                    // spaces.
                    if (!messageBody.isNotEmpty()) return
                    
                    // ========== LAYER 2: Content Debounce ==========
                    // Even if different keys, debounce identical content within 500ms
                    val contentHash = messageBody.hashCode().toString()
                    val lastContent = debounceTimestamps[contentHash]
                    // Uses currentTime taken before extraction, so both dedup layers measure
                    // against the same instant.
                    if (lastContent != null && currentTime - lastContent < 500L) {
                        Log.d("TxnNotificationService", "Debounce: skipping rapid notification")
                        return
                    }
                    debounceTimestamps[contentHash] = currentTime
        
        Log.d("TxnNotificationService", "Processing notification from $packageName: ${messageBody.take(100)}...")
        
        // postTime is the time the notification was posted, so detection sees when the message
        // arrived rather than when it was processed.
        val notificationTimestamp = sbn.postTime
        // Launching on Dispatchers.IO lets the callback return at once while the job does its
        // slower work off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            DetectTransactionJob(
                this@TransactionNotificationService,
                messageBody,
                packageName,
                notificationTimestamp,
                fullText
            ).run()
        }
    }

}
