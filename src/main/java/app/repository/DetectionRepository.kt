package app.repository

import com.zendetro.data.dao.DetectedTransactionDao
import com.zendetro.data.dao.TrustedPatternDao
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.data.entity.TrustedPattern

/** The detection side of the data: detected transactions and the patterns learned from earlier answers. */
class DetectionRepository(
    val detectedTransactionDao: DetectedTransactionDao,
    val trustedPatternDao: TrustedPatternDao
) {
    // History part of the confidence score: a counterparty the user rejected before counts against the message
    suspend fun computeHistoryScore(counterparty: String?, text: String): Int =
        if (counterparty != null && trustedPatternDao.isCounterpartyRejected(counterparty)) TrustedPattern.BOOST_REJECTED else 0

    suspend fun rejectTransaction(id: Long) = detectedTransactionDao.updateStatus(id, DetectedTransaction.STATUS_REJECTED)
}
