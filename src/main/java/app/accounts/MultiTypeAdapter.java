/*
 * Backs three different lists with one RecyclerView ListAdapter: account cards, notifications and
 * a currency picker. The constructor used fixes kind, and kind then picks the diff rules, the view
 * holder type and the bind branch. listener carries the main per-item callback. selectedItem is a
 * second slot: it holds the more-button callback for accounts, the reject callback for
 * notifications, or the chosen currency for the picker. Row clicks are wired to
 * AdapterItemClickListener instances that get the adapter, the item and a mode number.
 */
package app.accounts;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.BudgetNotification;
import com.zendetro.databinding.ItemAccountCardBinding;
import com.zendetro.databinding.ItemCurrencyBinding;

import app.currency.CurrencyCode;
import app.currency.CurrencyFormatter;
import app.notifications.NotificationCallback;
import app.notifications.NotificationViewHolder;
import app.currency.CurrencyViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one row type per instance. viewType is never read, so every row in one adapter uses the
 * layout chosen by kind.
 */
public final class MultiTypeAdapter extends ListAdapter {
    public final int kind;
    /**
     * The first callback given to the constructor.
     */
    public final Function1 listener;
    /**
     * For kind 0 this holds the more-button callback, for kind 1 the reject callback, and for kind
     * 2 the selected CurrencyCode (null when none is selected).
     */
    public Object selectedItem;

    /**
     * Currency picker. Nothing is selected until setSelectedItem is called.
     */
    public MultiTypeAdapter(Function1 listener) {
        super(new ItemDiffCallback(6));
        this.kind = 2;
        this.listener = listener;
    }

    /**
     * Account cards, with one callback for the card and one for its more button.
     */
    public MultiTypeAdapter(Function1 listener, Function1 moreListener) {
        super(new ItemDiffCallback(0));
        this.kind = 0;
        this.listener = listener;
        this.selectedItem = moreListener;
    }

    /**
     * Notifications. Both callbacks are NotificationCallback instances, accepted here as the
     * Function1 listener.
     */
    public MultiTypeAdapter(NotificationCallback listener, NotificationCallback rejectListener) {
        super(new ItemDiffCallback(5));
        this.kind = 1;
        this.listener = listener;
        this.selectedItem = rejectListener;
    }

    /**
     * Currency picker only. Rebinds just the previously selected row and the newly selected row,
     * not the whole list. Moving the selection from index 3 to index 7 calls notifyItemChanged(3)
     * and then notifyItemChanged(7).
     */
    public void setSelectedItem(CurrencyCode item) {
        CurrencyCode oldSelected = (CurrencyCode) this.selectedItem;
        this.selectedItem = item;

        // No old selection, or an old item no longer in the list (indexOf gives -1), means no old
        // row to refresh.
        if (oldSelected != null) {
            int oldPosition = getCurrentList().indexOf(oldSelected);
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
        }

        // Passing null clears the selection and refreshes only the old row. Choosing the already
        // selected item notifies the same position twice.
        if (item != null) {
            int newPosition = getCurrentList().indexOf(item);
            if (newPosition >= 0) {
                notifyItemChanged(newPosition);
            }
        }
    }

    /**
     * Inflates each row with attachToParent false, because RecyclerView attaches rows itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ItemAccountCardBinding binding = ItemAccountCardBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new AccountViewHolder(this, binding);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
                Intrinsics.checkNotNull(itemView);
                // Notification rows are inflated from the raw layout; NotificationViewHolder looks
                // up its own views.
                return new NotificationViewHolder(itemView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater currencyInflater = LayoutInflater.from(parent.getContext());
                ItemCurrencyBinding currencyBinding = ItemCurrencyBinding.inflate(currencyInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(currencyBinding, "inflate(...)");
                return new CurrencyViewHolder(this, currencyBinding);
        }
    }

    /**
     * Fills a recycled row from the item at position. Click listeners are replaced on every bind,
     * so a reused row always reports its current item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                AccountViewHolder accountHolder = (AccountViewHolder) holder;
                Intrinsics.checkNotNullParameter(accountHolder, "holder");
                Object accountObj = getItem(position);
                Intrinsics.checkNotNullExpressionValue(accountObj, "getItem(...)");
                Account account = (Account) accountObj;

                ItemAccountCardBinding binding = accountHolder.binding;
                MultiTypeAdapter adapter = accountHolder.adapter;
                TextView tvAccountBalance = binding.tvAccountBalance;
                TextView tvAccountName = binding.tvAccountName;
                CardView cardView = binding.iconContainer;
                ImageView ivAccountIcon = binding.ivAccountIcon;
                Context context = binding.getRoot().getContext();

                tvAccountName.setText(account.getName());

                Intrinsics.checkNotNull(context);
                // The absolute balance is formatted and the sign is added by hand. A balance of
                // -12.5 formats 12.5 as F and shows "-F".
                String formattedAmount = CurrencyFormatter.formatWithDecimals(context, Math.abs(account.getBalance()));

                tvAccountBalance.setText(account.getBalance() < 0.0 ? "-" + formattedAmount : formattedAmount);
                // A zero balance takes the income color; only a negative balance is shown in the
                // expense color.
                tvAccountBalance.setTextColor(account.getBalance() >= 0.0 ? context.getColor(R.color.income) : context.getColor(R.color.expense));

                String iconResName = account.getIconResName();
                int iconRes;
                // Branches on the string's hash first, then confirms with equals, because
                // different strings can share a hash. Any name that doesn't match falls back to
                // the cash icon.
                switch (iconResName.hashCode()) {
                    case -1383362686:
                        iconRes = iconResName.equals("ic_account_savings") ? R.drawable.ic_account_savings : R.drawable.ic_account_cash;
                        break;
                    case -144146413:
                        iconRes = iconResName.equals("ic_account_bank") ? R.drawable.ic_account_bank : R.drawable.ic_account_cash;
                        break;
                    case -144116505:
                        iconRes = iconResName.equals("ic_account_card") ? R.drawable.ic_account_card : R.drawable.ic_account_cash;
                        break;
                    case -144116470:
                        // The cash entry yields the cash icon whether or not equals matches.
                        iconRes = iconResName.equals("ic_account_cash") ? R.drawable.ic_account_cash : R.drawable.ic_account_cash;
                        break;
                    case -144103320:
                        iconRes = iconResName.equals("ic_account_coin") ? R.drawable.ic_account_coin : R.drawable.ic_account_cash;
                        break;
                    case -143542760:
                        iconRes = iconResName.equals("ic_account_visa") ? R.drawable.ic_account_visa : R.drawable.ic_account_cash;
                        break;
                    case 699470245:
                        iconRes = iconResName.equals("ic_account_balance") ? R.drawable.ic_account_balance : R.drawable.ic_account_cash;
                        break;
                    default:
                        iconRes = R.drawable.ic_account_cash;
                        break;
                }

                ivAccountIcon.setImageResource(iconRes);
                // The icon is drawn white on top of the card color.
                ivAccountIcon.setColorFilter(Color.WHITE);
                // Any exception while parsing the stored color, such as a malformed color string,
                // falls back to one fixed color.
                try {
                    cardView.setCardBackgroundColor(Color.parseColor(account.getIconColor()));
                } catch (Exception ignored) {
                    cardView.setCardBackgroundColor(Color.parseColor("#2c3e50"));
                }

                // The card and its more button pass the same account with modes 0 and 1. They use
                // the holder's adapter reference.
                binding.getRoot().setOnClickListener(new AdapterItemClickListener(adapter, account, 0));
                binding.btnMore.setOnClickListener(new AdapterItemClickListener(adapter, account, 1));
                return;

            case 1:
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                Intrinsics.checkNotNullParameter(notificationHolder, "holder");
                View actionsRow = notificationHolder.actionsRow;
                View iconBackground = notificationHolder.iconBackground;
                TextView tvTitle = notificationHolder.tvTitle;
                TextView tvStatus = notificationHolder.tvStatus;
                Chip chipCategory = notificationHolder.chipCategory;
                ImageView ivIcon = notificationHolder.ivIcon;

                // No null check is made on the item before its fields are read.
                BudgetNotification notification = (BudgetNotification) getItem(position);
                Context notificationContext = notificationHolder.itemView.getContext();
                // The row's own copies of the layout's backgrounds, so the tints below stay on this row
                iconBackground.getBackground().mutate();
                tvStatus.getBackground().mutate();

                // Each type sets its own title, icon and tint, the chip text, and whether the
                // action buttons and status pill are visible.
                switch (notification.getType()) {
                    case "BUDGET_EXCEEDED":
                        tvTitle.setText(notificationContext.getString(R.string.notification_type_exceeded));
                        ivIcon.setImageResource(R.drawable.ic_notification_alert);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.expense));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.expense_background));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(notification.getCategory());
                        actionsRow.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                        break;

                    case "BUDGET_WARNING":
                        tvTitle.setText(notificationContext.getString(R.string.notification_type_warning));
                        ivIcon.setImageResource(R.drawable.ic_notification_warning);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.warning));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.warning_background));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(notification.getCategory());
                        actionsRow.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                        break;

                    case "RECURRING_TRANSACTION":
                        // Recurring items put the category in the title and the amount in the
                        // chip, the reverse of the other types. The amount is formatted with
                        // decimals, and a null amount leaves the chip empty.
                        Number recurringAmount = notification.getAmount();
                        String recurringFormatted = "";
                        if (recurringAmount != null) {
                            double recurringValue = recurringAmount.doubleValue();
                            Intrinsics.checkNotNull(notificationContext);
                            recurringFormatted = CurrencyFormatter.formatWithDecimals(notificationContext, recurringValue);
                            // A null formatter result is replaced by an empty string so the text
                            // never reads "null".
                            if (recurringFormatted == null) recurringFormatted = "";
                        }
                        tvTitle.setText("Recurring: " + notification.getCategory());
                        ivIcon.setImageResource(R.drawable.ic_recurring);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.primary));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.primary_light));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(recurringFormatted);
                        actionsRow.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                        break;

                    case "TRANSACTION_PENDING":
                        Number pendingAmount = notification.getAmount();
                        String pendingFormatted = "";
                        if (pendingAmount != null) {
                            double pendingValue = pendingAmount.doubleValue();
                            Intrinsics.checkNotNull(notificationContext);
                            // Transaction notifications use formatWhole. A null amount makes the
                            // title just " Detected".
                            pendingFormatted = CurrencyFormatter.formatWhole(notificationContext, pendingValue);
                            if (pendingFormatted == null) pendingFormatted = "";
                        }
                        tvTitle.setText(pendingFormatted + " Detected");
                        ivIcon.setImageResource(R.drawable.ic_zendetro_notification);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.primary));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.primary_light));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(notification.getCategory());
                        // Only pending items show the action row. Accept and reject both go
                        // through this adapter with the notification and modes 0 and 1.
                        actionsRow.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                        notificationHolder.btnAccept.setOnClickListener(new AdapterItemClickListener(this, notification, 0));
                        notificationHolder.btnReject.setOnClickListener(new AdapterItemClickListener(this, notification, 1));
                        break;

                    case "TRANSACTION_ACCEPTED":
                        Number acceptedAmount = notification.getAmount();
                        String acceptedFormatted = "";
                        if (acceptedAmount != null) {
                            double acceptedValue = acceptedAmount.doubleValue();
                            Intrinsics.checkNotNull(notificationContext);
                            acceptedFormatted = CurrencyFormatter.formatWhole(notificationContext, acceptedValue);
                            if (acceptedFormatted == null) acceptedFormatted = "";
                        }
                        tvTitle.setText(acceptedFormatted + " Accepted");
                        ivIcon.setImageResource(R.drawable.ic_check);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.income_green));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.income_green_light));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(notification.getCategory());
                        actionsRow.setVisibility(View.GONE);
                        // Accepted and rejected items show a status pill tinted green or in the
                        // expense color.
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("Accepted");
                        tvStatus.getBackground().setTint(notificationContext.getColor(R.color.income_green));
                        break;

                    case "TRANSACTION_REJECTED":
                        Number rejectedAmount = notification.getAmount();
                        String rejectedFormatted = "";
                        if (rejectedAmount != null) {
                            double rejectedValue = rejectedAmount.doubleValue();
                            Intrinsics.checkNotNull(notificationContext);
                            rejectedFormatted = CurrencyFormatter.formatWhole(notificationContext, rejectedValue);
                            if (rejectedFormatted == null) rejectedFormatted = "";
                        }
                        tvTitle.setText(rejectedFormatted + " Rejected");
                        ivIcon.setImageResource(R.drawable.ic_close);
                        ivIcon.setColorFilter(notificationContext.getColor(R.color.expense));
                        iconBackground.getBackground().setTint(notificationContext.getColor(R.color.expense_background));
                        chipCategory.setVisibility(View.VISIBLE);
                        chipCategory.setText(notification.getCategory());
                        actionsRow.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("Rejected");
                        tvStatus.getBackground().setTint(notificationContext.getColor(R.color.expense));
                        break;
                }

                // Message and time are set for every type after the type-specific views.
                notificationHolder.tvMessage.setText(notification.getMessage());
                // The timestamp is read as epoch milliseconds and shown with a 12-hour clock and
                // AM/PM marker in the device's default locale. A new formatter is created on each
                // bind.
                String formattedDate = new SimpleDateFormat("MMM dd, yyyy • hh:mm a", Locale.getDefault()).format(new Date(notification.getTimestamp()));
                notificationHolder.tvTimestamp.setText(formattedDate);
                return;

            default:
                CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;
                Intrinsics.checkNotNullParameter(currencyHolder, "holder");
                Object currencyObj = getItem(position);
                Intrinsics.checkNotNullExpressionValue(currencyObj, "getItem(...)");
                CurrencyCode currency = (CurrencyCode) currencyObj;
                CurrencyCode selectedCode = (CurrencyCode) this.selectedItem;
                // Selection is compared by reference with ==, not with equals.
                boolean isSelected = currency == selectedCode;

                ItemCurrencyBinding currencyBinding = currencyHolder.binding;
                MultiTypeAdapter currencyAdapter = currencyHolder.adapter;
                TextView tvFlag = currencyBinding.tvFlag;
                MaterialCardView materialCardView = currencyBinding.cardView;
                Context currencyContext = currencyBinding.getRoot().getContext();

                tvFlag.setText(currency.flag);
                currencyBinding.tvCurrencyName.setText(currency.displayName);
                currencyBinding.tvCurrencyCode.setText(currency.code);
                currencyBinding.tvCurrencySymbol.setText(currency.symbol);

                currencyBinding.ivCheck.setVisibility(isSelected ? View.VISIBLE : View.GONE);

                // A selected row gets a stroke of the card_stroke_selected size in one fixed
                // color. An unselected row gets width 0, which hides the stroke whatever color it
                // last had.
                if (isSelected) {
                    materialCardView.setStrokeWidth(currencyContext.getResources().getDimensionPixelSize(R.dimen.card_stroke_selected));
                    materialCardView.setStrokeColor(Color.parseColor("#35b5ff"));
                } else {
                    materialCardView.setStrokeWidth(0);
                }

                // Tapping a currency row passes that currency with mode 0.
                currencyBinding.getRoot().setOnClickListener(new AdapterItemClickListener(currencyAdapter, currency, 0));
                return;
        }
    }
}
