/*
 * Immutable value describing one account's totals for display: its name, balance, income, expense,
 * incoming and outgoing transfers, and an icon resource id. AnalysisAdapter reads the fields
 * directly when it binds an account row. equals, hashCode and toString compare, hash and print
 * every field.
 */
package app.analysis;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSummary {
    public final String accountName;
    public final double balance;
    public final double income;
    public final double expense;
    public final double transferIn;
    public final double transferOut;
    public final int iconResId;



    /**
     * Throws NullPointerException when accountName is null; the numeric fields accept any value,
     * including negatives and NaN.
     */
    public AccountSummary(String accountName, double balance, double income, double expense, double transferIn,
                          double transferOut, int iconResId) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        this.accountName = accountName;
        this.balance = balance;
        this.income = income;
        this.expense = expense;
        this.transferIn = transferIn;
        this.transferOut = transferOut;
        this.iconResId = iconResId;
    }



    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountSummary)) return false;
        AccountSummary that = (AccountSummary) other;
        if (!Intrinsics.areEqual(this.accountName, that.accountName)) return false;
        // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 differs
        // from -0.0, which keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.balance, that.balance) != 0) return false;
        if (Double.compare(this.income, that.income) != 0) return false;
        if (Double.compare(this.expense, that.expense) != 0) return false;
        if (Double.compare(this.transferIn, that.transferIn) != 0) return false;
        return Double.compare(this.transferOut, that.transferOut) == 0 && this.iconResId == that.iconResId;
    }

    public final int hashCode() {
        // Folds each field in declaration order as result = (hash + result) * 31, the same fields
        // equals compares; the icon id is added last without a final multiply.
        int result = this.accountName.hashCode() * 31;
        int fieldHash = Double.hashCode(this.balance);
        result = (fieldHash + result) * 31;
        fieldHash = Double.hashCode(this.income);
        result = (fieldHash + result) * 31;
        fieldHash = Double.hashCode(this.expense);
        result = (fieldHash + result) * 31;
        fieldHash = Double.hashCode(this.transferIn);
        result = (fieldHash + result) * 31;
        fieldHash = Double.hashCode(this.transferOut);
        return Integer.hashCode(this.iconResId) + ((fieldHash + result) * 31);
    }

    /**
     * Prints every field as name=value in declaration order, with doubles in Double.toString form,
     * e.g. balance=1250.5.
     */
    public final String toString() {
        String accountName = this.accountName;
        double balance = this.balance;
        double income = this.income;
        double expense = this.expense;
        double transferIn = this.transferIn;
        double transferOut = this.transferOut;
        int iconResId = this.iconResId;
        StringBuilder sb = new StringBuilder("AccountSummary(accountName=");
        sb.append(accountName).append(", balance=").append(balance).append(", income=").append(income).append(", expense=").append(expense).append(", transferIn=").append(transferIn).append(", transferOut=").append(transferOut).append(", iconResId=").append(iconResId).append(")");
        return sb.toString();
    }
}
