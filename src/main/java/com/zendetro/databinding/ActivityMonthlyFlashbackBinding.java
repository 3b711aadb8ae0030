/*
 * Binds the activity_monthly_flashback layout. inflate creates the view tree and passes its root
 * to bind, which requires thirty-three ids in a fixed order before building a holder for
 * thirty-one of those views plus the root. The first absent id stops the sequence and is named in
 * a NullPointerException. The root must be a FrameLayout, and the cast that checks this runs only
 * after every child has been found. Every field is final, and for instances built by bind none is
 * null.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zendetro.R;

/**
 * References are fixed at construction; a binding from bind never has a null field, while the
 * public constructor accepts whatever it is given.
 */
public final class ActivityMonthlyFlashbackBinding {
    /**
     * The inflated layout root, cast from the plain View that bind receives.
     */
    public final FrameLayout rootView;
    public final ImageButton btnClose;
    public final FrameLayout loadingOverlay;
    public final LinearLayout page1;
    public final LinearLayout page2;
    public final LinearLayout page3;
    public final LinearLayout page4;
    public final LinearLayout page5;
    /**
     * PieChart comes from the MPAndroidChart library; the cast in bind fails if the layout
     * declares a different class under pie_chart.
     */
    public final PieChart pieChart;
    public final ProgressBar progress1;
    public final ProgressBar progress2;
    public final ProgressBar progress3;
    public final ProgressBar progress4;
    public final ProgressBar progress5;
    /**
     * touchLeft and touchRight are typed as plain View, so bind casts neither and accepts any view
     * class under those ids.
     */
    public final View touchLeft;
    public final View touchRight;
    public final TextView tvAverageSpend;
    public final TextView tvBiggestExpense;
    public final TextView tvBiggestExpenseCategory;
    public final TextView tvExpense;
    public final TextView tvFlashbackYear;
    public final TextView tvHeaderTitle;
    public final TextView tvIncome;
    public final TextView tvMonthBadge;
    public final TextView tvMostActiveDay;
    public final TextView tvSavings;
    public final TextView tvSavingsLabel;
    public final TextView tvSavingsRate;
    public final TextView tvSavingsRateLabel;
    public final TextView tvTopAmount;
    public final TextView tvTopCategory;
    public final TextView tvTransactionCount;

    /**
     * Returns the FrameLayout root of the inflated tree.
     */
    public FrameLayout getRoot() { return rootView; }
    /**
     * Delegates with no parent and no attachment, so LayoutInflater discards the root's XML layout
     * params.
     */
    public static ActivityMonthlyFlashbackBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * parent may be null only when attach is false; otherwise addView is called on it.
     */
    public static ActivityMonthlyFlashbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false keeps the returned view as the layout root; passing
        // true would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_monthly_flashback, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
    /**
     * The ids are checked in alphabetical order of their names, and lookups stop at the first
     * null, so with both page_3 and tv_income missing the exception names page_3. A new required
     * view should go at its matching place in this sequence and in the constructor call.
     */
    public static ActivityMonthlyFlashbackBinding bind(View root) {
        // Holds the id currently being checked, so after a break it identifies the view that was
        // not found.
        int id;
        // Leaves the block with id set to the first missing view.
        missingView: {
            id = R.id.btn_close;
            // btn_close comes first, so it is the id reported when none of these views exist under
            // root.
            ImageButton btnClose = (ImageButton) ViewFinder.findChildViewById(id, root);
            if (btnClose == null) break missingView;
            id = R.id.loading_overlay;
            FrameLayout loadingOverlay = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (loadingOverlay == null) break missingView;
            id = R.id.page_1;
            // Each page and each progress bar is fetched separately, with no loop, so adding a
            // sixth means a new field, a new lookup here and a new constructor parameter.
            LinearLayout page1 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (page1 == null) break missingView;
            id = R.id.page_2;
            LinearLayout page2 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (page2 == null) break missingView;
            id = R.id.page_3;
            LinearLayout page3 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (page3 == null) break missingView;
            id = R.id.page_4;
            LinearLayout page4 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (page4 == null) break missingView;
            id = R.id.page_5;
            LinearLayout page5 = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (page5 == null) break missingView;
            id = R.id.pie_chart;
            PieChart pieChart = (PieChart) ViewFinder.findChildViewById(id, root);
            if (pieChart == null) break missingView;
            id = R.id.progress_1;
            ProgressBar progress1 = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progress1 == null) break missingView;
            id = R.id.progress_2;
            ProgressBar progress2 = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progress2 == null) break missingView;
            id = R.id.progress_3;
            ProgressBar progress3 = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progress3 == null) break missingView;
            id = R.id.progress_4;
            ProgressBar progress4 = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progress4 == null) break missingView;
            id = R.id.progress_5;
            ProgressBar progress5 = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progress5 == null) break missingView;
            // progress_container and story_container must exist but are not kept; these lookups
            // only check that they are present.
            id = R.id.progress_container;
            if ((LinearLayout) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.story_container;
            if ((FrameLayout) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.touch_left;
            // No cast is needed, because the field type is View itself.
            View touchLeft = ViewFinder.findChildViewById(id, root);
            if (touchLeft == null) break missingView;
            id = R.id.touch_right;
            View touchRight = ViewFinder.findChildViewById(id, root);
            if (touchRight == null) break missingView;
            id = R.id.tv_average_spend;
            // The sixteen TextView lookups keep the same alphabetical order, so a missing
            // tv_average_spend is reported ahead of any later text view.
            TextView tvAverageSpend = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAverageSpend == null) break missingView;
            id = R.id.tv_biggest_expense;
            TextView tvBiggestExpense = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvBiggestExpense == null) break missingView;
            id = R.id.tv_biggest_expense_category;
            TextView tvBiggestExpenseCategory = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvBiggestExpenseCategory == null) break missingView;
            id = R.id.tv_expense;
            TextView tvExpense = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvExpense == null) break missingView;
            id = R.id.tv_flashback_year;
            TextView tvFlashbackYear = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvFlashbackYear == null) break missingView;
            id = R.id.tv_header_title;
            TextView tvHeaderTitle = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHeaderTitle == null) break missingView;
            id = R.id.tv_income;
            TextView tvIncome = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvIncome == null) break missingView;
            id = R.id.tv_month_badge;
            TextView tvMonthBadge = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvMonthBadge == null) break missingView;
            id = R.id.tv_most_active_day;
            TextView tvMostActiveDay = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvMostActiveDay == null) break missingView;
            id = R.id.tv_savings;
            TextView tvSavings = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSavings == null) break missingView;
            id = R.id.tv_savings_label;
            TextView tvSavingsLabel = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSavingsLabel == null) break missingView;
            id = R.id.tv_savings_rate;
            TextView tvSavingsRate = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSavingsRate == null) break missingView;
            id = R.id.tv_savings_rate_label;
            TextView tvSavingsRateLabel = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSavingsRateLabel == null) break missingView;
            id = R.id.tv_top_amount;
            TextView tvTopAmount = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTopAmount == null) break missingView;
            id = R.id.tv_top_category;
            TextView tvTopCategory = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTopCategory == null) break missingView;
            id = R.id.tv_transaction_count;
            TextView tvTransactionCount = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTransactionCount == null) break missingView;
            // Reached only after all lookups pass. The FrameLayout cast of root happens here,
            // after every child check, so a root of another type raises ClassCastException instead
            // of the missing-view error.
            return new ActivityMonthlyFlashbackBinding(
                    (FrameLayout) root,
                    btnClose,
                    loadingOverlay,
                    page1,
                    page2,
                    page3,
                    page4,
                    page5,
                    pieChart,
                    progress1,
                    progress2,
                    progress3,
                    progress4,
                    progress5,
                    touchLeft,
                    touchRight,
                    tvAverageSpend,
                    tvBiggestExpense,
                    tvBiggestExpenseCategory,
                    tvExpense,
                    tvFlashbackYear,
                    tvHeaderTitle,
                    tvIncome,
                    tvMonthBadge,
                    tvMostActiveDay,
                    tvSavings,
                    tvSavingsLabel,
                    tvSavingsRate,
                    tvSavingsRateLabel,
                    tvTopAmount,
                    tvTopCategory,
                    tvTransactionCount);
        }
        // Only reached through a break, with id still holding the failed lookup. getResourceName
        // expands it into its package:type/entry name, ending in something like id/btn_close.
        String resourceName = root.getResources().getResourceName(id);
        // Wraps the resource name in a NullPointerException so the caller sees which layout
        // element is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Parameters follow the field order; no null checks are made, so bind is the path that
     * guarantees every reference is present.
     */
    public ActivityMonthlyFlashbackBinding(FrameLayout rootView, ImageButton btnClose, FrameLayout loadingOverlay, LinearLayout page1, LinearLayout page2, LinearLayout page3, LinearLayout page4, LinearLayout page5, PieChart pieChart, ProgressBar progress1, ProgressBar progress2, ProgressBar progress3, ProgressBar progress4, ProgressBar progress5, View touchLeft, View touchRight, TextView tvAverageSpend, TextView tvBiggestExpense, TextView tvBiggestExpenseCategory, TextView tvExpense, TextView tvFlashbackYear, TextView tvHeaderTitle, TextView tvIncome, TextView tvMonthBadge, TextView tvMostActiveDay, TextView tvSavings, TextView tvSavingsLabel, TextView tvSavingsRate, TextView tvSavingsRateLabel, TextView tvTopAmount, TextView tvTopCategory, TextView tvTransactionCount) {
        this.rootView = rootView; this.btnClose = btnClose; this.loadingOverlay = loadingOverlay; this.page1 = page1; this.page2 = page2; this.page3 = page3; this.page4 = page4; this.page5 = page5; this.pieChart = pieChart; this.progress1 = progress1; this.progress2 = progress2; this.progress3 = progress3; this.progress4 = progress4; this.progress5 = progress5; this.touchLeft = touchLeft; this.touchRight = touchRight; this.tvAverageSpend = tvAverageSpend; this.tvBiggestExpense = tvBiggestExpense; this.tvBiggestExpenseCategory = tvBiggestExpenseCategory; this.tvExpense = tvExpense; this.tvFlashbackYear = tvFlashbackYear; this.tvHeaderTitle = tvHeaderTitle; this.tvIncome = tvIncome; this.tvMonthBadge = tvMonthBadge; this.tvMostActiveDay = tvMostActiveDay; this.tvSavings = tvSavings; this.tvSavingsLabel = tvSavingsLabel; this.tvSavingsRate = tvSavingsRate; this.tvSavingsRateLabel = tvSavingsRateLabel; this.tvTopAmount = tvTopAmount; this.tvTopCategory = tvTopCategory; this.tvTransactionCount = tvTransactionCount;
    }
}
