/*
 * Outcomes of the backup export, verify and restore steps, sealed so a when over them can name
 * each case; BackupSuspendLambda turns each into an alert or a dialog.
 */
package app.backup

import android.net.Uri

/** Results of the backup export, verify and restore use cases. */
sealed class BackupResult

/**
 * size is a byte count; the backup screen shows it divided by 1024 as KB.
 */
data class BackupSuccess(val uri: Uri, val fileName: String, val size: Long) : BackupResult()

data class BackupFailure(val message: String, val exception: Exception?) : BackupResult()

data class BackupVerifySummary(val metadata: BackupHeader, val txCount: Int, val accountCount: Int) : BackupResult()

data class BackupVerifyFailure(val message: String) : BackupResult()

data class BackupVerifyInvalid(val message: String) : BackupResult()

object BackupVerifyMismatch : BackupResult()

data class UnsupportedVersion(val version: Int) : BackupResult()

data class RestoreFailure(val message: String, val cause: Exception?) : BackupResult()

data class RestoreSummary(val transactionsRestored: Int, val accountsRestored: Int) : BackupResult()
