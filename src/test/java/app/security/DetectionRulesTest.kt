/*
 * Checks the text rules for detected transactions. TransactionValidator pulls the amount,
 * direction, account mask, counterparty and reference out of a message, and it blocks OTP,
 * promotional and amountless messages with a reason. TransactionClassifier gives a probability.
 * ConfidenceScorer combines that probability with the validation, the sending app's package and an
 * integer into a decision, a breakdown and an explanation. Each test feeds a literal message and
 * asserts on the fields that come back.
 */
package app.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetectionRulesTest {
    /**
     * Parsing must drop the thousands comma to give 1250.0, and it keeps only the digits after XX
     * as the mask, 1234.
     */
    private val debit = "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 123456"

    @Test
    fun bankDebitIsParsedAndScoredForTheUser() {
        val v = TransactionValidator.validate(debit)
        assertTrue(v.isValid)
        assertEquals(1250.0, v.amount!!, 0.0)
        assertEquals("DEBIT", v.direction)
        assertEquals("1234", v.accountMask)
        assertEquals("SWIGGY", v.counterparty)
        // Both arguments get the same text; the test only needs the probability to reach 0.30.
        val ml = TransactionClassifier.classify(debit, debit)
        assertTrue(ml.probability >= 0.30f)
        // For this package the breakdown's source-trust score is 20 and the explanation calls the
        // source a high-trust bank app; with these inputs the decision is to ask the user.
        val score = ConfidenceScorer.computeScore(ml, v, "com.hdfc.retail.banking", 0)
        assertEquals(ScoreDecision.ASK_USER, score.decision)
        assertEquals(20, score.breakdown.sourceTrustScore)
        // The explanation is the failure message, so a mismatch prints the whole string.
        assertTrue(score.explanation, score.explanation.contains("Bank App (High Trust) | Decision: Ask user"))
    }

    @Test
    fun creditWithUtrIsReadAsCreditWithItsReference() {
        // "credited" sets the direction to CREDIT, and the 12-digit number after UTR becomes the
        // reference.
        val v = TransactionValidator.validate("INR 5,000 credited to your A/c XX9876 by NEFT from ACME PAYROLL. UTR 123456789012")
        assertEquals("CREDIT", v.direction)
        assertEquals(5000.0, v.amount!!, 0.0)
        assertEquals("123456789012", v.referenceId)
    }

    @Test
    fun otpPromoAndAmountlessMessagesAreBlockedAndIgnored() {
        // The OTP block wins even though the text carries an amount of 500.
        val otp = TransactionValidator.validate("123456 is your OTP for a payment of Rs.500 at AMAZON")
        assertEquals("OTP/Verification message", otp.blockReason)
        assertEquals("Promotional/Offer message",
            TransactionValidator.validate("Mega sale! Flat 50% off on electronics, shop now for Rs.999 only").blockReason)
        // A debit wording with no amount is not valid.
        assertFalse(TransactionValidator.validate("Your account was debited").isValid)
        // With a blank-text classification and a blocked validation, the score is IGNORE for this
        // payment-app package.
        val ml = TransactionClassifier.classify("", "x")
        assertEquals(ScoreDecision.IGNORE, ConfidenceScorer.computeScore(ml, otp, "com.phonepe.app", 15).decision)
    }

    @Test
    fun anOfferNamingACreditCardAndCashbackIsBlockedAsPromotion() {
        // Although the text names a credit card, the offer and cashback words make it a promotion
        // rather than a credit.
        val v = TransactionValidator.validate("Exclusive offer on your credit card: get 10% cashback up to Rs.1,500 on shopping")
        assertFalse(v.isValid)
        assertEquals("Promotional/Offer message", v.blockReason)
    }

    @Test
    fun aDebitEndingWithTheWarningNeverToShareTheOtpIsStillADebit() {
        // The OTP warning after a real debit does not set a block; if it did, blockReason would be
        // printed as the failure message.
        val v = TransactionValidator.validate("Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Never share your OTP with anyone")
        assertTrue(v.blockReason, v.isValid)
        assertEquals("DEBIT", v.direction)
    }

    @Test
    fun theCounterpartyIsTheNameAfterYourAccountNotTheWordYour() {
        // "your" after "from" is skipped; the name after "to" is taken, and in a credit the name
        // after "from".
        assertEquals("SWIGGY", TransactionValidator.validate("Rs.500 debited from your A/c XX1234 to SWIGGY on 10-12-26").counterparty)
        assertEquals("ACME PAYROLL",
            TransactionValidator.validate("INR 5,000 credited to your A/c XX9876 by NEFT from ACME PAYROLL. UTR 123456789012").counterparty)
    }

    @Test
    fun aWordAfterTransactionIsNoReference() {
        // "successful" after "Transaction" is not taken as a reference, but the number after "Ref
        // no" is.
        assertNull(TransactionValidator.validate("Transaction successful: Rs.250 paid to SWIGGY").referenceId)
        assertEquals("12345678", TransactionValidator.validate("Transaction successful: Rs.250 paid to SWIGGY. Ref no 12345678").referenceId)
    }
}
