package androidx.lifecycle

import android.net.Uri
import androidx.room.withTransaction
import app.backup.BackupSerializer
import backup.RestoreTransaction
import backupmodel.BackupHeaderError
import backupmodel.BackupSettingsSummary
import org.json.JSONObject

/**
 * Restores a backup read from a URI: parses every section, writes the data in one
 * database transaction and then applies the saved preferences.
 */
class s0_2(private val serializer: BackupSerializer, private val uri: Uri) {
    suspend operator fun invoke(): Any {
        return try {
            val text = serializer.readUriText(uri) ?: return BackupHeaderError("Failed to read backup file", null)
            val root = JSONObject(text)
            val prefs = root.getJSONObject("preferences")
            val summary = serializer.restorePreferences(prefs)
            val txsJson = root.getJSONArray("transactions")
            val txs = serializer.parseTransactions(txsJson)
            val accountsJson = root.getJSONArray("accounts")
            val accounts = serializer.parseAccounts(accountsJson)
            val catsJson = root.getJSONArray("categories")
            val categories = serializer.parseCategories(catsJson)
            val budgetsJson = root.getJSONArray("budgets")
            val budgets = serializer.parseBudgets(budgetsJson)
            val recurringJson = root.getJSONArray("recurringTransactions")
            val recurring = serializer.parseRecurringTransactions(recurringJson)
            val detectedJson = root.getJSONArray("detectedTransactions")
            val detected = serializer.parseDetectedTransactions(detectedJson)
            val notifJson = root.getJSONArray("budgetNotifications")
            val notifications = serializer.parseBudgetNotifications(notifJson)
            val trustedJson = root.getJSONArray("trustedPatterns")
            val trusted = serializer.parseTrustedPatterns(trustedJson)
            serializer.database.withTransaction(
                RestoreTransaction(
                    serializer,
                    accounts,
                    categories,
                    txs,
                    budgets,
                    recurring,
                    detected,
                    notifications,
                    trusted
                )
            )
            // Preferences are applied only after the data was written successfully
            serializer.applyPreferences(summary)
            BackupSettingsSummary(txs.size, accounts.size)
        } catch (e: Exception) {
            BackupHeaderError(e.message ?: "Unknown error during restore", e)
        }
    }
}
