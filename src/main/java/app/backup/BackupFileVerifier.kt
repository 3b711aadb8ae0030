package app.backup

import android.net.Uri
import org.json.JSONObject
import java.security.MessageDigest

/**
 * Parses backup JSON, validates metadata, checks for unsupported versions,
 * computes checksum, and counts contents.
 */
class BackupFileVerifier(private val serializer: BackupSerializer, private val uri: Uri) {
    /**
     * Checks run in order: read the file, parse the JSON, find and parse the metadata, check
     * schema version 20 or lower, then compare the checksum. The first check that fails is
     * returned.
     */
    suspend operator fun invoke(): BackupResult {
        return try {
            val text = BackupSerializer.readText(serializer, uri) ?: return BackupVerifyFailure("Failed to read backup file")
            val root: JSONObject = try {
                JSONObject(text)
            } catch (e: Exception) {
                return BackupVerifyInvalid("File is not valid JSON: ${e.message}")
            }
            if (!root.has("metadata")) {
                return BackupVerifyInvalid("Missing metadata section")
            }
            val metaObj = root.getJSONObject("metadata")
            val metadata = BackupSerializer.parseHeader(serializer, metaObj)
                ?: return BackupVerifyInvalid("Invalid metadata format")
            // Backups written by a newer format version are rejected
            if (metadata.schemaVersion > 20) {
                return UnsupportedVersion(metadata.schemaVersion)
            }
            // SHA-256 of the data sections (as export hashed them) must match the checksum stored in the metadata
            val md = MessageDigest.getInstance("SHA-256")
            // The hash covers the UTF-8 bytes of the section copy's toString(). Any change to a
            // section's content or formatting changes the digest.
            val payload = BackupSerializer.copyDataSections(serializer, root).toString().toByteArray(Charsets.UTF_8)
            val digest = md.digest(payload)
            // Each byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", for 64 characters.
            // The comparison is case-sensitive.
            val checksum = digest.joinToString("") { "%02x".format(it) }
            if (checksum != metadata.checksum) {
                return BackupVerifyMismatch
            }
            // These are counts only; a missing section counts as 0.
            val txCount = root.optJSONArray("transactions")?.length() ?: 0
            val accountCount = root.optJSONArray("accounts")?.length() ?: 0
            BackupVerifySummary(metadata, txCount, accountCount)
        } catch (e: Exception) {
            BackupVerifyFailure(e.message ?: "Unknown error reading file")
        }
    }
}
