/*
 * Shows one list row per budget, each pairing a budget with the amount spent against it.
 * onCreateViewHolder inflates a row into a BudgetViewHolder. onBindViewHolder then fills in the
 * category name and icon, a palette color picked from the category's hash, the limit, spent and
 * remaining amounts, and a progress bar colored by how close spending is to the limit. The two
 * callbacks given at construction are passed to each row's menu button through BudgetClickHandler,
 * which opens the change-limit and remove menu.
 */
package app.budgets.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ItemDiffCallback;

import app.currency.CurrencyFormatter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;
import com.zendetro.data.entity.Budget;

import java.util.List;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BudgetAdapter extends ListAdapter {
    /**
     * Called with the row's Budget when the change-limit menu entry is picked; the adapter only
     * forwards it and never calls it itself.
     */
    public final Function1 onChangeLimitClick;
    public final Function1 onRemoveClick;
    /**
     * Fixed palette of 15 hex color strings for the category icon background. BudgetViewHolder
     * reaches it through its adapter field, and its size is the modulus for the color index.
     */
    public final List colors;

    public BudgetAdapter(Function1 onChangeLimitClick, Function1 onRemoveClick) {
        super(new ItemDiffCallback(3));
        this.onChangeLimitClick = onChangeLimitClick;
        this.onRemoveClick = onRemoveClick;
        this.colors = Arrays.asList(new String[]{"#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#FF9800", "#FF5722", "#795548", "#607D8B", "#F44336", "#E91E63"});
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BudgetViewHolder instances.
        BudgetViewHolder budgetHolder = (BudgetViewHolder) holder;
        Intrinsics.checkNotNullParameter(budgetHolder, "holder");
        Object current = getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");
        BudgetWithSpent item = (BudgetWithSpent) current;
        LinearProgressIndicator progressIndicator = budgetHolder.progressIndicator;
        double spent = item.spent;
        Function1 onChangeLimitClick = this.onChangeLimitClick;
        Intrinsics.checkNotNullParameter(onChangeLimitClick, "onChangeLimitClick");
        Function1 onRemoveClick = this.onRemoveClick;
        Intrinsics.checkNotNullParameter(onRemoveClick, "onRemoveClick");
        final Budget budget = item.budget;
        budgetHolder.categoryName.setText(budget.getCategory());
        budgetHolder.categoryIcon.setImageResource(AppUtils.categoryIcon(budget.getCategory()));
        // String.hashCode gives the same number for the same text, so a category keeps its color
        // across rebinds and recycled rows; for example, a hash of -7 gives floorMod(-7, 15) = 8,
        // the ninth palette entry.
        int categoryHash = budget.getCategory().hashCode();
        List<String> palette = budgetHolder.adapter.colors;
        // each category always maps to the same color, negative hash codes included
        int colorIndex = Math.floorMod(categoryHash, palette.size());
        Drawable background = budgetHolder.iconBackground.getBackground();
        // If the row's background is not a GradientDrawable, the recolor step is skipped rather
        // than failing the bind.
        GradientDrawable drawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (drawable != null) {
            drawable.setColor(Color.parseColor(palette.get(colorIndex)));
        }
        TextView limitTextView = budgetHolder.limitText;
        Context context = budgetHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        limitTextView.setText(CurrencyFormatter.formatWithDecimals(context, budget.getLimit()));
        TextView spentTextView = budgetHolder.spentText;
        Context spentContext = budgetHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(spentContext, "getContext(...)");
        spentTextView.setText(CurrencyFormatter.formatWithDecimals(spentContext, spent));
        TextView remainingTextView = budgetHolder.remainingText;
        Context remainingContext = budgetHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(remainingContext, "getContext(...)");
        // Remaining is limit minus spent with no clamping, so an overspent budget shows a negative
        // amount: limit 100 and spent 120 give -20.
        remainingTextView.setText(CurrencyFormatter.formatWithDecimals(remainingContext, budget.getLimit() - spent));
        progressIndicator.setProgress(item.progressPercent());
        // Checked in order: spent strictly above the limit uses the expense color, otherwise
        // progress above 80 uses warning, otherwise income. With limit 100, spent 100 gives
        // progress 100 and the warning color rather than expense; spent 100.01 switches to
        // expense.
        progressIndicator.setIndicatorColor(spent > budget.getLimit() ? budgetHolder.itemView.getContext().getColor(R.color.expense) : item.progressPercent() > 80 ? budgetHolder.itemView.getContext().getColor(R.color.warning) : budgetHolder.itemView.getContext().getColor(R.color.income));
        // A new listener is set on every bind, so a recycled row's menu acts on the budget it now
        // shows and not the one it held before; kind 0 selects the budget-menu branch.
        budgetHolder.menuButton.setOnClickListener(new BudgetClickHandler(budgetHolder, budget, onChangeLimitClick, onRemoveClick, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size parameters are applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_budget, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new BudgetViewHolder(this, inflate);
    }
}
