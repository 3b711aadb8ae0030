/*
 * RecyclerView holder for one category analysis row: the constructor resolves the icon, four text
 * views and a linear progress indicator once, and AnalysisAdapter fills them from a
 * CategoryAnalysis on each bind.
 */
package app.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAnalysisViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView amount;
    public final TextView percentage;
    public final TextView count;
    public final LinearProgressIndicator progressBar;

    /**
     * Every id, including card_category, must exist in the inflated layout. A missing view makes
     * checkNotNullExpressionValue throw NullPointerException, and a view of the wrong class makes
     * its cast throw ClassCastException.
     */
    public CategoryAnalysisViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.card_category);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        MaterialCardView materialCardView = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_category_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_category_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.name = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.amount = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_percentage);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.percentage = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.count = (TextView) findViewById6;
        // The bar must be a Material LinearProgressIndicator, because the adapter sets its
        // indicator and track colours as well as its progress.
        View findViewById7 = view.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.progressBar = (LinearProgressIndicator) findViewById7;


    }
}
