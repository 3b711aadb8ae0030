/*
 * Holds the five point values that computeScore added up, so a caller can show or compare how a
 * score was reached. Equality, hashing and text all use the same five fields in the same order.
 */
package app.security;

// ============================================
// Score Breakdown
// ============================================

public final class ScoreBreakdown {
    public final int mlScore;
    public final int sourceTrustScore;
    public final int amountScore;
    public final int referenceScore;
    /**
     * Holds the clamped boost when built by computeScore, so it lies in -20..+15.
     */
    public final int patternBoost;

    public ScoreBreakdown(
            int mlScore,
            int sourceTrustScore,
            int amountScore,
            int referenceScore,
            int patternBoost
    ) {
        this.mlScore = mlScore;
        this.sourceTrustScore = sourceTrustScore;
        this.amountScore = amountScore;
        this.referenceScore = referenceScore;
        this.patternBoost = patternBoost;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoreBreakdown)) {
            return false;
        }
        ScoreBreakdown other = (ScoreBreakdown) o;
        if (mlScore != other.mlScore) {
            return false;
        }
        if (sourceTrustScore != other.sourceTrustScore) {
            return false;
        }
        if (amountScore != other.amountScore) {
            return false;
        }
        if (referenceScore != other.referenceScore) {
            return false;
        }
        // Two breakdowns are equal only when all five parts match, even if their sums agree.
        return patternBoost == other.patternBoost;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field to the running total and multiplies by 31; for example
        // (1,0,0,0,0) hashes to 31^4 = 923521, while (0,0,0,0,1) hashes to 1.
        int result = Integer.hashCode(mlScore) * 31;
        int withSource = (Integer.hashCode(sourceTrustScore) + result) * 31;
        int withAmount = (Integer.hashCode(amountScore) + withSource) * 31;
        int withReference = (Integer.hashCode(referenceScore) + withAmount) * 31;
        return Integer.hashCode(patternBoost) + withReference;
    }

    @Override
    public final String toString() {
        return "ScoreBreakdown(mlScore=" + mlScore + ", sourceTrustScore=" + sourceTrustScore + ", amountScore="
                + amountScore + ", referenceScore=" + referenceScore + ", patternBoost=" + patternBoost + ")";
    }
}
