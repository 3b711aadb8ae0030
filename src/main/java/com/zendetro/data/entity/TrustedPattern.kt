package com.zendetro.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A learned signal from a confirmed or rejected detected transaction.
 *
 * A positive [confidenceBoost] raises the score of matching transactions (trusted),
 * a negative one lowers it (rejected).
 */
@Entity(
    tableName = "trusted_patterns",
    indices = [
        Index(value = ["patternHash"]),
        Index(value = ["patternType"])
    ]
)
data class TrustedPattern(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    // Hash of the signal combination (for fast lookup)
    val patternHash: String,

    // What signal this pattern represents: TYPE_SOURCE, TYPE_COUNTERPARTY or TYPE_FORMAT
    val patternType: String,

    // The actual signal value
    val patternValue: String,

    // How much to boost/reduce confidence when this pattern matches
    // Positive = trusted (boost score), Negative = junk signal (reduce score)
    val confidenceBoost: Int,

    // How many times this pattern has been recorded
    val sampleCount: Int = 1,

    // Last time this pattern was seen/matched
    val lastSeenAt: Long = System.currentTimeMillis(),

    val createdAt: Long = System.currentTimeMillis(),
) {
    companion object {
        /**
         * These are the only values patternType is meant to hold, and patternType is indexed for
         * lookup by type.
         */
        const val TYPE_SOURCE = "SOURCE"
        const val TYPE_COUNTERPARTY = "COUNTERPARTY"
        const val TYPE_FORMAT = "FORMAT"

        // Confidence boost when user confirms a transaction
        const val BOOST_TRUSTED = 15

        // Confidence reduction when user rejects (negative learning)
        const val BOOST_REJECTED = -20
    }

    /**
     * A boost of exactly zero counts as neither trusted nor rejected.
     */
    fun isTrusted() = confidenceBoost > 0
    fun isRejected() = confidenceBoost < 0
}
