/*
 * Bundles the outcome of computeScore: the clamped total, the decision, the per-part breakdown and
 * the explanation text. Equality compares all four fields, null-safely for the breakdown and
 * explanation.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

/**
 * Complete scoring result
 */
public final class ScoreResult {
    /**
     * In 0..100, and 0 whenever validation blocked the message.
     */
    public final int finalScore;
    public final ScoreDecision decision;
    public final ScoreBreakdown breakdown;
    public final String explanation;

    public ScoreResult(
            int finalScore,
            ScoreDecision decision,
            ScoreBreakdown breakdown,
            String explanation
    ) {
        this.finalScore = finalScore;
        this.decision = decision;
        this.breakdown = breakdown;
        this.explanation = explanation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoreResult)) {
            return false;
        }
        ScoreResult other = (ScoreResult) o;
        if (finalScore != other.finalScore) {
            return false;
        }
        if (decision != other.decision) {
            return false;
        }
        if (!Intrinsics.areEqual(breakdown, other.breakdown)) {
            return false;
        }
        if (!Intrinsics.areEqual(explanation, other.explanation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(finalScore) * 31;
        // An enum's hashCode is identity-based, so this hash can differ between runs of the
        // process and is not fit to persist.
        int withDecision = (decision.hashCode() + result) * 31;
        int withBreakdown = (breakdown.hashCode() + withDecision) * 31;
        // Hashing calls methods on breakdown and explanation directly, so both must be non-null;
        // computeScore supplies both on each return path.
        return explanation.hashCode() + withBreakdown;
    }

    @Override
    public final String toString() {
        return "ScoreResult(finalScore=" + finalScore + ", decision=" + decision + ", breakdown=" + breakdown
                + ", explanation=" + explanation + ")";
    }
}
