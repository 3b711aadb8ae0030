package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Represents a parsed transaction detected from a notification
 * that is waiting for the user's decision.
 */
@Entity(
    tableName = "detected_transactions",
    indices = [
        Index(value = ["rawNotificationHash"], unique = true),
        Index(value = ["status", "expiresAt"]),
        Index(value = ["status"]),
        Index(value = ["transactionFingerprint"])  // For duplicate detection
    ]
)
/**
 * The unique rawNotificationHash index rejects a second row for the same notification. The
 * fingerprint index is not unique, so look-alike transactions may coexist.
 */
data class DetectedTransaction(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    // Parsed transaction details
    val amount: Double,
    val currency: String = "₹",                         // Currency symbol
    val direction: String,                              // DEBIT (money out) or CREDIT (money in)
    val counterparty: String? = null,                   // Who the transaction was with
    val timestamp: Long,                                // When the transaction occurred
    val detectedAt: Long = System.currentTimeMillis(),  // When we detected it
    
    // Confidence & status
    val confidenceScore: Int,                           // Shown to user
    val status: String = STATUS_PENDING,                // One of the STATUS_ constants
    
    // Hash of the raw notification content, used for idempotency
    val rawNotificationHash: String,
    
    // Encrypted raw notification text
    val encryptedRawContent: String,
    
    // Metadata  
    val notificationSource: String? = null,             // Where the notification came from
    
    // Expiry
    val expiresAt: Long,                                // Timestamp when this expires
    
    val notificationId: Int = 0,                        // Notification ID
    val transactionFingerprint: String = "",            // Used for duplicate detection
    val mlConfidence: Int = 0,                          // ML decision confidence
    val referenceId: String? = null,                    // UPI ref, UTR, etc.
    val accountMask: String? = null,                    // Masked account number
    
    // Scoring fields
    val finalConfidenceScore: Int = 0,
    val decisionType: String = "ASK_USER",
    
    // Category & Account
    val category: String? = null,                       // Category name, null = use smart default
    val account: String? = null                         // Account name, null = use default
) {
    /**
     * Maps direction to transaction type for Transaction entity.
     * DEBIT -> EXPENSE, CREDIT -> INCOME
     */
    val transactionType: String
        get() = when (direction) {
            // Any direction other than CREDIT, including unknown or differently cased text, maps
            // to EXPENSE.
            DIRECTION_DEBIT -> "EXPENSE"
            DIRECTION_CREDIT -> "INCOME"
            else -> "EXPENSE"
        }
    
    // A pending row whose expiresAt has passed counts as expired before its status is rewritten.
    // Accepted or rejected rows never expire by time.
    fun isExpired(): Boolean = status == STATUS_EXPIRED || 
        (status == STATUS_PENDING && System.currentTimeMillis() > expiresAt)
    
    // This checks status only, so a stale pending row returns true here and from isExpired at
    // once.
    fun isPending(): Boolean = status == STATUS_PENDING
    
    companion object {
        // Transaction direction
        const val DIRECTION_DEBIT = "DEBIT"
        const val DIRECTION_CREDIT = "CREDIT"
        
        // Status values
        const val STATUS_PENDING = "PENDING"
        /**
         * Status is stored as plain text, and the checks above compare it exactly and
         * case-sensitively against these values.
         */
        const val STATUS_ACCEPTED = "ACCEPTED"
        const val STATUS_REJECTED = "REJECTED"
        const val STATUS_EXPIRED = "EXPIRED"
    }
}
