package app.security;

import android.util.Log;

import androidx.dynamicanimation.animation.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import m1.j;
import u4.f_2;
import u4.i_2;
import u4.o_2;
import u4.q_2;
import y3.g_2;
import z3.c_2;
import z3.h_2;
import z3.w_2;

/**
 * Multi-layer transaction validation with strict debit/credit classification.
 */
public abstract class TransactionValidator {

    public static final List<f_2> otpPatterns = h_2.U(new f_2[]{
            new f_2("(?:otp|one\\s*time\\s*password|verification\\s*code|security\\s*code)", 0),
            new f_2("(?:your\\s*(?:otp|code)\\s*is|use\\s*(?:otp|code))", 0),
            new f_2("\\b\\d{4,6}\\b\\s*(?:is\\s*(?:your|the)\\s*(?:otp|code))", 0)
    });

    public static final List<f_2> promoPatterns = h_2.U(new f_2[]{
            new f_2("(?:exclusive\\s*)?offer", 0),
            new f_2("(?:get|win|earn)\\s*(?:up\\s*to\\s*)?\\d+%?\\s*(?:cashback|off|discount)", 0),
            new f_2("promo(?:tion(?:al)?)?(?:\\s*code)?", 0),
            new f_2("limited\\s*(?:time|period)\\s*offer", 0),
            new f_2("(?:flash|mega|super)\\s*sale", 0)
    });

    public static final List<f_2> balancePatterns = h_2.U(new f_2[]{
            new f_2("(?:available|current|account)\\s*balance\\s*(?:is|:)?\\s*(?:rs\\.?|inr|₹)?\\s*[\\d,]+", 0),
            new f_2("balance\\s*(?:as\\s*on|enquiry)", 0),
            new f_2("(?:check|view)\\s*(?:your\\s*)?balance", 0)
    });

    public static final List<f_2> amountPatterns = h_2.U(new f_2[]{
            new f_2("(?:rs\\.?|inr|₹)\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", 0),
            new f_2("([0-9,]+(?:\\.[0-9]{1,2})?)\\s*(?:rs\\.?|inr|₹)", 0),
            new f_2("(?:amount|amt)[:.\\s]*(?:rs\\.?|inr|₹)?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", 0),
            new f_2("(?:debited|credited|paid|received|sent|withdrawn)\\s+(?:by\\s+)?(?:rs\\.?|inr|₹)?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", 0),
            new f_2("(?:of|for)\\s+(?:rs\\.?|inr|₹)\\s*([0-9,]+(?:\\.[0-9]{1,2})?)", 0),
            new f_2("([0-9,]+(?:\\.[0-9]{1,2})?)\\s*/-", 0)
    });

    public static final List<f_2> referencePatterns = h_2.U(new f_2[]{
            new f_2("upi\\s*ref(?:erence)?(?:\\s*(?:no|number|id))?[:.\\s]*([A-Za-z0-9]{8,})", 0),
            new f_2("utr(?:\\s*(?:no|number))?[:.\\s]*([A-Za-z0-9]{12,})", 0),
            new f_2("(?:txn|transaction)\\s*(?:id|no|number)?[:.\\s]*([A-Za-z0-9]{8,})", 0),
            new f_2("ref(?:erence)?\\s*(?:no|number|id)?[:.\\s]*([A-Za-z0-9]{8,})", 0),
            new f_2("(?:imps|neft|rtgs)\\s*(?:ref)?[:.\\s]*([A-Za-z0-9]{12,})", 0),
            new f_2("(?:^|\\s)(\\d{12,22})(?:\\s|$)")
    });

    public static final List<f_2> accountPatterns = h_2.U(new f_2[]{
            new f_2("(?:a/c|ac|account|acct)(?:\\s*(?:no\\.?|number))?\\s*[xX*]+\\s*(\\d{4})", 0),
            new f_2("(?:ending\\s*(?:with|in))\\s*(\\d{4})", 0),
            new f_2("[xX*]{2,}\\s*(\\d{4})"),
            new f_2("(?:card|debit|credit)\\s*(?:no\\.?)?\\s*[xX*]+(\\d{4})", 0)
    });

    public static final List<g_2> debitPhrases = h_2.U(new g_2[]{
            new g_2("has been debited", 100),
            new g_2("debited from your", 100),
            new g_2("debited by rs", 100),
            new g_2("debited for rs", 100),
            new g_2("withdrawn from your", 95),
            new g_2("payment successful", 90),
            new g_2("payment of rs", 90),
            new g_2("paid successfully", 90),
            new g_2("spent on", 90),
            new g_2("purchase at", 85),
            new g_2("transaction at", 80),
            new g_2("sent to", 85),
            new g_2("transferred to", 85),
            new g_2("paid to", 90),
            new g_2("upi debit", 95),
            new g_2("neft debit", 95),
            new g_2("imps debit", 95),
            new g_2("atm withdrawal", 100),
            new g_2("cash withdrawn", 100),
            new g_2("money debited", 95),
            new g_2("amount debited", 95),
            new g_2("bill payment", 85),
            new g_2("emi debited", 95),
            new g_2("auto debit", 95)
    });

    public static final List<g_2> creditPhrases = h_2.U(new g_2[]{
            new g_2("has been credited", 100),
            new g_2("credited to your", 100),
            new g_2("credited by rs", 100),
            new g_2("credited for rs", 100),
            new g_2("received from", 95),
            new g_2("received in your", 95),
            new g_2("deposited to your", 95),
            new g_2("deposited in your", 95),
            new g_2("money received", 95),
            new g_2("payment received", 90),
            new g_2("amount credited", 95),
            new g_2("amount received", 90),
            new g_2("refund of", 100),
            new g_2("refund credited", 100),
            new g_2("refund processed", 100),
            new g_2("cashback of", 95),
            new g_2("cashback credited", 100),
            new g_2("reversal of", 100),
            new g_2("reversed to your", 100),
            new g_2("sent you", 90),
            new g_2("paid you", 90),
            new g_2("salary credited", 100),
            new g_2("interest credited", 95),
            new g_2("upi credit", 95),
            new g_2("neft credit", 95),
            new g_2("imps credit", 95),
            new g_2("funds added", 90),
            new g_2("added to your", 85),
            new g_2("bonus credited", 95),
            new g_2("reward credited", 95)
    });

    public static final List<g_2> debitAmountPatterns = h_2.U(new g_2[]{
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:has\\s+been\\s+)?debited", 0), 90),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?sent", 0), 85),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?paid", 0), 85),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:was\\s+)?withdrawn", 0), 90),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*transferred\\s+to", 0), 85),
            new g_2(new f_2("debited\\s+(?:by\\s+)?(?:rs\\.?|inr|₹)\\s*[\\d,]+", 0), 90),
            new g_2(new f_2("paid\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+\\s+to", 0), 85),
            new g_2(new f_2("spent\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", 0), 85)
    });

    public static final List<g_2> creditAmountPatterns = h_2.U(new g_2[]{
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:has\\s+been\\s+)?credited", 0), 90),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?received", 0), 85),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*deposited", 0), 85),
            new g_2(new f_2("(?:rs\\.?|inr|₹)\\s*[\\d,]+(?:\\.\\d{1,2})?\\s*(?:is\\s+)?refund", 0), 95),
            new g_2(new f_2("credited\\s+(?:with\\s+)?(?:rs\\.?|inr|₹)\\s*[\\d,]+", 0), 90),
            new g_2(new f_2("received\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+\\s+from", 0), 85),
            new g_2(new f_2("refund\\s+of\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", 0), 95),
            new g_2(new f_2("cashback\\s+of\\s+(?:rs\\.?|inr|₹)\\s*[\\d,]+", 0), 90)
    });

    public static final Object debitKeywords = w_2.W(new g_2[]{
            new g_2("debited", 70), new g_2("debited by", 68),
            new g_2("debited to", 66), new g_2("debit", 60),
            new g_2("paid", 55), new g_2("sent", 55),
            new g_2("withdrawn", 65), new g_2("purchase", 55),
            new g_2("spent", 55), new g_2("charged", 60),
            new g_2("transferred", 50), new g_2("payment", 50)
    });

    public static final Object creditKeywords = w_2.W(new g_2[]{
            new g_2("credited", 70), new g_2("credited by", 68),
            new g_2("credited to", 66), new g_2("credit", 60),
            new g_2("received", 60), new g_2("deposited", 65),
            new g_2("added", 50), new g_2("refund", 75),
            new g_2("refunded", 75), new g_2("cashback", 70),
            new g_2("reversed", 70), new g_2("reversal", 70),
            new g_2("salary", 60), new g_2("interest", 55)
    });

    public static final List<f_2> merchantPatterns = h_2.U(new f_2[]{
            new f_2("(?:to|from|at)\\s+([A-Za-z][A-Za-z0-9\\s]{2,25})(?:\\s+(?:on|at|ref|upi|a/c|via)|$|\\.)", 0),
            new f_2("(?:vpa|upi\\s*id)[:.\\s]*([A-Za-z0-9._-]+@[A-Za-z0-9]+)", 0),
            new f_2("(?:at|merchant)\\s+([A-Z][A-Za-z0-9\\s&]{2,30})", 0)
    });

    /**
     * Validate and parse transaction message
     */
    public static ParsedTransaction validate(String message) {
        String lowerMessage = message.toLowerCase(Locale.ROOT);

        if (otpPatterns != null && !otpPatterns.isEmpty()) {
            Iterator<f_2> it = otpPatterns.iterator();
            while (it.hasNext()) {
                if (it.next().a(message)) {
                    Log.d("TransactionValidator", "Blocked: OTP message detected");
                    return new ParsedTransaction(false, null, null, null, null, null, "OTP/Verification message");
                }
            }
        }

        // A message containing any transaction keyword or phrase skips the promo and balance filters
        Set debitKeywordSet = ((Map) debitKeywords).keySet();
        List creditPhraseList = creditPhrases;
        List debitPhraseList = debitPhrases;
        Map map = (Map) creditKeywords;
        boolean hasTransactionKeyword = false;

        if (debitKeywordSet == null || !debitKeywordSet.isEmpty()) {
            Iterator<String> it = debitKeywordSet.iterator();
            while (it.hasNext()) {
                if (i_2.d0(lowerMessage, it.next(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        if (!hasTransactionKeyword && (map == null || !map.isEmpty())) {
            Iterator<String> it2 = map.keySet().iterator();
            while (it2.hasNext()) {
                if (i_2.d0(lowerMessage, it2.next(), false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        if (!hasTransactionKeyword && (debitPhraseList == null || !debitPhraseList.isEmpty())) {
            Iterator it3 = debitPhraseList.iterator();
            while (it3.hasNext()) {
                if (i_2.d0(lowerMessage, (String) ((g_2) it3.next()).g, false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }
        if (!hasTransactionKeyword && (creditPhraseList == null || !creditPhraseList.isEmpty())) {
            Iterator it4 = creditPhraseList.iterator();
            while (it4.hasNext()) {
                if (i_2.d0(lowerMessage, (String) ((g_2) it4.next()).g, false)) {
                    hasTransactionKeyword = true;
                    break;
                }
            }
        }

        if (!hasTransactionKeyword && promoPatterns != null && !promoPatterns.isEmpty()) {
            Iterator<f_2> it5 = promoPatterns.iterator();
            while (it5.hasNext()) {
                if (it5.next().a(message)) {
                    Log.d("TransactionValidator", "Blocked: Promotional message detected");
                    return new ParsedTransaction(false, null, null, null, null, null, "Promotional/Offer message");
                }
            }
        }

        if (!hasTransactionKeyword && balancePatterns != null && !balancePatterns.isEmpty()) {
            Iterator<f_2> it6 = balancePatterns.iterator();
            while (it6.hasNext()) {
                if (it6.next().a(message)) {
                    Log.d("TransactionValidator", "Blocked: Balance-only message detected");
                    return new ParsedTransaction(false, null, null, null, null, null, "Balance inquiry message");
                }
            }
        }

        Double amount = null;
        Iterator<f_2> amountIt = amountPatterns.iterator();
        while (amountIt.hasNext()) {
            d_2 result = f_2.b(amountIt.next(), message);
            if (result != null && ((c_2) result.k()).a() > 1) {
                Double parsed = o_2.X(q_2.b0((String) ((u4.d_2) result.k()).get(1), ",", ""));
                if (parsed != null && parsed >= 1.0) {
                    amount = parsed;
                    break;
                }
            }
        }
        if (amount == null || amount <= 0.0) {
            Log.d("TransactionValidator", "Blocked: No valid amount found");
            return new ParsedTransaction(false, null, null, null, null, null, "No valid amount found");
        }

        int debitScore = 0;
        int firstDebitPos = Integer.MAX_VALUE;
        Iterator<g_2> debitIt = debitPhrases.iterator();
        while (debitIt.hasNext()) {
            g_2 next = debitIt.next();
            String phrase = (String) next.g;
            int weight = ((Number) next.h).intValue();
            int pos = i_2.i0(lowerMessage, phrase, 0, false, 6);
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
        Iterator<g_2> creditIt = creditPhrases.iterator();
        while (creditIt.hasNext()) {
            g_2 next2 = creditIt.next();
            String phrase = (String) next2.g;
            int weight = ((Number) next2.h).intValue();
            int pos = i_2.i0(lowerMessage, phrase, 0, false, 6);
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
            if (firstDebitPos < firstCreditPos && debitScore >= 90) {
                debitScore += 20;
            } else if (firstCreditPos < firstDebitPos && creditScore >= 90) {
                creditScore += 20;
            }
        }

        Iterator<g_2> debitAmtIt = debitAmountPatterns.iterator();
        while (debitAmtIt.hasNext()) {
            g_2 next3 = debitAmtIt.next();
            f_2 pattern = (f_2) next3.g;
            int weight = ((Number) next3.h).intValue();
            d_2 result = f_2.b(pattern, lowerMessage);
            if (result != null) {
                debitScore += weight;
                int pos = ((Matcher) result.g).start();
                int matchEnd = ((Matcher) result.g).end();
                int startPos = j.T(pos, matchEnd).g;
                if (startPos < firstDebitPos) {
                    firstDebitPos = startPos;
                }
                Log.d("TransactionValidator", "Debit amount pattern matched at " + startPos + " (weight: " + weight + ")");
            }
        }

        Iterator<g_2> creditAmtIt = creditAmountPatterns.iterator();
        while (creditAmtIt.hasNext()) {
            g_2 next4 = creditAmtIt.next();
            f_2 pattern = (f_2) next4.g;
            int weight = ((Number) next4.h).intValue();
            d_2 result = f_2.b(pattern, lowerMessage);
            if (result != null) {
                creditScore += weight;
                int pos = j.T(((Matcher) result.g).start(), ((Matcher) result.g).end()).g;
                if (pos < firstCreditPos) {
                    firstCreditPos = pos;
                }
                Log.d("TransactionValidator", "Credit amount pattern matched at " + pos + " (weight: " + weight + ")");
            }
        }

        // Single keywords are only consulted when phrases and amount patterns are inconclusive
        if (debitScore < 80 && creditScore < 80) {
            for (Map.Entry<String, Integer> next5 : ((Map<String, Integer>) debitKeywords).entrySet()) {
                String keyword = next5.getKey();
                int weight = next5.getValue().intValue();
                int pos = i_2.i0(lowerMessage, keyword, 0, false, 6);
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

            for (Map.Entry<String, Integer> next6 : ((Map<String, Integer>) creditKeywords).entrySet()) {
                String keyword = next6.getKey();
                int weight = next6.getValue().intValue();
                int pos = i_2.i0(lowerMessage, keyword, 0, false, 6);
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

        String referenceId = null;
        Iterator<f_2> refIt = referencePatterns.iterator();
        while (refIt.hasNext()) {
            d_2 result = f_2.b(refIt.next(), message);
            if (result != null && ((c_2) result.k()).a() > 1) {
                String refRaw = i_2.p0((String) ((u4.d_2) result.k()).get(1)).toString();
                if (refRaw.length() >= 8) {
                    referenceId = i_2.o0(30, refRaw);
                    break;
                }
            }
        }

        String accountMask = null;
        Iterator<f_2> accIt = accountPatterns.iterator();
        while (accIt.hasNext()) {
            d_2 result = f_2.b(accIt.next(), message);
            if (result != null && ((c_2) result.k()).a() > 1) {
                accountMask = (String) ((u4.d_2) result.k()).get(1);
                break;
            }
        }

        String merchant = null;
        Iterator<f_2> merchIt = merchantPatterns.iterator();
        while (merchIt.hasNext()) {
            d_2 result = f_2.b(merchIt.next(), message);
            if (result != null && ((c_2) result.k()).a() > 1) {
                String merch = i_2.p0((String) ((u4.d_2) result.k()).get(1)).toString();
                if (merch.length() >= 2) {
                    merchant = i_2.o0(30, merch);
                    break;
                }
            }
        }

        if (direction == null) {
            Log.d("TransactionValidator", "Blocked: Cannot determine transaction direction");
            return new ParsedTransaction(false, amount, null, referenceId, accountMask, merchant, "Cannot determine debit/credit");
        }

        Log.d("TransactionValidator", "Valid: amount=" + amount + ", direction=" + direction + ", ref=" + referenceId);
        return new ParsedTransaction(true, amount, direction, referenceId, accountMask, merchant, null);
    }
}
