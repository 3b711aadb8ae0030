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
        AccountSummary other2 = (AccountSummary) other;
        if (!Intrinsics.areEqual(this.accountName, other2.accountName)) return false;
        if (Double.compare(this.balance, other2.balance) != 0) return false;
        if (Double.compare(this.income, other2.income) != 0) return false;
        if (Double.compare(this.expense, other2.expense) != 0) return false;
        if (Double.compare(this.transferIn, other2.transferIn) != 0) return false;
        return Double.compare(this.transferOut, other2.transferOut) == 0 && this.iconResId == other2.iconResId;
    }

    public final int hashCode() {
        int c = this.accountName.hashCode() * 31;
        int h2 = Double.hashCode(this.balance);
        c = (h2 + c) * 31;
        h2 = Double.hashCode(this.income);
        c = (h2 + c) * 31;
        h2 = Double.hashCode(this.expense);
        c = (h2 + c) * 31;
        h2 = Double.hashCode(this.transferIn);
        c = (h2 + c) * 31;
        h2 = Double.hashCode(this.transferOut);
        return Integer.hashCode(this.iconResId) + ((h2 + c) * 31);
    }

    public final String toString() {
        String i1 = this.accountName;
        double i2 = this.balance;
        double i3 = this.income;
        double i4 = this.expense;
        double i5 = this.transferIn;
        double i6 = this.transferOut;
        int i7 = this.iconResId;
        StringBuilder sb = new StringBuilder("AccountSummary(accountName=");
        sb.append(i1).append(", balance=").append(i2).append(", income=").append(i3).append(", expense=").append(i4).append(", transferIn=").append(i5).append(", transferOut=").append(i6).append(", iconResId=").append(i7).append(")");
        return sb.toString();
    }
}
