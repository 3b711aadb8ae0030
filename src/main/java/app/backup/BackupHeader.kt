package app.backup

/** The metadata block of a backup file. */
data class BackupHeader(
    val formatVersion: Int,
    val schemaVersion: Int,
    val appVersion: String,
    val appVersionCode: Int,
    val backupTimestamp: Long,
    val baseCurrency: String,
    val deviceInfo: String,
    val checksum: String
)
