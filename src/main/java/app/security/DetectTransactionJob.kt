/*
 * Takes one incoming notification through classification, validation, history-based scoring and
 * fingerprint dedup, then stores a pending record and shows a confirmation notification for it.
 * The service's pipeline lock is held for the whole sequence. The shared state it guards is the
 * service's notification ID counter and the database lookups and inserts. Each gate that rejects
 * the input returns early, and the lock is still released in the finally block.
 */
package app.security

import android.util.Log
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.detection.TransactionNotificationService
import app.repository.DetectionRepository

/**
 * Runs the detection pipeline for one incoming notification while holding
 * the service's pipeline lock: [messageBody] is the whole message, [fullText] its main text.
 */
class DetectTransactionJob(
    private val service: TransactionNotificationService,
    private val messageBody: String,
    private val appPackage: String,
    private val timestamp: Long,
    private val fullText: String
) {
    /**
     * Returns nothing and stores nothing when any gate fails, so a rejected notification leaves no
     * trace beyond log lines.
     */
    suspend fun run() {
        service.pipeline.lock()
        try {
            // Step 1: ML Classification
            val mlResult = TransactionClassifier.classify(messageBody, fullText)
            Log.d("TxnNotificationService", "ML Result: prob=${mlResult.probability}, type=${mlResult.transactionType}")

            // The classifier's probability is the first cut-off: for example, 0.29 stops here
            // while 0.30 goes on to validation.
            if (mlResult.probability < 0.30f) {
                Log.d("TxnNotificationService", "ML probability too low (${mlResult.probability}), ignoring")
                return
            }

            // Step 2: Validation
            val validation = TransactionValidator.validate(messageBody)
            val amount = validation.amount
            Log.d("TxnNotificationService", "Validation Result: valid=${validation.isValid}, amount=$amount")

            // Only the validator's verdict is checked here; its block reason is logged but has no
            // other effect.
            if (!validation.isValid) {
                Log.d("TxnNotificationService", "Validation failed: ${validation.blockReason}")
                return
            }

            // A valid result can still lack an amount or a direction, and both are needed for the
            // dedup key and the stored record, so the job stops silently.
            if (amount == null) return
            val direction = validation.direction ?: return

            // Step 3: History Score
            val db = com.zendetro.data.AppDatabase.getDatabase(service.applicationContext)
            val repository = DetectionRepository(db.detectedTransactionDao(), db.trustedPatternDao())
            // The history score is computed from the counterparty and the full text, and it feeds
            // into the confidence score.
            val historyScore = repository.computeHistoryScore(validation.counterparty, fullText)

            // Step 4: Compute Score
            val scoreResult = ConfidenceScorer.computeScore(mlResult, validation, appPackage, historyScore)
            Log.d("TxnNotificationService",
                "Score Result: score=${scoreResult.finalScore}, decision=${scoreResult.decision}")

            // Step 5: Decision switch
            when (scoreResult.decision) {
                // IGNORE is the only decision that stops the job; the threshold quoted in the log
                // text is not checked here.
                ScoreDecision.IGNORE -> {
                    Log.d("TxnNotificationService", "Decision: IGNORE (score ${scoreResult.finalScore} < 65)")
                    return
                }
                // ASK_USER and AUTO_STORE take the same path, so both end with a pending record
                // and a confirmation notification.
                ScoreDecision.ASK_USER -> { /* proceed to showing confirmation notification */ }
                ScoreDecision.AUTO_STORE -> { /* proceed to showing the same confirmation notification */ }
            }

            // Step 6: Dedup using fingerprint
            val dedupKey = TransactionNotificationService.buildDedupKey(amount, direction, validation.accountMask)

            // DB Dedup check
            if (db.detectedTransactionDao().findByFingerprint(dedupKey) != null) {
                // The fingerprint uses only the amount, direction and account mask, so a second
                // message with those same three values is skipped whatever its counterparty or
                // time.
                Log.d("TxnNotificationService", "Duplicate detected (fingerprint: $dedupKey), skipping")
                return
            }

            // Notification ID allocation
            val descriptionHash = TransactionNotificationService.hashDescription(messageBody)

            // Allocate the next notification ID while the pipeline lock is held.
            val notificationId = service.nextNotificationId++

            // Step 7: Insert confirmation record
            var tx = DetectedTransaction(
                amount = amount,
                currency = "\u20b9",
                direction = direction,
                counterparty = validation.counterparty,
                timestamp = timestamp,
                detectedAt = System.currentTimeMillis(),
                expiresAt = System.currentTimeMillis() + 3600_000L,
                confidenceScore = scoreResult.finalScore,
                status = DetectedTransaction.STATUS_PENDING,
                rawNotificationHash = descriptionHash,
                notificationSource = appPackage,
                encryptedRawContent = fullText,
                notificationId = notificationId,
                transactionFingerprint = dedupKey,
                mlConfidence = mlResult.mlConfidence,
                accountMask = validation.accountMask,
                referenceId = validation.referenceId,
                finalConfidenceScore = scoreResult.finalScore,
                decisionType = scoreResult.decision.name
            )

            // The row is stored as pending, with an expiry one hour after detection (3,600,000
            // ms). Copying the generated row ID into the record lets the notification refer to the
            // stored row.
            val generatedId = repository.detectedTransactionDao.insert(tx)
            tx = tx.copy(id = generatedId)

            // Step 8: Show Confirmation Notification
            Log.d("TxnNotificationService", "Showing confirmation notification (score: ${scoreResult.finalScore})")
            TransactionNotificationService.showConfirmationNotification(service, tx, db)

        } catch (e: Exception) {
            // Failures are logged and swallowed, so if showing the notification throws, the
            // inserted pending row stays without a visible notification.
            Log.e("TxnNotificationService", "Error in ML pipeline: ${e.message}", e)
        } finally {
            // Step 9: Release processing lock
            service.pipeline.unlock()
        }
    }
}
