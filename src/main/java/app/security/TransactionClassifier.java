/*
 * Gives a message a rough transaction score from its wording: title and text are lowercased
 * together, the heaviest debit and heaviest credit matches are taken, and the larger is divided by
 * 100, or by 200 if no amount pattern matches. The stronger side names the direction, and equal
 * scores, including both 0, give UNKNOWN.
 */
package app.security;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * First step of detection: scores a notification by the strongest debit/credit phrase or keyword
 * of TransactionValidator's lists; without an amount the score is halved.
 */
public abstract class TransactionClassifier {

    public static ClassificationResult classify(String title, String text) {
        String lower = (title + " " + text).toLowerCase(Locale.ROOT);
        int debit = strongest(lower, TransactionValidator.debitPhrases, TransactionValidator.debitKeywords);
        int credit = strongest(lower, TransactionValidator.creditPhrases, TransactionValidator.creditKeywords);
        boolean hasAmount = false;
        for (Regex pattern : TransactionValidator.amountPatterns) {
            if (pattern.containsMatchIn(lower)) {
                hasAmount = true;
                break;
            }
        }
        // Example: debit 80, credit 60 and an amount present give 80 / 100 = 0.8; with no amount
        // it is 80 / 200 = 0.4, which mlConfidence rounds to 40.
        float probability = Math.max(debit, credit) / (hasAmount ? 100f : 200f);
        String type = debit > credit ? "DEBIT" : credit > debit ? "CREDIT" : "UNKNOWN";
        return new ClassificationResult(probability, type, probability, Math.round(probability * 100));
    }

    private static int strongest(String lower, Iterable<Pair<?, Integer>> phrases, Map<String, Integer> keywords) {
        int best = 0;
        for (Pair<?, Integer> phrase : phrases) {
            // Matching is case-sensitive on the lowercased text, so only lowercase entries in the
            // lists can match.
            if (StringsKt.contains(lower, (String) phrase.getFirst(), false)) best = Math.max(best, phrase.getSecond());
        }
        for (Map.Entry<String, Integer> keyword : keywords.entrySet()) {
            if (StringsKt.contains(lower, keyword.getKey(), false)) best = Math.max(best, keyword.getValue());
        }
        return best;
    }
}
