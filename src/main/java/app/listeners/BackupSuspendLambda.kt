/*
 * Runs the three backup-screen jobs started with a document uri: each does its file work on the IO
 * dispatcher, dismisses the activity's progress dialog, then shows the outcome. A checked file
 * leads to a confirm dialog whose Restore button passes the same uri on through
 * DialogConfirmListener, so a restore starts from a successful check plus a user choice. A
 * finished restore shows a dialog that cannot be cancelled and whose OK goes to
 * DialogActionListener.
 */
package app.listeners

import app.accounts.DialogConfirmListener
import android.net.Uri
import app.backup.BackupFileRestorer
import app.backup.BackupFileVerifier
import app.backup.exportBackup
import app.backup.BackupFailure
import app.backup.RestoreFailure
import app.backup.RestoreSummary
import app.backup.BackupSuccess
import app.backup.BackupVerifyFailure
import app.backup.BackupVerifyInvalid
import app.backup.BackupVerifyMismatch
import app.backup.BackupVerifySummary
import app.backup.UnsupportedVersion
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zendetro.R
import com.zendetro.ui.settings.BackupRestoreActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

/** The backup screen's coroutines: kind 0 writes a backup, 2 checks a picked file, 1 restores it. */
class BackupSuspendLambda(
    private val activity: BackupRestoreActivity,
    private val uri: Uri,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 or 2 falls to the else branch and restores.
        when (kind) {
            0 -> {
                // withContext returns to the launching dispatcher afterwards, so the dismiss and
                // alert below touch views outside the IO pool.
                val result = withContext(Dispatchers.IO) { activity.backupAction.exportBackup(uri) }
                // The progress dialog is dismissed before any alert, whatever result came back, so
                // it never stays over the outcome.
                activity.progressDialog?.dismiss()
                // Integer division rounds the size down: 1536 bytes shows as 1 KB and anything
                // under 1024 bytes as 0 KB; result types not listed show nothing.
                when (result) {
                    is BackupSuccess -> BackupRestoreActivity.showAlert(activity, "Backup Created",
                        "Saved ${result.fileName} (${result.size / 1024} KB).")
                    is BackupFailure -> BackupRestoreActivity.showAlert(activity, "Backup Failed", result.message)
                    else -> Unit
                }
            }
            2 -> {
                val result = withContext(Dispatchers.IO) { BackupFileVerifier(activity.restoreAction, uri)() }
                activity.progressDialog?.dismiss()
                when (result) {
                    is BackupVerifySummary -> {
                        // The header's timestamp is read as epoch milliseconds and formatted in
                        // the device's locale and default time zone.
                        val date = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
                            .format(Date(result.metadata.backupTimestamp))
                        MaterialAlertDialogBuilder(activity, R.style.Theme_ZendeTro_AlertDialog)
                            .setTitle("Restore Backup?")
                            .setMessage("Backup from $date with ${result.txCount} transactions and ${result.accountCount} accounts. " +
                                "All current data will be replaced.")
                            .setPositiveButton("Restore", DialogConfirmListener(6, activity, uri))
                            .setNegativeButton("Cancel", null)
                            .show()
                    }
                    is BackupVerifyMismatch -> BackupRestoreActivity.showAlert(activity, "Restore Failed",
                        "Checksum mismatch: the backup file is damaged or was modified.")
                    is UnsupportedVersion -> BackupRestoreActivity.showAlert(activity, "Restore Failed",
                        "This backup was made by a newer version of the app (version ${result.version}).")
                    is BackupVerifyInvalid -> BackupRestoreActivity.showAlert(activity, "Restore Failed", result.message)
                    is BackupVerifyFailure -> BackupRestoreActivity.showAlert(activity, "Restore Failed", result.message)
                    else -> Unit
                }
            }
            else -> {
                val result = withContext(Dispatchers.IO) { BackupFileRestorer(activity.restoreAction, uri)() }
                activity.progressDialog?.dismiss()
                // A successful restore is acknowledged in a dialog that back presses and outside
                // taps cannot dismiss, so leaving it takes the OK button.
                when (result) {
                    is RestoreSummary -> MaterialAlertDialogBuilder(activity, R.style.Theme_ZendeTro_AlertDialog)
                        .setTitle("Restore Complete")
                        .setMessage("Restored ${result.transactionsRestored} transactions and ${result.accountsRestored} accounts. " +
                            "The app will now restart.")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, DialogActionListener(activity, 0))
                        .show()
                    is RestoreFailure -> BackupRestoreActivity.showAlert(activity, "Restore Failed", result.message)
                    else -> Unit
                }
            }
        }
    }
}
