/*
 * Shows search hits as transaction rows in a RecyclerView. submit diffs a new result list against
 * the current one, matching rows by id and comparing them with equals, and dispatches only the
 * changes; updateAccountIcons swaps the name-to-icon map and redraws all rows. onBindViewHolder
 * draws each row either as a transfer with from and to accounts or as a single-account income or
 * expense, and sends row taps to the onClick function given at construction.
 */
package com.zendetro.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.CurrencyFormatter;
import app.util.AppUtils;
import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ItemTransactionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Search results: the transactions found for {@code query}; a tap hands the transaction to {@code onClick}. */
public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.Holder> {
    /**
     * Called with the Transaction of the tapped row.
     */
    public final Function1 onClick;
    public String query = "";
    /**
     * Replaced by a fresh copy on each submit, so later changes to the caller's list do not reach
     * the adapter.
     */
    public ArrayList items = new ArrayList();
    /**
     * Keyed by account name; with duplicate names the last account in the list wins.
     */
    public Map accountIcons = new HashMap();

    public SearchResultsAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemTransactionBinding binding;

        public Holder(ItemTransactionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /** Account name → icon key, used for the account icons of the rows. */
    public final void updateAccountIcons(List<Account> accounts) {
        // A new map replaces the old one, and every row is rebound because any row's icon may
        // change.
        Map icons = new HashMap();
        for (Account account : accounts) {
            icons.put(account.getName(), account.getIconResName());
        }
        this.accountIcons = icons;
        notifyDataSetChanged();
    }

    /** Shows {@code results} for {@code query}, moving only the rows that changed. */
    public final void submit(String query, List<Transaction> results) {
        // Captured before items is replaced; calculateDiff runs here and now, reading old and next
        // through this callback.
        final List<Transaction> old = this.items;
        // Null results count as empty, so every current row is removed.
        final List<Transaction> next = results != null ? results : new ArrayList<Transaction>();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Matching by id lets an edited transaction update in place, not be removed and
                // inserted again.
                return old.get(oldPosition).getId() == next.get(newPosition).getId();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Rows with equal ids but unequal content are rebound.
                return old.get(oldPosition).equals(next.get(newPosition));
            }
        });
        // The new list must be in place before dispatching, since the notify calls are checked
        // against getItemCount; e.g. old ids [1,2,3] and new [2,3,4] give one removal and one
        // insertion.
        this.query = query;
        this.items = new ArrayList(next);
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A stored icon key wins; names missing from the map, such as "" for a transfer with no
     * destination, fall back to the name-based icon.
     */
    private int accountIcon(String accountName) {
        String key = (String) accountIcons.get(accountName);
        return key != null ? AppUtils.accountIconFromResName(key) : AppUtils.accountIconFromName(accountName);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Transaction transaction = (Transaction) items.get(position);
        ItemTransactionBinding b = holder.binding;
        Context context = b.rootView.getContext();
        String type = transaction.getType();
        boolean transfer = "TRANSFER".equals(type);
        // A null destination shows as empty text.
        String toAccount = transaction.getToAccount() != null ? transaction.getToAccount() : "";
        b.tvCategory.setText(transaction.getCategory());
        b.ivCategory.setImageResource(transfer ? R.drawable.ic_transfer : AppUtils.categoryIcon(transaction.getCategory()));
        // Both containers are filled on every bind and only visibility differs, so recycled rows
        // carry no stale text.
        b.accountContainer.setVisibility(transfer ? View.GONE : View.VISIBLE);
        b.transferContainer.setVisibility(transfer ? View.VISIBLE : View.GONE);
        b.tvAccount.setText(transaction.getAccount());
        b.ivAccountIcon.setImageResource(accountIcon(transaction.getAccount()));
        b.tvFromAccount.setText(transaction.getAccount());
        b.ivFromAccountIcon.setImageResource(accountIcon(transaction.getAccount()));
        b.tvToAccount.setText(toAccount);
        b.ivToAccountIcon.setImageResource(accountIcon(toAccount));
        // Any type other than TRANSFER, EXPENSE or INCOME gets the primary colour.
        int color = transfer ? R.color.transfer : "EXPENSE".equals(type) ? R.color.expense : "INCOME".equals(type) ? R.color.income : R.color.primary;
        b.cardIcon.setCardBackgroundColor(context.getColor(color));
        b.tvAmount.setTextColor(context.getColor(color));
        // Transfers show no sign; expenses get "-" and every other type "+".
        b.tvAmount.setText(transfer ? CurrencyFormatter.format(context, transaction.getAmount())
            : CurrencyFormatter.formatWithPrefix(context, transaction.getAmount(), "EXPENSE".equals(type) ? "-" : "+"));
        // Set again on every bind so a recycled holder hands out its current transaction.
        b.rootView.setOnClickListener(v -> onClick.invoke(transaction));
    }
}
