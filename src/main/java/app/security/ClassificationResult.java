package app.security;

/**
 * Output of the message classifier: how likely a notification is a bank transaction, and its direction.
 */
public final class ClassificationResult {
    /**
     * confidence and probability always receive the same score from
     * TransactionClassifier.classify; mlConfidence is that score as a rounded whole percent.
     */
    public final float confidence;
    public final String transactionType;
    public final float probability;
    public final int mlConfidence;

    public ClassificationResult(float confidence, String transactionType, float probability, int mlConfidence) {
        this.confidence = confidence;
        this.transactionType = transactionType;
        this.probability = probability;
        this.mlConfidence = mlConfidence;
    }
}
