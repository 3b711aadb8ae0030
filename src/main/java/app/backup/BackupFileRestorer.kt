/*
 * Restores a backup by reading the file's text, parsing the JSON root into per-section lists with
 * BackupSerializer helpers, and passing those lists to BackupRestorer inside a Room transaction.
 * Settings parsed from the preferences section are held until the data is written, then applied
 * along with the selected currency. The caller gets a RestoreSummary on success or a
 * RestoreFailure with a message and the exception.
 */
package app.backup

import android.net.Uri
import androidx.room.withTransaction
import org.json.JSONObject

/**
 * Restores a backup read from a URI: parses every section, writes the data in one
 * database transaction and then applies the saved preferences.
 */
class BackupFileRestorer(private val serializer: BackupSerializer, private val uri: Uri) {
    suspend operator fun invoke(): Any {
        return try {
            // A null read ends the restore with a failure before any parsing, and this early
            // return leaves the whole invoke, not just the try.
            val text = BackupSerializer.readText(serializer, uri) ?: return RestoreFailure("Failed to read backup file", null)
            val root = JSONObject(text)
            // getJSONObject and getJSONArray throw when a key is missing, so a backup lacking any
            // of these sections fails here, before the database is touched.
            val prefs = root.getJSONObject("preferences")
            val summary = BackupSerializer.parseSettings(serializer, prefs)
            val txsJson = root.getJSONArray("transactions")
            val txs = BackupSerializer.parseTransactions(serializer, txsJson)
            val accountsJson = root.getJSONArray("accounts")
            val accounts = BackupSerializer.parseAccounts(serializer, accountsJson)
            val catsJson = root.getJSONArray("categories")
            val categories = BackupSerializer.parseCategories(serializer, catsJson)
            val budgetsJson = root.getJSONArray("budgets")
            val budgets = BackupSerializer.parseBudgets(serializer, budgetsJson)
            val recurringJson = root.getJSONArray("recurringTransactions")
            val recurring = BackupSerializer.parseRecurringTransactions(serializer, recurringJson)
            val detectedJson = root.getJSONArray("detectedTransactions")
            val detected = BackupSerializer.parseDetectedTransactions(serializer, detectedJson)
            val notifJson = root.getJSONArray("budgetNotifications")
            val notifications = BackupSerializer.parseBudgetNotifications(serializer, notifJson)
            val trustedJson = root.getJSONArray("trustedPatterns")
            val trusted = BackupSerializer.parseTrustedPatterns(serializer, trustedJson)
            // If BackupRestorer throws, Room rolls the transaction back and the exception reaches
            // the catch, so no partial data and no settings are applied.
            serializer.database.withTransaction {
                BackupRestorer(
                    serializer,
                    accounts,
                    categories,
                    txs,
                    budgets,
                    recurring,
                    detected,
                    notifications,
                    trusted
                )()
            }
            // Preferences are applied only after the data was written successfully
            BackupSerializer.applySettings(serializer, summary)
            // The backup's base currency becomes the selected currency again
            serializer.activity.getSharedPreferences("zendetro_currency_prefs", 0).edit()
                .putString("selected_currency", root.getJSONObject("metadata").optString("baseCurrency", "INR")).apply()
            // Counts come from the parsed lists: 120 transactions and 3 accounts give
            // RestoreSummary(120, 3).
            RestoreSummary(txs.size, accounts.size)
        } catch (e: Exception) {
            RestoreFailure(e.message ?: "Unknown error during restore", e)
        }
    }
}
