/*
 * Holds the views of one budget row, so each is looked up once when the row is inflated instead of
 * on every bind. BudgetAdapter creates it with a reference to itself and writes into these views
 * in onBindViewHolder.
 */
package app.budgets.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class BudgetViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the bind step can read the adapter's color palette through the holder.
     */
    public final BudgetAdapter adapter;
    /**
     * Its background drawable is recolored per category when it is a GradientDrawable.
     */
    public final View iconBackground;
    public final ImageView categoryIcon;
    public final TextView categoryName;
    /**
     * Receives a fresh click listener on every bind, which opens the row's change-limit and remove
     * menu.
     */
    public final ImageButton menuButton;
    public final TextView limitText;
    public final TextView spentText;
    public final TextView remainingText;
    public final LinearProgressIndicator progressIndicator;

    public BudgetViewHolder(BudgetAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is null-checked right away, so a layout missing one of these ids fails when
        // the holder is created rather than during a later bind; the casts likewise fail here if a
        // view has a different type.
        View iconBackgroundView = view.findViewById(R.id.icon_background);
        Intrinsics.checkNotNullExpressionValue(iconBackgroundView, "findViewById(...)");
        this.iconBackground = iconBackgroundView;
        View categoryIconView = view.findViewById(R.id.iv_category_icon);
        Intrinsics.checkNotNullExpressionValue(categoryIconView, "findViewById(...)");
        this.categoryIcon = (ImageView) categoryIconView;
        View categoryNameView = view.findViewById(R.id.tv_category);
        Intrinsics.checkNotNullExpressionValue(categoryNameView, "findViewById(...)");
        this.categoryName = (TextView) categoryNameView;
        View menuButtonView = view.findViewById(R.id.btn_menu);
        Intrinsics.checkNotNullExpressionValue(menuButtonView, "findViewById(...)");
        this.menuButton = (ImageButton) menuButtonView;
        View limitView = view.findViewById(R.id.tv_limit);
        Intrinsics.checkNotNullExpressionValue(limitView, "findViewById(...)");
        this.limitText = (TextView) limitView;
        View spentView = view.findViewById(R.id.tv_spent);
        Intrinsics.checkNotNullExpressionValue(spentView, "findViewById(...)");
        this.spentText = (TextView) spentView;
        View remainingView = view.findViewById(R.id.tv_remaining);
        Intrinsics.checkNotNullExpressionValue(remainingView, "findViewById(...)");
        this.remainingText = (TextView) remainingView;
        View progressView = view.findViewById(R.id.progress_budget);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.progressIndicator = (LinearProgressIndicator) progressView;
    }
}
