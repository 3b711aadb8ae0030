/*
 * Lists nine currencies, each with its ISO 4217 code, symbol, name, flag and a popularity flag;
 * only the first four are marked popular.
 */
package app.currency

// The currencies the user can pick as the app's base currency.
enum class CurrencyCode(
    @JvmField val code: String,
    @JvmField val symbol: String,
    @JvmField val displayName: String,
    @JvmField val flag: String,
    @JvmField val isPopular: Boolean
) {
    INR("INR", "₹", "Indian Rupee", "🇮🇳", true),
    USD("USD", "$", "US Dollar", "🇺🇸", true),
    EUR("EUR", "€", "Euro", "🇪🇺", true),
    GBP("GBP", "£", "British Pound", "🇬🇧", true),
    AED("AED", "د.إ", "UAE Dirham", "🇦🇪", false),
    AUD("AUD", "A$", "Australian Dollar", "🇦🇺", false),
    CAD("CAD", "C$", "Canadian Dollar", "🇨🇦", false),
    JPY("JPY", "¥", "Japanese Yen", "🇯🇵", false),
    SGD("SGD", "S$", "Singapore Dollar", "🇸🇬", false);

    companion object {
        /**
         * Each read returns entries, so the order follows the declarations above.
         */
        val allCurrencies: List<CurrencyCode>
            get() = entries
    }
}
