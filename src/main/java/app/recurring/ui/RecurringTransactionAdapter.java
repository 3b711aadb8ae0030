/*
 * Shows recurring transactions in a RecyclerView as rows with title, category icon, amount,
 * frequency, next run date and active or paused status. The constructor takes three
 * RecurringActionHandler callbacks and a shared date formatter. onCreateViewHolder inflates a row
 * and binds its views once through RecurringTransactionViewHolder. onBindViewHolder fills that row
 * from the item at the position and attaches fresh RecurringTransactionClickListener objects to
 * its three buttons. The list itself arrives through ListAdapter.submitList, which diffs it with
 * an ItemDiffCallback.
 */
package app.recurring.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.zendetro.R;
import com.zendetro.data.entity.RecurringTransaction;

import app.accounts.ItemDiffCallback;
import app.currency.CurrencyFormatter;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RecurringTransactionAdapter extends ListAdapter<RecurringTransaction, RecurringTransactionViewHolder> {
    /**
     * Callbacks stored for row clicks; they are handed to listeners through the adapter reference
     * rather than called here.
     */
    public final RecurringActionHandler onToggleClick;
    public final RecurringActionHandler onEditClick;
    public final RecurringActionHandler onDeleteClick;
    /**
     * Shared by all rows and built once with the device's default locale at creation time; a later
     * locale change does not affect it.
     */
    public final SimpleDateFormat dateFormat;

    public RecurringTransactionAdapter(RecurringActionHandler onToggleClick, RecurringActionHandler onEditClick, RecurringActionHandler onDeleteClick) {
        // The diff callback decides which rows are treated as unchanged, moved or replaced when a
        // new list is submitted.
        super((DiffUtil.ItemCallback) new ItemDiffCallback(8));

        this.onToggleClick = onToggleClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    }

    @Override
    public RecurringTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recurring_transaction, parent, false);
        Intrinsics.checkNotNull(view);
        return new RecurringTransactionViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecurringTransactionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list last submitted, so position must be valid for that list.
        RecurringTransaction transaction = getItem(position);
        Intrinsics.checkNotNullExpressionValue(transaction, "getItem(...)");
        // Taken from the holder, which was given this adapter in onCreateViewHolder.
        RecurringTransactionAdapter adapter = holder.adapter;

        // Set title and category
        holder.titleText.setText(transaction.getTitle());
        holder.categoryText.setText(transaction.getCategory());

        // Set category icon with dynamic color
        int iconResId = AppUtils.categoryIcon(transaction.getCategory());
        holder.categoryIcon.setImageResource(iconResId);

        // Dynamic icon color based on transaction type
        int iconColor = Intrinsics.areEqual(transaction.getType(), "INCOME") ? 
            Color.parseColor("#4CAF50") : Color.parseColor("#E53935");
        int bgColor = Intrinsics.areEqual(transaction.getType(), "INCOME") ? 
            Color.parseColor("#E8F5E9") : Color.parseColor("#FFEBEE");

        // Tint the icon background
        Drawable backgroundDrawable = holder.categoryIcon.getBackground();
        // The tint is applied only when the icon's background is a GradientDrawable; any other
        // background is left as is.
        if (backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setColor(bgColor);
        }

        // Set icon color
        holder.categoryIcon.setColorFilter(iconColor);

        // Set amount
        Set currencies = CurrencyFormatter.inrOnlyCurrencies;
        String formattedAmount = CurrencyFormatter.formatWithDecimals(holder.itemView.getContext(), transaction.getAmount());
        holder.amountText.setText(formattedAmount);
        // The amount color tests for "EXPENSE" instead, so a type that is neither value gets the
        // non-income icon colors but income text color.
        holder.amountText.setTextColor(holder.itemView.getContext().getColor(
                Intrinsics.areEqual(transaction.getType(), "EXPENSE") ? R.color.expense : R.color.income
        ));

        // Set frequency
        String frequencyType = transaction.getFrequencyType();
        String frequencyText = null;
        // Any unlisted frequency falls back to the custom label; a null frequency type throws
        // here, because Java's string switch does not accept null.
        switch (frequencyType) {
            case "DAILY":
                frequencyText = holder.itemView.getContext().getString(R.string.frequency_daily);
                break;
            case "WEEKLY":
                frequencyText = holder.itemView.getContext().getString(R.string.frequency_weekly);
                break;
            case "MONTHLY":
                frequencyText = holder.itemView.getContext().getString(R.string.frequency_monthly);
                break;
            case "YEARLY":
                frequencyText = holder.itemView.getContext().getString(R.string.frequency_yearly);
                break;
            default:
                frequencyText = holder.itemView.getContext().getString(R.string.frequency_custom);
                break;
        }
        holder.frequencyText.setText(frequencyText);

        // Format next occurrence date
        String string = holder.itemView.getContext().getString(R.string.recurring_next_on, new Object[]{adapter.dateFormat.format(Long.valueOf(transaction.getNextExecutionDate()))});
        holder.nextDateText.setText(string);

        // Set status
        if (transaction.isActive()) {
            holder.statusText.setText(holder.itemView.getContext().getString(R.string.recurring_status_active));
            holder.statusText.setTextColor(holder.itemView.getContext().getColor(R.color.income));
            holder.pauseResumeButton.setText(holder.itemView.getContext().getString(R.string.action_pause));
        } else {
            holder.statusText.setText(holder.itemView.getContext().getString(R.string.recurring_status_paused));
            holder.statusText.setTextColor(holder.itemView.getContext().getColor(R.color.text_secondary));
            holder.pauseResumeButton.setText(holder.itemView.getContext().getString(R.string.action_resume));
        }

        // Set click listeners
        holder.pauseResumeButton.setOnClickListener(new RecurringTransactionClickListener(adapter, transaction, 0));
        holder.editButton.setOnClickListener(new RecurringTransactionClickListener(adapter, transaction, 1));
        holder.deleteButton.setOnClickListener(new RecurringTransactionClickListener(adapter, transaction, 2));
    }
}
