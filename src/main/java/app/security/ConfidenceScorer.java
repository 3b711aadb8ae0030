/*
 * Turns a classification result and a validation result for one incoming message into a 0–100
 * score and a three-way decision. A message the validation marked invalid gets a zero score and
 * IGNORE at once. Otherwise five parts are added: up to 40 from model confidence, 5 to 20 from the
 * sending package, up to 15 from the amount, up to 10 from the reference id or account mask, and a
 * boost clamped to -20..+15. The sum is clamped to 0–100 and mapped to a decision, with the parts
 * kept in a ScoreBreakdown and summarised in a readable explanation.
 */
package app.security;

import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Calculates confidence score for financial SMS/Notifications.
 */
public abstract class ConfidenceScorer {

    private static final String TAG = "ConfidenceScorer";

    // Trusted source categories
    public static final Set<String> BANK_APPS = ArraysKt.toSet(new String[]{
            "com.sbi.lotusintouch", "com.csam.icici.bank.imobile", "com.axis.mobile",
            "com.hdfc.retail.banking", "com.kotak.mobile.banking"
    });

    /**
     * Sets are tested in the order bank, UPI, wallet, so a package listed in more than one set
     * gets the first and higher score.
     */
    public static final Set<String> UPI_APPS = ArraysKt.toSet(new String[]{
            "com.google.android.apps.nbu.paisa.user", "net.one97.paytm",
            "com.phonepe.app", "in.org.npci.upiapp"
    });

    /**
     * Wallet packages earn 14, less than an unlisted package whose name merely contains "bank"
     * (16).
     */
    public static final Set<String> WALLET_APPS = ArraysKt.toSet(new String[]{
            "com.mobikwik_new", "com.freecharge.android"
    });

    // =========================
    // Main Scoring Method
    // =========================

    /**
     * Compute comprehensive confidence score for transaction message
     *
     * @param mlResult Classification result
     * @param validationResult Validation result
     * @param sourceApp Source application package name
     * @param patternBoost Boost/penalty, clamped to the range -20 to +15
     * @return Complete score result with decision
     */
    public static ScoreResult computeScore(
            ClassificationResult mlResult,
            ValidationResult validationResult,
            String sourceApp,
            int patternBoost
    ) {
        float mlConfidence = mlResult.confidence;
        String referenceId = validationResult.referenceId;
        Double amount = validationResult.amount;

        // Quick rejection
        if (!validationResult.isValid) {
            // A null block reason falls back to a generic text, so a blocked result's explanation
            // always reads "Blocked: " followed by some reason.
            String reason = validationResult.blockReason;
            if (reason == null) reason = "Validation failed";
            return new ScoreResult(
                    0,
                    ScoreDecision.IGNORE,
                    new ScoreBreakdown(0, 0, 0, 0, 0),
                    "Blocked: " + reason
            );
        }

        // 1. ML Score (0-40 points)
        int mlScore = (int) (mlConfidence * 40);
        // The cast truncates, so confidence 0.75 gives 30; the clamp keeps confidences outside
        // 0..1 from scoring below 0 or above 40.
        mlScore = RangesKt.coerceIn(mlScore, 0, 40);

        // 2. Source Trust Score (0-20 points)
        int sourceTrustScore;
        // Exact set matches come first; only then does a case-insensitive "bank" substring give
        // 16, then three named messaging packages give 10, and any other package 5.
        if (BANK_APPS.contains(sourceApp)) {
            sourceTrustScore = 20;
        } else if (UPI_APPS.contains(sourceApp)) {
            sourceTrustScore = 18;
        } else if (WALLET_APPS.contains(sourceApp)) {
            sourceTrustScore = 14;
        } else if (StringsKt.contains(sourceApp, "bank", true)) {
            sourceTrustScore = 16;
        } else if (sourceApp.equals("com.android.mms") || sourceApp.equals("com.google.android.apps.messaging") || sourceApp.equals("com.samsung.android.messaging")) {
            sourceTrustScore = 10;
        } else {
            sourceTrustScore = 5;
        }

        // 3. Amount Checks (0-15 points)
        int amountScore;
        // A null or non-positive amount scores 0; for example 250 gives 15, 4 gives 10 and 0.5
        // gives 5.
        if (amount != null && amount > 0) {
            if (amount >= 10) {
                amountScore = 15;
            } else if (amount >= 1) {
                amountScore = 10;
            } else {
                amountScore = 5;
            }
        } else {
            amountScore = 0;
        }

        // 4. Reference ID Checks (0-10 points)
        int referenceScore;
        // A reference of 12 or more characters scores 10 and any shorter one 7; the account mask
        // counts only when there is no reference at all.
        if (referenceId != null && referenceId.length() >= 12) {
            referenceScore = 10;
        } else if (referenceId != null) {
            referenceScore = 7;
        } else if (validationResult.accountMask != null) {
            // Fallback: no reference, but an account mask is present
            referenceScore = 5;
        } else {
            referenceScore = 0;
        }

        // 5. Pattern boost, clamped to -20..+15
        patternBoost = RangesKt.coerceIn(patternBoost, -20, 15);

        // Calculate final score
        int finalScore = mlScore + sourceTrustScore + amountScore + referenceScore + patternBoost;
        // Without a boost the other parts top out at 40+20+15+10 = 85, so AUTO_STORE needs a boost
        // of at least 5, and a large penalty that drives the sum below 0 is clamped to 0.
        finalScore = RangesKt.coerceIn(finalScore, 0, 100);

        // Determine decision based on score
        ScoreDecision decision;
        // Worked example: confidence 0.75 (30), a UPI package (18), amount 250 (15), a
        // 12-character reference (10) and boost 5 give 78, which falls in ASK_USER.
        if (finalScore >= 90) {
            decision = ScoreDecision.AUTO_STORE;
        } else if (finalScore >= 30) {
            decision = ScoreDecision.ASK_USER;
        } else {
            decision = ScoreDecision.IGNORE;
        }

        // Create breakdown
        ScoreBreakdown breakdown = new ScoreBreakdown(
                mlScore,
                sourceTrustScore,
                amountScore,
                referenceScore,
                patternBoost
        );

        // Generate explanation
        ArrayList<String> explanationParts = new ArrayList<>();
        explanationParts.add(
                "ML: " + (int)(mlConfidence * 100) + "% (" + mlResult.transactionType + ")"
        );

        // A package matching none of the checks below keeps this default label.
        String sourceLabel = "Unknown App (Low Trust)";
        if (ConfidenceScorer.BANK_APPS.contains(sourceApp)) sourceLabel = "Bank App (High Trust)";
        else if (ConfidenceScorer.UPI_APPS.contains(sourceApp)) sourceLabel = "UPI App (High Trust)";
        else if (ConfidenceScorer.WALLET_APPS.contains(sourceApp)) sourceLabel = "Wallet App (Medium Trust)";
        else if (StringsKt.contains(sourceApp, "bank", true)) sourceLabel = "Banking App (Medium Trust)";
        else if (sourceApp.equals("com.android.mms") || StringsKt.contains(sourceApp, "messaging", false)) sourceLabel = "SMS (Low Trust)";

        explanationParts.add("Source: " + sourceLabel);

        String decisionLabel;
        // The throwing default also lets the compiler treat decisionLabel as assigned on every
        // path.
        switch (decision) {
            case AUTO_STORE:
                decisionLabel = "Auto-store (high confidence)";
                break;
            case ASK_USER:
                decisionLabel = "Ask user (medium confidence)";
                break;
            case IGNORE:
                decisionLabel = "Ignored (low confidence)";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        explanationParts.add("Decision: " + decisionLabel);

        // A limit of -1 means no truncation, giving text such as "Score: 78/100 | ML: 75% (...) |
        // Source: ... | Decision: Ask user (medium confidence)".
        String explanation = "Score: " + finalScore + "/100 | " + CollectionsKt.joinToString(explanationParts, " | ", "", "", -1, "...", null);

        // The clamped boost, not the caller's original value, is what appears in the logs and the
        // breakdown.
        Log.d(TAG, "Score: " + finalScore + ", Decision: " + decision);
        Log.d(TAG, "Breakdown: ML=" + mlScore + ", Source=" + sourceTrustScore +
                ", Amount=" + amountScore + ", Ref=" + referenceScore +
                ", Pattern=" + patternBoost);

        return new ScoreResult(finalScore, decision, breakdown, explanation);
    }
}
