/*
 * Maps category and account names to drawable resource ids through fixed string switches, falling
 * back to a generic icon for any unmatched value. The category names match the default lists that
 * AppDatabase seeds, so built-in categories get their own picture while any other category gets
 * ic_category.
 */
package app.util;

import com.zendetro.R;

// The app's icon helper: category and account icons by name or stored icon key.
public final class AppUtils {

    /**
     * The private constructor leaves only the static lookups in use.
     */
    private AppUtils() {
    }

    /**
     * Matching is exact and case-sensitive, so "food" gets the generic icon, and the single
     * "Other" case serves both the expense and the income Other category. A null name throws
     * NullPointerException, as Java's switch on a String does.
     */
    public static int categoryIcon(String name) {
        switch (name) {
            case "Food": return R.drawable.ic_category_food;
            case "Transport": return R.drawable.ic_category_transport;
            case "Shopping": return R.drawable.ic_category_shopping;
            case "Bills": return R.drawable.ic_category_bills;
            case "Entertainment": return R.drawable.ic_category_entertainment;
            case "Health": return R.drawable.ic_category_health;
            case "Car": return R.drawable.ic_category_car;
            case "Movie": return R.drawable.ic_category_movie;
            case "Tax": return R.drawable.ic_category_tax;
            case "Study": return R.drawable.ic_category_study;
            case "Phone": return R.drawable.ic_category_phone;
            case "Rent": return R.drawable.ic_category_rent;
            case "Social": return R.drawable.ic_category_social;
            case "Play": return R.drawable.ic_category_play;
            case "Gym": return R.drawable.ic_category_gym;
            // Clothes maps to the cloths drawable, the same key that AppDatabase stores for that
            // category.
            case "Clothes": return R.drawable.ic_category_cloths;
            case "Other": return R.drawable.ic_category_other;
            case "Salary": return R.drawable.ic_category_salary;
            case "Freelance": return R.drawable.ic_category_freelance;
            case "Investment": return R.drawable.ic_category_invest;
            case "Gift": return R.drawable.ic_category_gift;
            case "Business Income": return R.drawable.ic_category_business;
            case "Bonus": return R.drawable.ic_category_bonus;
            case "Commission": return R.drawable.ic_category_commission;
            case "Interest Earned": return R.drawable.ic_category_interest;
            case "Rental Income": return R.drawable.ic_category_rental;
            case "Dividends": return R.drawable.ic_category_dividends;
            case "Refund / Cashback": return R.drawable.ic_category_refund;
            case "Awards / Prizes": return R.drawable.ic_category_awards;
            case "Side Hustle": return R.drawable.ic_category_sidehustle;
            case "Selling Assets": return R.drawable.ic_category_selling;
            case "Royalties": return R.drawable.ic_category_royalties;
            case "Pension": return R.drawable.ic_category_pension;
            case "Grants / Scholarships": return R.drawable.ic_category_grants;
            case "Incentives": return R.drawable.ic_category_incentives;
            // Any category name not listed above lands here.
            default: return R.drawable.ic_category;
        }
    }

    // Account icon by the icon key stored with the account.
    public static int accountIconFromResName(String iconResName) {
        // Keys are the stored iconResName values. "ic_account_cash" has no case of its own and
        // reaches the cash default, as does any unknown key.
        switch (iconResName) {
            case "ic_account_savings": return R.drawable.ic_account_savings;
            case "ic_account_bank": return R.drawable.ic_account_bank;
            case "ic_account_card": return R.drawable.ic_account_card;
            case "ic_account_coin": return R.drawable.ic_account_coin;
            case "ic_account_visa": return R.drawable.ic_account_visa;
            case "ic_account_balance": return R.drawable.ic_account_balance;
            default: return R.drawable.ic_account_cash;
        }
    }

    // Account icon of the default accounts by name.
    public static int accountIconFromName(String accountName) {
        // Only Bank and Savings are matched; Cash and any renamed or added account get the cash
        // icon, so this lookup fits only the default names.
        switch (accountName) {
            case "Bank": return R.drawable.ic_account_bank;
            case "Savings": return R.drawable.ic_account_savings;
            default: return R.drawable.ic_account_cash;
        }
    }
}
