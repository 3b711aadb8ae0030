/*
 * Shows a paged list that mixes date headers (view type 0) with transaction rows (type 1).
 * getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it, sending transaction rows through bindTransaction. Row holders read
 * the shared accountIcons map through their adapter reference, so a newly assigned map applies to
 * rows bound afterwards. The DIFF callback decides which rows move, change or stay when new paging
 * data arrives.
 */
package app.transactions;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.CurrencyFormatter;
import app.security.ItemClickListener;
import app.util.AppUtils;
import com.zendetro.R;
import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ItemDateHeaderBinding;
import com.zendetro.databinding.ItemTransactionBinding;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionPagingAdapter extends PagingDataAdapter<ListItem, RecyclerView.ViewHolder> {

    /**
     * Must hold a Map from account name to icon key, because holders cast it to Map on every
     * lookup. It starts empty, so until it is replaced every icon is derived from the account
     * name.
     */
    public Object accountIcons;

    public final Function1 onClick;

    public TransactionPagingAdapter(Function1 onClick) {
        super(DIFF);
        this.onClick = onClick;
        this.accountIcons = MapsKt.emptyMap();
    }

    /**
     * Transactions count as the same row when their ids match, so an edited transaction is rebound
     * in place. For example, two items with id 5 but different amounts are the same item with
     * changed contents. Headers, or a header paired with a transaction, fall back to equals.
     */
    private static final DiffUtil.ItemCallback<ListItem> DIFF = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return oldItem instanceof TransactionItem && newItem instanceof TransactionItem
                    ? ((TransactionItem) oldItem).transaction.getId() == ((TransactionItem) newItem).transaction.getId()
                    : oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public int getItemViewType(int position) {
        // peek reads the item without triggering a page load and returns null for a placeholder.
        // Placeholders get the transaction row type, so they share that layout.
        ListItem item = peek(position);
        if (item instanceof DateHeaderItem) {
            return 0;
        }
        if ((item instanceof TransactionItem) || item == null) {
            return 1;
        }
        // Any other ListItem subclass has no layout and fails here.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Unlike peek, getItem lets the paging library fetch more data near this position.
        ListItem item = getItem(position);
        if (item instanceof DateHeaderItem) {
            DateHeaderViewHolder header = (DateHeaderViewHolder) holder;
            String date = ((DateHeaderItem) item).date;
            header.binding.tvDateHeader.setText(date);
            return;
        }
        bindTransaction(holder, item);
    }

    // A transaction row; AccountAdapter binds its rows through here too.
    final void bindTransaction(RecyclerView.ViewHolder holder, ListItem item) {
        int color;
        if (item instanceof TransactionItem) {
            TransactionViewHolder rowHolder = (TransactionViewHolder) holder;
            Transaction transaction = ((TransactionItem) item).transaction;
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            ItemTransactionBinding binding = rowHolder.binding;
            Context context = binding.rootView.getContext();
            TransactionPagingAdapter adapter = rowHolder.adapter;
            binding.tvCategory.setText(transaction.getCategory());
            // Transfers use a fixed transfer icon, while other types map their category name to an
            // icon.
            if (Intrinsics.areEqual(transaction.getType(), "TRANSFER")) {
                binding.ivCategory.setImageResource(R.drawable.ic_transfer);
            } else {
                binding.ivCategory.setImageResource(AppUtils.categoryIcon(transaction.getCategory()));
            }
            // Both containers are set on every bind, so a reused holder always shows the correct
            // one.
            if (Intrinsics.areEqual(transaction.getType(), "TRANSFER")) {
                binding.accountContainer.setVisibility(View.GONE);
                binding.transferContainer.setVisibility(View.VISIBLE);
                binding.tvFromAccount.setText(transaction.getAccount());
                binding.ivFromAccountIcon.setImageResource(rowHolder.accountIconRes(transaction.getAccount()));
                TextView toAccountView = binding.tvToAccount;
                String toAccount = transaction.getToAccount();
                // A transfer with no destination shows an empty name. The icon lookup then runs on
                // the empty string and falls back to a name-derived icon unless the map has an
                // entry for it.
                if (toAccount == null) {
                    toAccount = "";
                }
                toAccountView.setText(toAccount);
                ImageView toAccountIcon = binding.ivToAccountIcon;
                String toAccountName = transaction.getToAccount();
                if (toAccountName == null) {
                    toAccountName = "";
                }
                toAccountIcon.setImageResource(rowHolder.accountIconRes(toAccountName));
            } else {
                binding.accountContainer.setVisibility(View.VISIBLE);
                binding.transferContainer.setVisibility(View.GONE);
                binding.tvAccount.setText(transaction.getAccount());
                binding.ivAccountIcon.setImageResource(rowHolder.accountIconRes(transaction.getAccount()));
            }
            String type = transaction.getType();
            // The hash test narrows the type to one candidate and equals confirms it. INCOME,
            // EXPENSE and TRANSFER each get their own card color, and any other type gets the
            // primary color.
            int hashCode = type.hashCode();
            if (hashCode != -2130930263) {
                if (hashCode != -591375304) {
                    if (hashCode == 2063509483 && type.equals("TRANSFER")) {
                        color = R.color.transfer;
                    } else {
                        color = R.color.primary;
                    }
                } else {
                    if (type.equals("EXPENSE")) {
                        color = R.color.expense;
                    } else {
                        color = R.color.primary;
                    }
                }
            } else {
                if (type.equals("INCOME")) {
                    color = R.color.income;
                } else {
                    color = R.color.primary;
                }
            }
            binding.cardIcon.setCardBackgroundColor(context.getColor(color));
            String type2 = transaction.getType();
            // A transfer amount has no sign, an expense gets a "-" prefix and income a "+" prefix,
            // each in its type's color. Only these three types set the amount text.
            int hashCode2 = type2.hashCode();
            if (hashCode2 != -2130930263) {
                if (hashCode2 != -591375304) {
                    if (hashCode2 == 2063509483 && type2.equals("TRANSFER")) {
                        TextView amountView = binding.tvAmount;
                        String formattedAmount = CurrencyFormatter.format(context, transaction.getAmount());
                        amountView.setText(formattedAmount);
                        binding.tvAmount.setTextColor(context.getColor(R.color.transfer));
                    }
                } else if (type2.equals("EXPENSE")) {
                    TextView amountView = binding.tvAmount;
                    String formattedAmount = CurrencyFormatter.formatWithPrefix(context, transaction.getAmount(), "-");
                    amountView.setText(formattedAmount);
                    binding.tvAmount.setTextColor(context.getColor(R.color.expense));
                }
            } else if (type2.equals("INCOME")) {
                TextView amountView = binding.tvAmount;
                String formattedAmount = CurrencyFormatter.formatWithPrefix(context, transaction.getAmount(), "+");
                amountView.setText(formattedAmount);
                binding.tvAmount.setTextColor(context.getColor(R.color.income));
            }
            // The listener is built from the adapter and this transaction, so each rebind replaces
            // the previous row's listener.
            binding.rootView.setOnClickListener(new ItemClickListener(7, adapter, transaction));
            return;
        }
        // A null placeholder leaves the row unbound, and any other non-transaction item fails.
        if (item != null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 0 gets a transaction row, which matches getItemViewType returning 1
        // for both rows and placeholders.
        if (viewType == 0) {
            ItemDateHeaderBinding binding = ItemDateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new DateHeaderViewHolder(binding);
        }
        ItemTransactionBinding binding2 = ItemTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        return new TransactionViewHolder(this, binding2);
    }
}
