package app.security;

/**
 * Process decision based on score
 */
public enum ScoreDecision {
    /**
     * These ranges mirror the thresholds in ConfidenceScorer.computeScore; change both together.
     */
    AUTO_STORE,    // 90-100: Save immediately
    ASK_USER,      // 30-89: Show confirmation
    IGNORE         // 0-29: Discard silently
}
