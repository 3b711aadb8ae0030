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
    public final Object expenseCategoryList;
    public final Object incomeCategoryList;
    public final BarData trendBarData;
    public final List trendLabels;
    public final ArrayList accountSummaryList;
    public final LinkedHashMap accountIconMap;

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
        AnalysisData other2 = (AnalysisData) other;
        return Double.compare(this.totalExpense, other2.totalExpense) == 0 &&
                Double.compare(this.totalIncome, other2.totalIncome) == 0 &&
                Intrinsics.areEqual(this.filteredTransactions, other2.filteredTransactions) &&
                this.currentTab == other2.currentTab &&
                Intrinsics.areEqual(this.expensePieData, other2.expensePieData) &&
                Intrinsics.areEqual(this.incomePieData, other2.incomePieData) &&
                this.expenseCategoryList.equals(other2.expenseCategoryList) &&
                this.incomeCategoryList.equals(other2.incomeCategoryList) &&
                this.trendBarData.equals(other2.trendBarData) &&
                this.trendLabels.equals(other2.trendLabels) &&
                this.accountSummaryList.equals(other2.accountSummaryList) &&
                this.accountIconMap.equals(other2.accountIconMap);
    }

    public final int hashCode() {
        int c = Double.hashCode(this.totalExpense) * 31;
        int h2 = Double.hashCode(this.totalIncome);
        c = (h2 + c) * 31;
        c = (this.filteredTransactions.hashCode() + c) * 31;
        c = (Integer.hashCode(this.currentTab) + c) * 31;
        c = ((this.expensePieData == null ? 0 : this.expensePieData.hashCode()) + c) * 31;
        c = ((this.incomePieData == null ? 0 : this.incomePieData.hashCode()) + c) * 31;
        c = (this.expenseCategoryList.hashCode() + c) * 31;
        c = (this.incomeCategoryList.hashCode() + c) * 31;
        c = (this.trendBarData.hashCode() + c) * 31;
        c = (this.trendLabels.hashCode() + c) * 31;
        c = (this.accountSummaryList.hashCode() + c) * 31;
        return this.accountIconMap.hashCode() + c;
    }

    public final String toString() {
        double i1 = this.totalExpense;
        double i2 = this.totalIncome;
        List i3 = this.filteredTransactions;
        int i4 = this.currentTab;
        PieData i5 = this.expensePieData;
        PieData i6 = this.incomePieData;
        Object i7 = this.expenseCategoryList;
        Object i8 = this.incomeCategoryList;
        BarData i9 = this.trendBarData;
        List i10 = this.trendLabels;
        ArrayList i11 = this.accountSummaryList;
        LinkedHashMap i12 = this.accountIconMap;
        StringBuilder sb = new StringBuilder("ProcessedAnalysisData(totalExpense=");
        sb.append(i1).append(", totalIncome=").append(i2).append(", filteredTransactions=").append(i3).append(", currentTab=").append(i4).append(", expensePieData=").append(i5).append(", incomePieData=").append(i6).append(", expenseCategoryList=").append(i7).append(", incomeCategoryList=").append(i8).append(", trendBarData=").append(i9).append(", trendLabels=").append(i10).append(", accountSummaryList=").append(i11).append(", accountIconMap=").append(i12).append(")");
        return sb.toString();
    }
}
