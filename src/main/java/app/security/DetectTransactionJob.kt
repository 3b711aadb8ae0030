package app.security

import android.util.Log
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.detection.TransactionNotificationService
import app.repository.TransactionRepository
import classifier.TransactionClassifier

/**
 * Runs the detection pipeline for one incoming notification while holding
 * the service's pipeline lock.
 */
suspend fun detectTransaction(
    service: TransactionNotificationService,
    title: String,
    text: String,
    timestamp: Long,
    appPackage: String
) {
    service.pipeline.lock()
    try {
        // Step 1: ML Classification
        val mlResult = TransactionClassifier.classify(title, text)
        Log.d("TxnNotificationService", "ML Result: prob=${mlResult.probability}, type=${mlResult.transactionType}")

        if (mlResult.probability < 0.30f) {
            Log.d("TxnNotificationService", "ML probability too low (${mlResult.probability}), ignoring")
            return
        }

        // Step 2: Validation
        val validation = TransactionValidator.validate(title)
        val amount = validation.amount
        Log.d("TxnNotificationService", "Validation Result: valid=${validation.isValid}, amount=$amount")

        if (!validation.isValid) {
            Log.d("TxnNotificationService", "Validation failed: ${validation.blockReason}")
            return
        }

        if (amount == null) return
        val direction = validation.direction ?: return

        // Step 3: History Score
        val db = com.zendetro.data.AppDatabase.getDatabase(service.applicationContext)
        val repository = TransactionRepository(db.detectedTransactionDao(), db.trustedPatternDao())
        val historyScore = repository.computeHistoryScore(validation.counterparty, text)

        // Step 4: Compute Score
        val scoreResult = ConfidenceScorer.computeScore(mlResult, validation, text, historyScore)
        Log.d("TxnNotificationService",
            "Score Result: score=${scoreResult.finalScore}, decision=${scoreResult.decision}")

        // Step 5: Decision switch
        when (scoreResult.decision) {
            Decision.IGNORE -> {
                Log.d("TxnNotificationService", "Decision: IGNORE (score ${scoreResult.finalScore} < 65)")
                return
            }
            Decision.ALERT -> { /* proceed to showing confirmation notification */ }
            Decision.SELF -> { /* proceed to showing the same confirmation notification */ }
        }

        // Step 6: Dedup using fingerprint
        val dedupKey = service.buildDedupKey(amount, direction, validation.accountMask)

        // DB Dedup check
        if (db.detectedTransactionDao().findByFingerprint(dedupKey) != null) {
            Log.d("TxnNotificationService", "Duplicate detected (fingerprint: $dedupKey), skipping")
            return
        }

        // Notification ID allocation
        val descriptionHash = service.hashDescription(title)

        // Allocate the next notification ID while the pipeline lock is held.
        val nId = service.baseNotificationId++

        // Step 7: Insert confirmation record
        var tx = DetectedTransaction(
            amount = amount,
            currency = "\u20b9",
            direction = direction,
            counterparty = validation.counterparty,
            detectedAt = timestamp,
            createdAt = System.currentTimeMillis(),
            expiresAt = System.currentTimeMillis() + 3600_000L,
            confidenceScore = scoreResult.finalScore,
            state = "PENDING",
            descriptionHash = descriptionHash,
            sourcePackage = appPackage,
            rawText = text,
            notificationId = nId,
            dedupKey = dedupKey,
            mlConfidence = mlResult.mlConfidence,
            accountLast4 = validation.accountMask,
            refId = validation.referenceId,
            finalConfidence = scoreResult.finalScore,
            decision = scoreResult.decision.name
        )

        val generatedId = repository.detectedTransactionDao.insert(tx)
        tx = tx.copy(id = generatedId)

        // Step 8: Show Confirmation Notification
        Log.d("TxnNotificationService", "Showing confirmation notification (score: ${scoreResult.finalScore})")
        service.showConfirmationNotification(tx, db)

    } catch (e: Exception) {
        Log.e("TxnNotificationService", "Error in ML pipeline: ${e.message}", e)
    } finally {
        // Step 9: Release processing lock
        service.pipeline.unlock()
    }
}
