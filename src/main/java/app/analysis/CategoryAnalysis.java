package app.analysis;


import kotlin.jvm.internal.Intrinsics;

public final class CategoryAnalysis {
    public final String categoryName;
    public final double amount;
    public final float percentage;
    public final int transactionCount;
    public final int color;
    public final boolean isIncome;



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
        CategoryAnalysis other2 = (CategoryAnalysis) other;
        if (!Intrinsics.areEqual(this.categoryName, other2.categoryName)) return false;
        if (Double.compare(this.amount, other2.amount) != 0) return false;
        if (Float.compare(this.percentage, other2.percentage) != 0) return false;
        if (this.transactionCount != other2.transactionCount) return false;
        if (this.color != other2.color) return false;
        return this.isIncome == other2.isIncome;
    }

    public final int hashCode() {
        int c = this.categoryName.hashCode() * 31;
        c = (Double.hashCode(this.amount) + c) * 31;
        c = (Float.hashCode(this.percentage) + c) * 31;
        c = (Integer.hashCode(this.transactionCount) + c) * 31;
        c = (Integer.hashCode(this.color) + c) * 31;
        return Boolean.hashCode(this.isIncome) + c;
    }

    public final String toString() {
        String i1 = this.categoryName;
        double i2 = this.amount;
        float i3 = this.percentage;
        int i4 = this.transactionCount;
        int i5 = this.color;
        boolean i6 = this.isIncome;
        StringBuilder sb = new StringBuilder("CategoryAnalysis(categoryName=");
        sb.append(i1).append(", amount=").append(i2).append(", percentage=").append(i3).append(", transactionCount=").append(i4).append(", color=").append(i5).append(", isIncome=").append(i6).append(")");
        return sb.toString();
    }
}
