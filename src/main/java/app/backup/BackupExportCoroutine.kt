/*
 * Exports the whole backup to a user-chosen Uri. It reads every row from eight DAOs and a few
 * preference flags, and passes them with a settings record to BackupSerializer.buildBackupJson. It
 * then hashes the compact form of that JSON, wraps its arrays with metadata and preferences in a
 * new object, and writes that object pretty-printed. The stored checksum covers the compact inner
 * JSON, not the written file bytes, so a verifier must rebuild that same compact string.
 */
package app.backup

import android.net.Uri
import android.os.Build
import app.currency.CurrencyFormatter
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns BackupSuccess or BackupFailure. Any exception thrown in the body, including DAO, JSON
 * and I/O errors, becomes a BackupFailure.
 */
suspend fun BackupSerializer.exportBackup(uri: Uri): BackupResult {
    return try {
        val transactions = database.transactionDao().getAllTransactionsSync()
        val accounts = database.accountDao().getAllAccountsSync()
        val categories = database.categoryDao().getAllCategoriesSync()
        val budgets = database.budgetDao().getAllBudgetsSync()
        val recurringTransactions = database.recurringTransactionDao().getAllRecurringTransactionsSync()
        val detectedTransactions = database.detectedTransactionDao().getAllDetectedTransactionsSync()
        val budgetNotifications = database.budgetNotificationDao().getAllNotificationsSync()
        val trustedPatterns = database.trustedPatternDao().getAllPatternsSync()

        // Each flag read straight from prefs is false when its key is absent.
        val isOnboarding = onboardingPrefs.prefs.getBoolean("onboarding_completed", false)
        val isNotification = onboardingPrefs.prefs.getBoolean("notification_reminder_enabled", false)
        val autoDetection = detectionPrefs.prefs.getBoolean("auto_detection_enabled", false)
        val passcodeEnabled = securityPrefs.isPasscodeEnabled()
        val biometricEnabled = securityPrefs.prefs.getBoolean("biometric_enabled", false)

        val settings = BackupSettings(
            isOnboardingCompleted = isOnboarding,
            isNotificationReminderEnabled = isNotification,
            isAutoDetectionEnabled = autoDetection,
            isPasscodeEnabled = passcodeEnabled,
            // The passcode's hash stays on this device: a backup file may be shared, and a 4-digit passcode is found from its hash at once.
            passcodeHash = null,
            isBiometricEnabled = biometricEnabled
        )

        val backupJson = BackupSerializer.buildBackupJson(
            this,
            settings,
            transactions,
            accounts,
            categories,
            budgets,
            recurringTransactions,
            detectedTransactions,
            budgetNotifications,
            trustedPatterns
        )

        val jsonString = backupJson.toString()
        val rawBytes = jsonString.toByteArray(Charsets.UTF_8)
        // Each digest byte is formatted as two lowercase hex characters, so the 32-byte SHA-256
        // digest becomes a 64-character string.
        val rawChecksum = MessageDigest.getInstance("SHA-256").digest(rawBytes)
            .joinToString("") { "%02x".format(it) }

        val (appVersion, versionCode) = BackupSerializer.getAppVersionInfo(this)
        val metadata = JSONObject().apply {
            put("formatVersion", 1)
            put("schemaVersion", 20)
            put("appVersion", appVersion)
            put("appVersionCode", versionCode)
            put("backupTimestamp", System.currentTimeMillis())
            // Falls back to "INR" when no currency is selected.
            put("baseCurrency", CurrencyFormatter.getSelectedCurrency(activity)?.code ?: "INR")
            put("deviceInfo", Build.MANUFACTURER + " " + Build.MODEL)
            put("checksum", rawChecksum)
        }

        val mainObject = JSONObject().apply {
            put("metadata", metadata)
            put("preferences", BackupSerializer.preferencesToJson(settings))
            // These arrays are taken from backupJson rather than rebuilt. If a key is missing,
            // getJSONArray throws, and the catch below turns that into a failure.
            put("transactions", backupJson.getJSONArray("transactions"))
            put("accounts", backupJson.getJSONArray("accounts"))
            put("categories", backupJson.getJSONArray("categories"))
            put("budgets", backupJson.getJSONArray("budgets"))
            put("recurringTransactions", backupJson.getJSONArray("recurringTransactions"))
            put("detectedTransactions", backupJson.getJSONArray("detectedTransactions"))
            put("budgetNotifications", backupJson.getJSONArray("budgetNotifications"))
            put("trustedPatterns", backupJson.getJSONArray("trustedPatterns"))
        }

        // The two-space indent makes the written bytes differ from the hashed compact string.
        // backupSize is the byte length of this indented text.
        val finalJsonString = mainObject.toString(2)
        val finalBytes = finalJsonString.toByteArray(Charsets.UTF_8)
        // A null stream returns a failure from the function directly, before anything is written.
        val outputStream = activity.contentResolver.openOutputStream(uri)
            ?: return BackupFailure("Failed to open output file", null)
        outputStream.use { it.write(finalBytes) }
        val backupSize = finalBytes.size.toLong()
        // Locale.US keeps the eight-digit year-month-day stamp in ASCII digits. The name is only
        // reported in the result and does not rename the file at uri.
        val dateStr = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val fileName = "ZendeTro_Backup_$dateStr.xs"
        BackupSuccess(uri, fileName, backupSize)
    } catch (e: Exception) {
        // Uses a generic message when the exception has none.
        BackupFailure(e.message ?: "Unknown error during backup", e)
    }
}
