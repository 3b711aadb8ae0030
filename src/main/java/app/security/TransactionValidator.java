/*
 * Screens bank message text and turns messages that look like real money movements into a
 * ValidationResult carrying the amount, a DEBIT or CREDIT direction, a reference, the last four
 * account digits and a merchant. Static regex and weighted-phrase tables are read in a fixed order
 * by validate. OTP text is rejected first, and transaction phrases and keywords decide whether the
 * promotional and balance filters apply. An amount is required before direction scoring runs.
 * Direction comes from summed weights of phrases, amount-verb patterns and, as a fallback, single
 * keywords, with the earliest match position breaking ties.
 */
package app.security;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Multi-layer transaction validation with strict debit/credit classification.
 */
public abstract class TransactionValidator {

    /**
     * Any match rejects the message before any other check. The lookbehind in the first pattern
     * skips an "otp" preceded by "share" or "share your", so a warning such as "never share your
     * OTP" does not trigger the block on its own.
     */
    public static final List<Regex> otpPatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?<!share\\s{1,3}(?:your\\s{1,3})?)(?:otp|one\\s*time\\s*password|verification\\s*code|security\\s*code)", RegexOption.IGNORE_CASE),
            new Regex("(?:your\\s*(?:otp|code)\\s*is|use\\s*(?:otp|code))", RegexOption.IGNORE_CASE),
            new Regex("\\b\\d{4,6}\\b\\s*(?:is\\s*(?:your|the)\\s*(?:otp|code))", RegexOption.IGNORE_CASE)
    });

    /**
     * Consulted only when the message holds none of the debit or credit phrases, so offer wording
     * inside a real transaction alert does not reject it.
     */
    public static final List<Regex> promoPatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?:exclusive\\s*)?offer", RegexOption.IGNORE_CASE),
            new Regex("(?:get|win|earn)\\s*(?:up\\s*to\\s*)?\\d+%?\\s*(?:cashback|off|discount)", RegexOption.IGNORE_CASE),
            new Regex("promo(?:tion(?:al)?)?(?:\\s*code)?", RegexOption.IGNORE_CASE),
            new Regex("limited\\s*(?:time|period)\\s*offer", RegexOption.IGNORE_CASE),
            new Regex("(?:flash|mega|super)\\s*sale", RegexOption.IGNORE_CASE)
    });

    /**
     * Consulted only when neither a phrase nor any single keyword appears. "Available balance is
     * Rs 5,000" is rejected, while the same text with "credit" anywhere in it goes on to amount
     * parsing.
     */
    public static final List<Regex> balancePatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?:available|current|account)\\s*balance\\s*(?:is|:)?\\s*(?:rs\\.?|inr|₹)?\\s*[\\d,]+", RegexOption.IGNORE_CASE),
            new Regex("balance\\s*(?:as\\s*on|enquiry)", RegexOption.IGNORE_CASE),
            new Regex("(?:check|view)\\s*(?:your\\s*)?balance", RegexOption.IGNORE_CASE)
    });

    /**
     * Tried in list order on the original text; the first pattern whose first match parses to at
     * least 1 supplies the amount. Commas are removed from group 1 before parsing, so "Rs.1,250.50
     * debited" yields 1250.5 from the first pattern.
     */
    public static final List<Regex> amountPatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?:rs\\.?|inr|₹)\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", RegexOption.IGNORE_CASE),
            new Regex("([0-9,]+(?:\\.[0-9]{1,2})?)\\s*(?:rs\\.?|inr|₹)", RegexOption.IGNORE_CASE),
            new Regex("(?:amount|amt)[:.\\s]*(?:rs\\.?|inr|₹)?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", RegexOption.IGNORE_CASE),
            new Regex("(?:debited|credited|paid|received|sent|withdrawn)\\s+(?:by\\s+)?(?:rs\\.?|inr|₹)?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", RegexOption.IGNORE_CASE),
            new Regex("(?:of|for)\\s+(?:rs\\.?|inr|₹)\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", RegexOption.IGNORE_CASE),
            new Regex("([0-9,]+(?:\\.[0-9]{1,2})?)\\s*/-", RegexOption.IGNORE_CASE)
    });

    /**
     * validate keeps the first group of at least 8 characters and cuts it to 30. The transaction
     * pattern's lookahead demands a digit in the id, and the last pattern takes a bare run of 12
     * to 22 digits bounded by whitespace or the ends of the text.
     */
    public static final List<Regex> referencePatterns = ArraysKt.asList(new Regex[]{
            new Regex("upi\\s*ref(?:erence)?(?:\\s*(?:no|number|id))?[:.\\s]*([A-Za-z0-9]{8,})", RegexOption.IGNORE_CASE),
            new Regex("utr(?:\\s*(?:no|number))?[:.\\s]*([A-Za-z0-9]{12,})", RegexOption.IGNORE_CASE),
            new Regex("(?:txn|transaction)\\s*(?:id|no|number)?[:.\\s]*((?=[A-Za-z]*[0-9])[A-Za-z0-9]{8,})", RegexOption.IGNORE_CASE),
            new Regex("ref(?:erence)?\\s*(?:no|number|id)?[:.\\s]*([A-Za-z0-9]{8,})", RegexOption.IGNORE_CASE),
            new Regex("(?:imps|neft|rtgs)\\s*(?:ref)?[:.\\s]*([A-Za-z0-9]{12,})", RegexOption.IGNORE_CASE),
            new Regex("(?:^|\\s)(\\d{12,22})(?:\\s|$)")
    });

    /**
     * Each pattern captures the four digits after masking characters, so "A/c XX1234" gives "1234"
     * from the first pattern; the first pattern that matches wins.
     */
    public static final List<Regex> accountPatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?:a/c|ac|account|acct)(?:\\s*(?:no\\.?|number))?\\s*[xX*]+\\s*(\\d{4})", RegexOption.IGNORE_CASE),
            new Regex("(?:ending\\s*(?:with|in))\\s*(\\d{4})", RegexOption.IGNORE_CASE),
            new Regex("[xX*]{2,}\\s*(\\d{4})"),
            new Regex("(?:card|debit|credit)\\s*(?:no\\.?)?\\s*[xX*]+(\\d{4})", RegexOption.IGNORE_CASE)
    });

    /**
     * Lowercase substrings, checked against the lowercased message. Any hit lifts the promotional
     * and balance filters. During scoring, each phrase present adds its weight once, so
     * overlapping phrases stack: "has been debited from your" scores 100 plus 100.
     */
    public static final List<Pair<?, Integer>> debitPhrases = ArraysKt.asList(new Pair[]{
            new Pair<>("has been debited", 100),
            new Pair<>("debited from your", 100),
            new Pair<>("debited by rs", 100),
            new Pair<>("debited for rs", 100),
            new Pair<>("withdrawn from your", 95),
            new Pair<>("payment successful", 90),
            new Pair<>("payment of rs", 90),
            new Pair<>("paid successfully", 90),
            new Pair<>("spent on", 90),
            new Pair<>("purchase at", 85),
            new Pair<>("transaction at", 80),
            new Pair<>("sent to", 85),
            new Pair<>("transferred to", 85),
            new Pair<>("paid to", 90),
            new Pair<>("upi debit", 95),
            new Pair<>("neft debit", 95),
            new Pair<>("imps debit", 95),
            new Pair<>("atm withdrawal", 100),
            new Pair<>("cash withdrawn", 100),
            new Pair<>("money debited", 95),
            new Pair<>("amount debited", 95),
            new Pair<>("bill payment", 85),
            new Pair<>("emi debited", 95),
            new Pair<>("auto debit", 95)
    });

    /**
     * Credit counterpart of the debit phrases. Word order decides the side: "sent you" and "paid
     * you" count here, while "sent to" and "paid to" count as debit.
     */
    public static final List<Pair<?, Integer>> creditPhrases = ArraysKt.asList(new Pair[]{
            new Pair<>("has been credited", 100),
            new Pair<>("credited to your", 100),
            new Pair<>("credited by rs", 100),
            new Pair<>("credited for rs", 100),
            new Pair<>("received from", 95),
            new Pair<>("received in your", 95),
            new Pair<>("deposited to your", 95),
            new Pair<>("deposited in your", 95),
            new Pair<>("money received", 95),
            new Pair<>("payment received", 90),
            new Pair<>("amount credited", 95),
            new Pair<>("amount received", 90),
            new Pair<>("refund of", 100),
            new Pair<>("refund credited", 100),
            new Pair<>("refund processed", 100),
            new Pair<>("cashback of", 95),
            new Pair<>("cashback credited", 100),
            new Pair<>("reversal of", 100),
            new Pair<>("reversed to your", 100),
            new Pair<>("sent you", 90),
            new Pair<>("paid you", 90),
            new Pair<>("salary credited", 100),
            new Pair<>("interest credited", 95),
            new Pair<>("upi credit", 95),
            new Pair<>("neft credit", 95),
            new Pair<>("imps credit", 95),
            new Pair<>("funds added", 90),
            new Pair<>("added to your", 85),
            new Pair<>("bonus credited", 95),
            new Pair<>("reward credited", 95)
    });

    /**
     * Each regex is run once on the lowercased message and adds its weight if it matches. The
     * match start can move the earliest debit position earlier; for example, "rs 500 debited" adds
     * 90 at position 0. Only the first match counts, so repeated amounts add nothing more.
     */
    public static final List<Pair<?, Integer>> debitAmountPatterns = ArraysKt.asList(new Pair[]{
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:has\\s+been\\s+)?debited", RegexOption.IGNORE_CASE), 90),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?sent", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?paid", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:was\\s+)?withdrawn", RegexOption.IGNORE_CASE), 90),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*transferred\\s+to", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("debited\\s+(?:by\\s+)?(?:rs\\.?|inr|₹)\\s*[\\d,]+", RegexOption.IGNORE_CASE), 90),
            new Pair<>(new Regex("paid\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+\\s+to", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("spent\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", RegexOption.IGNORE_CASE), 85)
    });

    public static final List<Pair<?, Integer>> creditAmountPatterns = ArraysKt.asList(new Pair[]{
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:has\\s+been\\s+)?credited", RegexOption.IGNORE_CASE), 90),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?received", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*deposited", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?refund", RegexOption.IGNORE_CASE), 95),
            new Pair<>(new Regex("credited\\s+(?:with\\s+)?(?:rs\\.?|inr|₹)\\s*[\\d,]+", RegexOption.IGNORE_CASE), 90),
            new Pair<>(new Regex("received\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+\\s+from", RegexOption.IGNORE_CASE), 85),
            new Pair<>(new Regex("refund\\s+of\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", RegexOption.IGNORE_CASE), 95),
            new Pair<>(new Regex("cashback\\s+of\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", RegexOption.IGNORE_CASE), 90)
    });

    /**
     * Fallback weights used in scoring only when both sides are under 80; they also set the
     * single-keyword flag that lifts the balance filter. Keys match as substrings and overlap, so
     * "debited by" at position 0 also hits "debited" and "debit", scoring 80 plus 78 plus 70,
     * which is 228 with position bonuses.
     */
    public static final Map<String, Integer> debitKeywords = MapsKt.mapOf(new Pair[]{
            new Pair<>("debited", 70), new Pair<>("debited by", 68),
            new Pair<>("debited to", 66), new Pair<>("debit", 60),
            new Pair<>("paid", 55), new Pair<>("sent", 55),
            new Pair<>("withdrawn", 65), new Pair<>("purchase", 55),
            new Pair<>("spent", 55), new Pair<>("charged", 60),
            new Pair<>("transferred", 50), new Pair<>("payment", 50)
    });

    /**
     * Credit counterpart with the same overlap; "refunded" matches both "refund" and "refunded",
     * adding 75 twice before position bonuses.
     */
    public static final Map<String, Integer> creditKeywords = MapsKt.mapOf(new Pair[]{
            new Pair<>("credited", 70), new Pair<>("credited by", 68),
            new Pair<>("credited to", 66), new Pair<>("credit", 60),
            new Pair<>("received", 60), new Pair<>("deposited", 65),
            new Pair<>("added", 50), new Pair<>("refund", 75),
            new Pair<>("refunded", 75), new Pair<>("cashback", 70),
            new Pair<>("reversed", 70), new Pair<>("reversal", 70),
            new Pair<>("salary", 60), new Pair<>("interest", 55)
    });

    /**
     * Tried in order on the original text; the first group that is at least 2 characters long
     * after trimming becomes the merchant, cut to 30. The first pattern rejects "your" as a name
     * and ends the name before "on", "at", "ref", "upi", "a/c", "via", a period or the end of the
     * text, so "sent to Corner Shop." yields "Corner Shop".
     */
    public static final List<Regex> merchantPatterns = ArraysKt.asList(new Regex[]{
            new Regex("(?:to|from|at)\\s+(?!your\\b)([A-Za-z][A-Za-z0-9\\s]{2,25})(?:\\s+(?:on|at|ref|upi|a/c|via)|$|\\.)", RegexOption.IGNORE_CASE),
            new Regex("(?:vpa|upi\\s*id)[:.\\s]*([A-Za-z0-9._-]+@[A-Za-z0-9]+)", RegexOption.IGNORE_CASE),
            new Regex("(?:at|merchant)\\s+([A-Z][A-Za-z0-9\\s&]{2,30})", RegexOption.IGNORE_CASE)
    });

    /**
     * Validate and parse transaction message
     */
    public static ValidationResult validate(String message) {
        // A null message throws here. Phrases, keywords and direction patterns are compared
        // against this copy; the filter and extraction regexes run on the original text, matching
        // case-insensitively.
        String lowerMessage = message.toLowerCase(Locale.ROOT);

        // Checked first, so an OTP text is rejected even when it also carries transaction wording,
        // and its result has no amount or other fields.
        if (otpPatterns != null && !otpPatterns.isEmpty()) {
            Iterator<Regex> otpIt = otpPatterns.iterator();
            while (otpIt.hasNext()) {
                if (otpIt.next().containsMatchIn(message)) {
                    Log.d("TransactionValidator", "Blocked: OTP message detected");
                    return new ValidationResult(false, null, null, null, null, null, "OTP/Verification message");
                }
            }
        }

        // A message containing a transaction phrase skips the promo and balance filters; a single keyword only the balance filter
        Set<String> debitKeywordSet = debitKeywords.keySet();
        List creditPhraseList = creditPhrases;
        List debitPhraseList = debitPhrases;
        Map<String, Integer> creditKeywordMap = creditKeywords;
        boolean hasTransactionKeyword = false;

        // Substring test that stops at the first hit. Credit keywords are scanned only when no
        // debit keyword matched, since one hit on either side is enough to set the flag.
        if (debitKeywordSet == null || !debitKeywordSet.isEmpty()) {
            Iterator<String> debitKeywordIt = debitKeywordSet.iterator();
            while (debitKeywordIt.hasNext()) {
                if (StringsKt.contains(lowerMessage, debitKeywordIt.next(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        if (!hasTransactionKeyword && (creditKeywordMap == null || !creditKeywordMap.isEmpty())) {
            Iterator<String> creditKeywordIt = creditKeywordMap.keySet().iterator();
            while (creditKeywordIt.hasNext()) {
                if (StringsKt.contains(lowerMessage, creditKeywordIt.next(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        // Single keywords such as "credit" or "cashback" also appear in offers: from here on only a phrase counts
        boolean hasSingleKeyword = hasTransactionKeyword;
        hasTransactionKeyword = false;
        if (!hasTransactionKeyword && (debitPhraseList == null || !debitPhraseList.isEmpty())) {
            Iterator debitPhraseIt = debitPhraseList.iterator();
            while (debitPhraseIt.hasNext()) {
                // The compare against the lowercased text is case-sensitive, so every phrase must
                // be stored in lowercase to match.
                if (StringsKt.contains(lowerMessage, (String) ((Pair) debitPhraseIt.next()).getFirst(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        if (!hasTransactionKeyword && (creditPhraseList == null || !creditPhraseList.isEmpty())) {
            Iterator creditPhraseIt = creditPhraseList.iterator();
            while (creditPhraseIt.hasNext()) {
                if (StringsKt.contains(lowerMessage, (String) ((Pair) creditPhraseIt.next()).getFirst(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }

        // "Get 10% cashback on your next recharge" holds the keyword "cashback" but no phrase, so
        // the second promo pattern matches "get 10% cashback" and the message is rejected here.
        if (!hasTransactionKeyword && promoPatterns != null && !promoPatterns.isEmpty()) {
            Iterator<Regex> promoIt = promoPatterns.iterator();
            while (promoIt.hasNext()) {
                if (promoIt.next().containsMatchIn(message)) {
                    Log.d("TransactionValidator", "Blocked: Promotional message detected");
                    return new ValidationResult(false, null, null, null, null, null, "Promotional/Offer message");
                }
            }
        }

        if (!hasTransactionKeyword && !hasSingleKeyword && balancePatterns != null && !balancePatterns.isEmpty()) {
            Iterator<Regex> balanceIt = balancePatterns.iterator();
            while (balanceIt.hasNext()) {
                if (balanceIt.next().containsMatchIn(message)) {
                    Log.d("TransactionValidator", "Blocked: Balance-only message detected");
                    return new ValidationResult(false, null, null, null, null, null, "Balance inquiry message");
                }
            }
        }

        // Only the first match of each pattern is parsed. If that match is below 1 or not a
        // number, as with "Rs 0.50" or a capture made only of commas, the next pattern is tried
        // rather than a later match of the same pattern.
        Double amount = null;
        Iterator<Regex> amountIt = amountPatterns.iterator();
        while (amountIt.hasNext()) {
            MatchResult result = amountIt.next().find(message, 0);
            if (result != null && result.getGroupValues().size() > 1) {
                Double parsed = StringsKt.toDoubleOrNull(result.getGroupValues().get(1).replace(",", ""));
                if (parsed != null && parsed >= 1.0) {
                    amount = parsed;
                    break;
                }
            }
        }
        // An amount is stored only when it is at least 1, so this rejects messages where no
        // pattern produced such a value.
        if (amount == null || amount <= 0.0) {
            Log.d("TransactionValidator", "Blocked: No valid amount found");
            return new ValidationResult(false, null, null, null, null, null, "No valid amount found");
        }

        // Each phrase is looked up once with indexOf, so a repeated phrase still adds its weight
        // once. When no phrase is found, firstDebitPos stays at Integer.MAX_VALUE, so the debit
        // side loses every position comparison below.
        int debitScore = 0;
        int firstDebitPos = Integer.MAX_VALUE;
        Iterator<Pair<?, Integer>> debitIt = debitPhrases.iterator();
        while (debitIt.hasNext()) {
            Pair<?, Integer> debitPhraseEntry = debitIt.next();
            String phrase = (String) debitPhraseEntry.getFirst();
            int weight = ((Number) debitPhraseEntry.getSecond()).intValue();
            int pos = StringsKt.indexOf(lowerMessage, phrase, 0, false);
            if (pos >= 0) {
                debitScore += weight;
                if (pos < firstDebitPos) {
                    firstDebitPos = pos;
                }
                Log.d("TransactionValidator", "Debit phrase found: '" + phrase + "' at position " + pos + " (weight: " + weight + ")");
            }
        }

        int firstCreditPos = Integer.MAX_VALUE;
        int creditScore = 0;
        Iterator<Pair<?, Integer>> creditIt = creditPhrases.iterator();
        while (creditIt.hasNext()) {
            Pair<?, Integer> creditPhraseEntry = creditIt.next();
            String phrase = (String) creditPhraseEntry.getFirst();
            int weight = ((Number) creditPhraseEntry.getSecond()).intValue();
            int pos = StringsKt.indexOf(lowerMessage, phrase, 0, false);
            if (pos >= 0) {
                creditScore += weight;
                if (pos < firstCreditPos) {
                    firstCreditPos = pos;
                }
                Log.d("TransactionValidator", "Credit phrase found: '" + phrase + "' at position " + pos + " (weight: " + weight + ")");
            }
        }

        // Strong phrase matches: the side whose phrase appears first gets a bonus
        if (debitScore >= 90 || creditScore >= 90) {
            // The bonus sees positions from phrases only, because amount patterns and keywords are
            // added afterwards. When only one side has phrases scoring 90 or more, that side gets
            // the bonus, because the other side's position is still Integer.MAX_VALUE; equal
            // positions give no bonus.
            if (firstDebitPos < firstCreditPos && debitScore >= 90) {
                debitScore += 20;
            } else if (firstCreditPos < firstDebitPos && creditScore >= 90) {
                creditScore += 20;
            }
        }

        // A match start, usually the currency marker, can move the earliest debit position ahead
        // of the phrase position. This matters for the tie-break but not for the bonus already
        // applied.
        Iterator<Pair<?, Integer>> debitAmtIt = debitAmountPatterns.iterator();
        while (debitAmtIt.hasNext()) {
            Pair<?, Integer> debitAmountEntry = debitAmtIt.next();
            Regex pattern = (Regex) debitAmountEntry.getFirst();
            int weight = ((Number) debitAmountEntry.getSecond()).intValue();
            MatchResult result = pattern.find(lowerMessage, 0);
            if (result != null) {
                debitScore += weight;
                int startPos = result.getRange().getFirst();
                if (startPos < firstDebitPos) {
                    firstDebitPos = startPos;
                }
                Log.d("TransactionValidator", "Debit amount pattern matched at " + startPos + " (weight: " + weight + ")");
            }
        }

        Iterator<Pair<?, Integer>> creditAmtIt = creditAmountPatterns.iterator();
        while (creditAmtIt.hasNext()) {
            Pair<?, Integer> creditAmountEntry = creditAmtIt.next();
            Regex pattern = (Regex) creditAmountEntry.getFirst();
            int weight = ((Number) creditAmountEntry.getSecond()).intValue();
            MatchResult result = pattern.find(lowerMessage, 0);
            if (result != null) {
                creditScore += weight;
                int pos = result.getRange().getFirst();
                if (pos < firstCreditPos) {
                    firstCreditPos = pos;
                }
                Log.d("TransactionValidator", "Credit amount pattern matched at " + pos + " (weight: " + weight + ")");
            }
        }

        // Single keywords are only consulted when phrases and amount patterns are inconclusive
        if (debitScore < 80 && creditScore < 80) {
            // Each keyword found adds its weight plus 10 if it starts within the first 50
            // characters, plus 5 if it starts within the first 100, and nothing otherwise. The
            // earliest keyword position can also lower that side's tie-break position.
            for (Map.Entry<String, Integer> debitKeywordEntry : debitKeywords.entrySet()) {
                String keyword = debitKeywordEntry.getKey();
                int weight = debitKeywordEntry.getValue().intValue();
                int pos = StringsKt.indexOf(lowerMessage, keyword, 0, false);
                if (pos >= 0) {
                    int bonus = 0;
                    if (pos < 50) {
                        bonus = 10;
                    } else if (pos < 100) {
                        bonus = 5;
                    }
                    debitScore += weight + bonus;
                    if (pos < firstDebitPos) {
                        firstDebitPos = pos;
                    }
                    Log.d("TransactionValidator", "Debit keyword found: '" + keyword + "' at position " + pos + " (weight: " + (weight + bonus) + ")");
                }
            }

            for (Map.Entry<String, Integer> creditKeywordEntry : creditKeywords.entrySet()) {
                String keyword = creditKeywordEntry.getKey();
                int weight = creditKeywordEntry.getValue().intValue();
                int pos = StringsKt.indexOf(lowerMessage, keyword, 0, false);
                if (pos >= 0) {
                    int bonus = 0;
                    if (pos < 50) {
                        bonus = 10;
                    } else if (pos < 100) {
                        bonus = 5;
                    }
                    creditScore += weight + bonus;
                    if (pos < firstCreditPos) {
                        firstCreditPos = pos;
                    }
                    Log.d("TransactionValidator", "Credit keyword found: '" + keyword + "' at position " + pos + " (weight: " + (weight + bonus) + ")");
                }
            }
        }

        Log.d("TransactionValidator", "Direction scores - Debit: " + debitScore + " (pos: " + firstDebitPos + "), Credit: " + creditScore + " (pos: " + firstCreditPos + ")");

        // The higher score wins. Equal non-zero scores go to the side whose first match came
        // earlier, and equal positions leave direction null. For "Rs 500 has been debited from
        // your a/c", two debit phrases score 200, the bonus adds 20 and the first debit amount
        // pattern adds 90, giving 310 against 0, so the result is DEBIT and the keyword fallback
        // is skipped.
        String direction = null;
        if (!(debitScore == 0 && creditScore == 0)) {
            if (debitScore > creditScore) {
                direction = "DEBIT";
            } else if (creditScore > debitScore) {
                direction = "CREDIT";
            } else if (firstDebitPos < firstCreditPos) {
                direction = "DEBIT";
            } else if (firstCreditPos < firstDebitPos) {
                direction = "CREDIT";
            }
        }

        // "UPI Ref No 123456789012" gives "123456789012" from the first pattern.
        String referenceId = null;
        Iterator<Regex> refIt = referencePatterns.iterator();
        while (refIt.hasNext()) {
            MatchResult result = refIt.next().find(message, 0);
            if (result != null && result.getGroupValues().size() > 1) {
                String refRaw = StringsKt.trim((CharSequence) result.getGroupValues().get(1)).toString();
                if (refRaw.length() >= 8) {
                    referenceId = StringsKt.take(refRaw, 30);
                    break;
                }
            }
        }

        String accountMask = null;
        Iterator<Regex> accIt = accountPatterns.iterator();
        while (accIt.hasNext()) {
            MatchResult result = accIt.next().find(message, 0);
            if (result != null && result.getGroupValues().size() > 1) {
                accountMask = result.getGroupValues().get(1);
                break;
            }
        }

        String merchant = null;
        Iterator<Regex> merchIt = merchantPatterns.iterator();
        while (merchIt.hasNext()) {
            MatchResult result = merchIt.next().find(message, 0);
            if (result != null && result.getGroupValues().size() > 1) {
                String merch = StringsKt.trim((CharSequence) result.getGroupValues().get(1)).toString();
                if (merch.length() >= 2) {
                    merchant = StringsKt.take(merch, 30);
                    break;
                }
            }
        }

        // Reference, account and merchant are extracted before this check, so this rejection still
        // returns them along with the amount.
        if (direction == null) {
            Log.d("TransactionValidator", "Blocked: Cannot determine transaction direction");
            return new ValidationResult(false, amount, null, referenceId, accountMask, merchant, "Cannot determine debit/credit");
        }

        Log.d("TransactionValidator", "Valid: amount=" + amount + ", direction=" + direction + ", ref=" + referenceId);
        // A successful result always has a non-null amount and direction and a null reason.
        return new ValidationResult(true, amount, direction, referenceId, accountMask, merchant, null);
    }
}
