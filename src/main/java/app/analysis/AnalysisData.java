/*
 * Immutable bundle of derived analysis results: expense and income totals, the filtered
 * transactions, the selected tab, expense and income pie data and category lists, trend bar data
 * with its labels, per-account summaries and an account-to-icon map. equals, hashCode and toString
 * cover all twelve fields, so two bundles are equal only when each field's own equals agrees.
 */
package app.analysis;


import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AnalysisData {
    public final double totalExpense;
    public final double totalIncome;
    public final List filteredTransactions;
    public final int currentTab;
    public final PieData expensePieData;
    public final PieData incomePieData;
    /**
     * Declared as Object even though the constructor takes a List, so readers must cast before
     * using list operations.
     */
    public final Object expenseCategoryList;
    public final Object incomeCategoryList;
    public final BarData trendBarData;
    public final List trendLabels;
    public final ArrayList accountSummaryList;
    /**
     * Insertion-ordered map, so iteration and toString follow the order in which entries were put.
     */
    public final LinkedHashMap accountIconMap;

    /**
     * Only filteredTransactions is null-checked, and either pie data may be null. The category
     * lists, trend data, labels, account list and icon map are dereferenced by equals and
     * hashCode, so those two methods throw NullPointerException if any of them is null.
     */
    public AnalysisData(double expense, double income, List txns, int tab, PieData expensePie, PieData incomePie,
                        List expenseCats, List incomeCats, BarData trendBar, List trendLabels, ArrayList accountSummaryList,
                        LinkedHashMap accountIcons) {
        Intrinsics.checkNotNullParameter(txns, "filteredTransactions");
        this.totalExpense = expense;
        this.totalIncome = income;
        this.filteredTransactions = txns;
        this.currentTab = tab;
        this.expensePieData = expensePie;
        this.incomePieData = incomePie;
        this.expenseCategoryList = expenseCats;
        this.incomeCategoryList = incomeCats;
        this.trendBarData = trendBar;
        this.trendLabels = trendLabels;
        this.accountSummaryList = accountSummaryList;
        this.accountIconMap = accountIcons;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalysisData)) return false;
        AnalysisData that = (AnalysisData) other;
        // Doubles are compared with Double.compare (NaN equals NaN, 0.0 differs from -0.0). The
        // transaction list and both pie data fields go through the null-tolerant
        // Intrinsics.areEqual, and the remaining fields use their own equals.
        return Double.compare(this.totalExpense, that.totalExpense) == 0 &&
                Double.compare(this.totalIncome, that.totalIncome) == 0 &&
                Intrinsics.areEqual(this.filteredTransactions, that.filteredTransactions) &&
                this.currentTab == that.currentTab &&
                Intrinsics.areEqual(this.expensePieData, that.expensePieData) &&
                Intrinsics.areEqual(this.incomePieData, that.incomePieData) &&
                this.expenseCategoryList.equals(that.expenseCategoryList) &&
                this.incomeCategoryList.equals(that.incomeCategoryList) &&
                this.trendBarData.equals(that.trendBarData) &&
                this.trendLabels.equals(that.trendLabels) &&
                this.accountSummaryList.equals(that.accountSummaryList) &&
                this.accountIconMap.equals(that.accountIconMap);
    }

    public final int hashCode() {
        int result = Double.hashCode(this.totalExpense) * 31;
        int fieldHash = Double.hashCode(this.totalIncome);
        result = (fieldHash + result) * 31;
        result = (this.filteredTransactions.hashCode() + result) * 31;
        result = (Integer.hashCode(this.currentTab) + result) * 31;
        // Null pie data hashes as 0, consistent with areEqual treating two nulls as equal; the
        // icon map is added last without a final multiply by 31.
        result = ((this.expensePieData == null ? 0 : this.expensePieData.hashCode()) + result) * 31;
        result = ((this.incomePieData == null ? 0 : this.incomePieData.hashCode()) + result) * 31;
        result = (this.expenseCategoryList.hashCode() + result) * 31;
        result = (this.incomeCategoryList.hashCode() + result) * 31;
        result = (this.trendBarData.hashCode() + result) * 31;
        result = (this.trendLabels.hashCode() + result) * 31;
        result = (this.accountSummaryList.hashCode() + result) * 31;
        return this.accountIconMap.hashCode() + result;
    }

    public final String toString() {
        double totalExpense = this.totalExpense;
        double totalIncome = this.totalIncome;
        List filteredTransactions = this.filteredTransactions;
        int currentTab = this.currentTab;
        PieData expensePieData = this.expensePieData;
        PieData incomePieData = this.incomePieData;
        Object expenseCategoryList = this.expenseCategoryList;
        Object incomeCategoryList = this.incomeCategoryList;
        BarData trendBarData = this.trendBarData;
        List trendLabels = this.trendLabels;
        ArrayList accountSummaryList = this.accountSummaryList;
        LinkedHashMap accountIconMap = this.accountIconMap;
        // Prints every field through its own toString, so lists print their elements, e.g.
        // currentTab=1.
        StringBuilder sb = new StringBuilder("ProcessedAnalysisData(totalExpense=");
        sb.append(totalExpense).append(", totalIncome=").append(totalIncome).append(", filteredTransactions=").append(filteredTransactions).append(", currentTab=").append(currentTab).append(", expensePieData=").append(expensePieData).append(", incomePieData=").append(incomePieData).append(", expenseCategoryList=").append(expenseCategoryList).append(", incomeCategoryList=").append(incomeCategoryList).append(", trendBarData=").append(trendBarData).append(", trendLabels=").append(trendLabels).append(", accountSummaryList=").append(accountSummaryList).append(", accountIconMap=").append(accountIconMap).append(")");
        return sb.toString();
    }
}
