/*
 * Formats money amounts for display, putting the symbol of the user's chosen currency in front of
 * a number with thousands separators. The choice is kept in a private SharedPreferences file as a
 * currency code string. Each formatting call reads it back through getSelectedCurrency, which
 * matches the code against CurrencyCode entries. setSelectedCurrency is the only writer. When
 * nothing is saved, or the saved code matches no entry, the symbol falls back to ₹.
 */
package app.currency;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

// Formats amounts with the symbol of the user's selected currency
public abstract class CurrencyFormatter {

    /**
     * Currencies for which isInrOnlyCurrencySelected reports true; at present this holds only INR.
     */
    public static final Set inrOnlyCurrencies = Collections.singleton(CurrencyCode.INR);

    public static String formatWithDecimals(Context context, double amount) {
        Intrinsics.checkNotNullParameter(context, "context");
        // "%,.2f" uses the default locale's grouping and rounds to two places, so 1234.5 becomes
        // "1,234.50" in a locale that groups with commas.
        String strFormat = String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
        return getCurrencySymbol(context).concat(strFormat);
    }

    public static String formatWhole(Context context, double amount) {
        // Rounds to a whole number, so 1234.5 comes out as "1,235" with HALF_UP rounding.
        String strFormat = String.format("%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
        return getCurrencySymbol(context).concat(strFormat);
    }

    public static String formatWithPrefix(Context context, double amount, String prefix) {
        // The prefix goes before the symbol, so a prefix of "-" gives "-₹12.00" rather than
        // "₹-12.00".
        return prefix + getCurrencySymbol(context) + String.format("%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }

    public static String getCurrencySymbol(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CurrencyCode selectedCurrency = getSelectedCurrency(context);
        // The rupee sign is the fallback when nothing is stored, so an unset preference still
        // renders like INR.
        return selectedCurrency != null ? selectedCurrency.symbol : "₹";
    }

    public static CurrencyCode getSelectedCurrency(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("zendetro_currency_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // A missing key returns null, which ends the lookup early and means "no selection".
        String savedCode = sharedPreferences.getString("selected_currency", null);
        CurrencyCode currencyCode = null;
        if (savedCode == null) {
            return null;
        }
        // Linear search over every entry; the first entry whose code equals the saved string wins,
        // and a stale or unknown code leaves the result null.
        Iterator it = CurrencyCode.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((CurrencyCode) next).code.equals(savedCode)) {
                    currencyCode = (CurrencyCode) next;
                    break;
                }
            } else {
                break;
            }
        }
        return currencyCode;
    }

    public static boolean isInrOnlyCurrencySelected(Context context) {
        CurrencyCode selectedCurrency = getSelectedCurrency(context);
        // No saved currency counts as not INR-only, even though getCurrencySymbol shows ₹ in that
        // case.
        if (selectedCurrency == null) {
            return false;
        }
        return inrOnlyCurrencies.contains(selectedCurrency);
    }

    // Auto-detection of bank messages works only for the INR-only currencies.
    public static boolean isSpecialCurrency(Context context) {
        return isInrOnlyCurrencySelected(context);
    }

    public static String format(Context context, double amount) {
        return formatWithDecimals(context, amount);
    }

    public static void setSelectedCurrency(Context context, CurrencyCode currency) {
        // apply() writes asynchronously, but later reads in this process see the new value at
        // once.
        context.getSharedPreferences("zendetro_currency_prefs", Context.MODE_PRIVATE).edit().putString("selected_currency", currency.code).apply();
    }

}
