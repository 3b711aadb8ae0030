/*
 * Immutable value for one category's row in the analysis list: its name, amount, share as a float
 * percentage, transaction count, ARGB colour and an income flag. AnalysisAdapter shows the
 * percentage to one decimal, truncates it for the progress bar and picks the amount colour from
 * isIncome.
 */
package app.analysis;


import kotlin.jvm.internal.Intrinsics;

public final class CategoryAnalysis {
    public final String categoryName;
    public final double amount;
    public final float percentage;
    public final int transactionCount;
    public final int color;
    public final boolean isIncome;



    /**
     * Only categoryName is null-checked; nothing bounds amount or percentage, so the adapter
     * receives them exactly as given.
     */
    public CategoryAnalysis(String categoryName, double amount, float percentage, int transactionCount, int color,
                             boolean isIncome) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryName = categoryName;
        this.amount = amount;
        this.percentage = percentage;
        this.transactionCount = transactionCount;
        this.color = color;
        this.isIncome = isIncome;
    }



    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryAnalysis)) return false;
        CategoryAnalysis that = (CategoryAnalysis) other;
        if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) return false;
        if (Double.compare(this.amount, that.amount) != 0) return false;
        // Float.compare and Double.compare make NaN equal to itself and 0.0 unequal to -0.0, which
        // keeps equals consistent with hashCode.
        if (Float.compare(this.percentage, that.percentage) != 0) return false;
        if (this.transactionCount != that.transactionCount) return false;
        if (this.color != that.color) return false;
        return this.isIncome == that.isIncome;
    }

    /**
     * Folds the fields in the same order equals compares them, multiplying by 31 between them;
     * isIncome adds Boolean.hashCode (1231 or 1237) without a final multiply.
     */
    public final int hashCode() {
        int result = this.categoryName.hashCode() * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (Float.hashCode(this.percentage) + result) * 31;
        result = (Integer.hashCode(this.transactionCount) + result) * 31;
        result = (Integer.hashCode(this.color) + result) * 31;
        return Boolean.hashCode(this.isIncome) + result;
    }

    public final String toString() {
        String categoryName = this.categoryName;
        double amount = this.amount;
        float percentage = this.percentage;
        int transactionCount = this.transactionCount;
        int color = this.color;
        boolean isIncome = this.isIncome;
        StringBuilder sb = new StringBuilder("CategoryAnalysis(categoryName=");
        sb.append(categoryName).append(", amount=").append(amount).append(", percentage=").append(percentage).append(", transactionCount=").append(transactionCount).append(", color=").append(color).append(", isIncome=").append(isIncome).append(")");
        return sb.toString();
    }
}
