/*
 * Holds the views of one recurring-transaction row, found once when the holder is created so that
 * each later bind only sets values. It also keeps the adapter that created it, which
 * onBindViewHolder uses for the shared date formatter and the click listeners.
 */
package app.recurring.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecurringTransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter; rows reach the date formatter and callbacks through it.
     */
    public final RecurringTransactionAdapter adapter;
    public final ImageView categoryIcon;
    public final TextView titleText;
    public final TextView categoryText;
    public final TextView amountText;
    public final TextView frequencyText;
    public final TextView nextDateText;
    public final TextView statusText;
    public final Button pauseResumeButton;
    public final Button editButton;
    public final Button deleteButton;

    /**
     * The item view must be the row layout; each id is looked up here and never again for this
     * holder.
     */
    public RecurringTransactionViewHolder(RecurringTransactionAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        View findViewById = itemView.findViewById(R.id.iv_category_icon);
        // Throws at creation if the layout lacks this id, instead of failing later during a bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // A view of another type under this id throws ClassCastException here; the same holds for
        // every cast below.
        categoryIcon = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        titleText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_category);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        categoryText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        amountText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.tv_frequency);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        frequencyText = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.tv_next_date);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        nextDateText = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        statusText = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.btn_pause_resume);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        // The label of this button is switched between pause and resume on each bind.
        pauseResumeButton = (Button) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.btn_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        editButton = (Button) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.btn_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        deleteButton = (Button) findViewById10;
    }
}
